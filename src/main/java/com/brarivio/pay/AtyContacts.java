package com.brarivio.pay;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.adapter.ContactsAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ContactEntity;
import com.brarivio.pay.util.PinyinHelper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 手机通讯录选择：选中的号码和姓名以 rechargeNo/rechargeNm 返回，结果码 201。
 */
public class AtyContacts extends BaseActivity implements View.OnClickListener {
	ArrayList<ContactEntity> contactList = new ArrayList<ContactEntity>();
	ContactsAdapter adapter;
	EditText searchEditText;
	View clearButton;
	ListView contactListView;
	LinearLayout indexBar;
	private SectionSelectListener sectionListener;

	/** Letters first, in order; "#" last; then by the pinyin token. */
	final Comparator<ContactEntity> contactComparator = new Comparator<ContactEntity>() {
		@Override
		public int compare(ContactEntity lhs, ContactEntity rhs) {
			if (!lhs.initial.equals(rhs.initial)) {
				if ("#".equals(lhs.initial)) {
					return 1;
				}
				if ("#".equals(rhs.initial)) {
					return -1;
				}
				return lhs.initial.compareTo(rhs.initial);
			}
			return lhs.sortToken.compareTo(rhs.sortToken);
		}
	};

	/** The upper-case first letter of a sort key, or null when it does not start with one. */
	final String getSortLetterBySortKey(String sortKey) {
		if (sortKey == null || sortKey.length() == 0) {
			return null;
		}
		String letter = sortKey.substring(0, 1).toUpperCase(Locale.CHINESE);
		return letter.matches("[A-Z]") ? letter : null;
	}

	/** The upper-case first letter of the name's pinyin, or "#". */
	final String getSortLetter(String name) {
		if (name == null || name.length() == 0) {
			return "#";
		}
		String letter = PinyinHelper.getInstance().toPinyin(name.substring(0, 1))
				.substring(0, 1).toUpperCase(Locale.CHINESE);
		return letter.matches("[A-Z]") ? letter : "#";
	}

	/** The letters of the sort key in lower case, e.g. "ZHANG 张 SAN 三" gives "zhangsan". */
	final String parseSortToken(String sortKey) {
		if (sortKey == null) {
			return "";
		}
		String token = sortKey.replaceAll("[^A-Za-z]", "");
		if (token.length() == 0) {
			token = PinyinHelper.getInstance().toPinyin(sortKey).replaceAll("\\s", "");
		}
		return token.toLowerCase(Locale.CHINESE);
	}

	/** Contacts whose name, number or pinyin holds the text. */
	final List<ContactEntity> searchContacts(String text) {
		String lower = text.toLowerCase(Locale.CHINESE);
		ArrayList<ContactEntity> result = new ArrayList<ContactEntity>();
		for (ContactEntity contact : contactList) {
			if ((contact.name != null && contact.name.contains(text))
					|| contact.number.contains(text)
					|| contact.sortToken.contains(lower)) {
				result.add(contact);
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		sectionListener.onText(((TextView) v).getText().toString());
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_contacts);
		setTitleResId(R.string.PHONE_CONTACTS);
		setLeftBackButton();
		searchEditText = (EditText) findViewById(R.id.edt_search);
		clearButton = findViewById(R.id.img_clear);
		contactListView = (ListView) findViewById(R.id.list_contacts);
		indexBar = (LinearLayout) findViewById(R.id.layout_index);

		adapter = new ContactsAdapter(this, contactList);
		contactListView.setAdapter(adapter);
		contactListView.setOnItemClickListener(new ContactItemClickListener(this));
		searchEditText.addTextChangedListener(new SearchTextWatcher(this));
		clearButton.setOnClickListener(new ClearSearchListener(this));
		sectionListener = new SectionSelectListener(this);
		for (char c : "ABCDEFGHIJKLMNOPQRSTUVWXYZ#".toCharArray()) {
			TextView letter = new TextView(this);
			letter.setText(String.valueOf(c));
			letter.setGravity(Gravity.CENTER);
			letter.setOnClickListener(this);
			indexBar.addView(letter, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, 0, 1));
		}
		new Thread(new ContactLoadTask(this)).start();
	}
}
