/*
 * Shows a searchable list of transfer contacts and returns the one the user picks. onCreate reads
 * the user id, relation flag and contactsCard from extras and starts one of two requests: account
 * contacts when contactsCard is empty or "0", bank-card contacts otherwise. The callbacks fill the
 * shared contacts list through onContactsLoaded or onCardContactsLoaded and signal handler, and
 * ContactsTextWatcher filters that list through filterContacts. A tapped row, or a result from
 * request 200, sets the selected name, account and card number. returnPick then either opens
 * TransferActivity or finishes with result 199.
 */
package com.brarivio.pay.activity.transfer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.adapter.TransferContactsAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ContactEntity;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CardItem;
import com.brarivio.pay.http.response.CardListResponse;
import com.brarivio.pay.http.response.PagedRecord;
import com.brarivio.pay.http.response.PagedRecordResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.AssetConfigReader;
import com.brarivio.pay.util.KeyComparator;
import com.brarivio.pay.util.PinyinHelper;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class TransferContactsActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	PinyinHelper pinyinHelper;
	/**
	 * Written by both load methods, which append to it, and read by filterContacts and by
	 * ContactsTextWatcher when the search box is cleared.
	 */
	List<ContactEntity> contacts;
	TransferContactsAdapter contactsAdapter;
	LinearLayout contactsInfoLayout;
	ListView contactsList;
	private TextView contactsButton;
	EditText searchEdit;
	ImageView clearImage;
	/**
	 * Read from RELFLG; "00" or "01" makes both load methods replace every contact name with the
	 * TV_NOREAL text.
	 */
	String relationFlag;
	String searchText;

	private String selectedName;
	private String selectedRelation;

	private String selectedCardNo;
	private KeyComparator contactComparator;

	/**
	 * True only when contactsCard is "0"; onContactsLoaded then adds rows to the adapter itself
	 * instead of posting message 0.
	 */
	private boolean fromDisplay = false;

	int contactsCount = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_transfer_contacts_new);
		ActivityStack.activities.add(this);
		setTitleResId(R.string.TRANSFER_CONTACTS);
		setLeftBackButton();

		contactsInfoLayout = (LinearLayout) findViewById(R.id.ly_show_info);
		contactsList = (ListView) findViewById(R.id.lv_link);
		contactsButton = (TextView) findViewById(R.id.btn_contacts);
		searchEdit = (EditText) findViewById(R.id.et_search);
		clearImage = (ImageView) findViewById(R.id.img_delete);

		//获取UserId
		if (extras != null) {
			userId = extras.getString("USRID");
			relationFlag = extras.getString("RELFLG");
			contactsCard = extras.getString("contactsCard");
		}
	 
		contacts = new ArrayList<ContactEntity>();
		// Any other value, such as the "1" sent by PersonalContactsClickListener, loads bank-card
		// contacts.
		if (StringUtils2.isEmpty(contactsCard)) {
			loadContacts();
		} else if ("0".equals(contactsCard)) {
			loadContacts();
			fromDisplay = true;
		} else {
			loadCardContacts();
		}
	 
		
		contactsAdapter = new TransferContactsAdapter(this, contacts);
		pinyinHelper = PinyinHelper.getInstance();
		contactComparator = new KeyComparator();
		// 排序
		Collections.sort(contacts, contactComparator);

		contactsList.setAdapter(contactsAdapter);
		contactsList.setItemsCanFocus(true);

		contactsAdapter.clear();

		contactsList.setOnItemClickListener(this);
		contactsButton.setOnClickListener(new AddContactClickListener(this));
		clearImage.setOnClickListener(new ClearInputClickListener(this));
		searchEdit.addTextChangedListener (new ContactsTextWatcher(this));
	}

	/**
	 * Created in a field initializer, before onCreate runs, so any request callback can post 0 or
	 * 1 to it.
	 */
	Handler handler = new ContactsHandler(this);

 


	private void loadContacts() {
		// Only the account-contacts request shows loading; loadCardContacts does not call
		// showLoading.
		showLoading();

		ApiClient.getInstance().queryVerify("1", "500", new ContactsLoadCallback(this, TransferContactsActivity.this));
	}

	final void loadCardContacts() {
		ApiClient.getInstance().queryTransfer("1", "500", new CardContactsCallback(this, TransferContactsActivity.this));
	}

	private ContactEntity entity;
	private String contactsCard;

	// Returns the contacts matching the search text: phone-like input is matched against
	// the phone number and pinyin, other input against names, card info and pinyin initials.
	static List<ContactEntity> filterContacts(TransferContactsActivity activity, String temp) {
		List<ContactEntity> filterList = new ArrayList<ContactEntity>();
		// Input starting with a digit, a plus sign or a slash takes the phone branch; dashes and
		// whitespace are removed for the phone comparison, so "1-23 4" is matched as "1234".
		if (temp.matches("^([0-9]|[/+]).*")) {
			String digits = temp.replaceAll("\\-|\\s", "");
			for (ContactEntity contact : activity.contacts) {
				// In both branches, only contacts with accountNo and name set are considered, and
				// each contact is added at most once.
				if (contact.accountNo != null && contact.name != null) {
					if (contact.phone.contains(digits) ||
							contact.name.contains(temp) ||
							activity.pinyinHelper.toPinyin(contact.accountNo).contains(temp) ||
							activity.pinyinHelper.toPinyin(contact.name).contains(temp)
					) {
						String s1 = contact.phone + "   " +
								contact.name + "   " +
								activity.getInitial(contact.accountNo) + "   " +
								activity.getInitial(contact.name) + "   " +
								activity.pinyinHelper.toPinyin(contact.name) + "   " +
								activity.pinyinHelper.toPinyin(contact.accountNo);
						if (!filterList.contains(contact)) {
							filterList.add(contact);
						}
					}
				}
			}
			return filterList;
		}
		for (ContactEntity contact : activity.contacts) {
			if (contact.accountNo != null && contact.name != null) {
				// Here the name, accountNo, cardInfo name and bankName comparisons ignore case,
				// because both sides are lower-cased with Locale.CHINESE.
				temp = temp.toLowerCase(Locale.CHINESE);
				if (contact.name.toLowerCase(Locale.CHINESE).contains(temp) ||
						contact.accountNo.toLowerCase(Locale.CHINESE).contains(temp) ||
						contact.cardInfo.name.toLowerCase(Locale.CHINESE).contains(temp) ||
						contact.cardInfo.bankName.toLowerCase(Locale.CHINESE).contains(temp) ||
						activity.pinyinHelper.toPinyin(contact.accountNo).contains(temp) ||
						activity.pinyinHelper.toPinyin(contact.name).contains(temp) ||
						activity.getPinyinInitials(contact.accountNo).contains(temp) ||
						activity.getPinyinInitials(contact.name).contains(temp)
				) {
					String s = activity.getPinyinInitials(contact.accountNo) + "   " +
							activity.getPinyinInitials(contact.name);
					if (!filterList.contains(contact)) {
						filterList.add(contact);
					}
				}
			}
		}
		return filterList;
	}

	/**
	 * Turns each record into a ContactEntity named from userName and labelled with userId,
	 * appending it to contacts. A missing or empty record list posts message 0 at once. Otherwise
	 * message 0 is posted only when fromDisplay is false; when it is true, every entry in contacts
	 * is pushed to the adapter here instead.
	 */
	protected final void onContactsLoaded(PagedRecordResponse response) {
		ArrayList<PagedRecord> list = response.getRecords();
		if (list == null || list.size() == 0) {
			contactsCount = 0;
			handler.sendEmptyMessage(0);
		} else {

			contactsCount = 1;
			for (int i = 0; i < list.size(); i++) {
				PagedRecord item = list.get(i);
				String phone = item.userId;
				String name = item.userName;
				if ("00".equals(relationFlag) || "01".equals(relationFlag)) {
					name = getString(R.string.TV_NOREAL);
				}

				entity = new ContactEntity();
				entity.name = name;

				entity.setLabel(phone);
				contacts.add(entity);
			}

			if (!fromDisplay) {
				handler.sendEmptyMessage(0);
			} else {
				for (int i = 0; i < contacts.size(); i++) {
					contactsAdapter.addContact(contacts.get(i));
				}
			}
		}

	}

	/**
	 * Builds one contact per card: name, decrypted card number, and a label of the asset text for
	 * bankNo followed by the last four digits between the two bracket strings. Message 1 is posted
	 * for an empty list and for a filled one.
	 */
	protected final void onCardContactsLoaded(CardListResponse response) {
		ArrayList<CardItem> list = response.getCards();
		if (list == null || list.size() == 0) {
			hasCards = 0;
			handler.sendEmptyMessage(1);
		} else {
			hasCards = 1;
			for (int i = 0; i < list.size(); i++) {
				CardItem item = list.get(i);
				String name = item.userName;
				String bank = item.bankNo;
				String card = "";
				try {
					// If decryption throws, card stays empty, giving an empty last-four part and
					// an empty cardNo. returnPick then treats that row like an account contact.
					card = AesCipher.decrypt(item.cardNo);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}

				// For example, a decrypted number ending in 5678 contributes 5678.
				String lastFour = StringUtils2.isEmpty(card) ? "" : card.substring(card.length() - 4);
				if ("00".equals(relationFlag) || "01".equals(relationFlag)) {
					name = getString(R.string.TV_NOREAL);
				}

				entity = new ContactEntity();
				entity.name = name;
				entity.cardNo = card;

				entity.setLabel(AssetConfigReader.readAsset(context, bank) + getString(R.string.SYMBOL_BRACKET_LEFT_) + lastFour + getString(R.string.SYMBOL_BRACKET_RIGHT_));
				contacts.add(entity);
			}
			handler.sendEmptyMessage(1);
		}

	} 

	int hasCards = 0;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The phone's contacts picker (request 200) answers 201 with the number in rechargeNo. It is
		// this page's own pick of an account contact, handed on as a tapped row is.
		if (200 == requestCode && 201 == resultCode) {
			selectedName = data.getStringExtra("rechargeNm");
			selectedRelation = data.getStringExtra("rechargeNo");
			selectedCardNo = null;
			returnPick();
			return;
		}
		super.onActivityResult(requestCode, resultCode, data);
		// Any other result with code 12 is first seen by the base class, then passed back
		// unchanged with this page closed.
		if (12 == resultCode) {
			setResult(12, data);
			finish();
		}
	}

	/**
	 * Appends the first character of toPinyin for each suffix text.substring(i), one per input
	 * character; an empty text gives an empty string.
	 */
	final String getPinyinInitials(String text) {
		String initials = "";
		for (int i = 0; i < text.length(); i++) {
			initials = initials + pinyinHelper.toPinyin(text.substring(i)).substring(0, 1);
		}
		return initials;
	}

	String chineseRegex = "[\\u4E00-\\u9FA5]+";

	private String getInitial(String input) {
		String pinyin = "#";
		if (input != null) {
			pinyin = pinyinHelper.toPinyin(input).substring(0);
			pinyin = pinyin.toUpperCase(Locale.CHINESE);
			if (pinyin.matches("[A-Z]")) {
				pinyin = pinyin.toUpperCase(Locale.CHINESE);
			} else {
				pinyin = "#";
			}
		}
		return pinyin;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// The adapter may hold a filtered list, so pos indexes the rows shown rather than
		// contacts.
		entity = (ContactEntity) contactsAdapter.getItem(pos);

		selectedName = entity.name;
		selectedRelation = entity.accountNo;
		selectedCardNo = entity.cardNo;
		returnPick();
	}

	/**
	 * With personalCenter "1", it writes TRNAME plus either TRNO (cardContacts "0") or TRCRDNO
	 * (cardContacts "1") into extras and opens TransferActivity under request 200. Otherwise the
	 * same keys go into an Intent returned with result 199, and this page closes. A null or empty
	 * card number selects the account form.
	 */
	private void returnPick() {
		String personal = extras.getString("personalCenter");
		if ("1".equals(personal)) {
			if ("".equals(selectedCardNo) || selectedCardNo == null) {
				extras.putString("TRNAME", selectedName);
				extras.putString("TRNO", selectedRelation);
				extras.putString("cardContacts", "0");
				openPageForResult(TransferActivity.class, null, extras, 200);
			} else {
				extras.putString("TRNAME", selectedName);
				extras.putString("TRCRDNO", selectedCardNo);
				extras.putString("cardContacts", "1");
				openPageForResult(TransferActivity.class, null, extras, 200);
			}
		} else {
			if ("".equals(selectedCardNo) || selectedCardNo == null) {
				Intent intent = new Intent();
				intent.putExtra("TRNAME", selectedName);
				intent.putExtra("TRNO", selectedRelation);
				intent.putExtra("contactsCard", "0");
				setResult(199, intent);
				finish();
			} else {
				Intent intent = new Intent();
				intent.putExtra("TRNAME", selectedName);
				intent.putExtra("TRCRDNO", selectedCardNo);
				intent.putExtra("contactsCard", "1");
				setResult(199, intent);
				finish();
			}
		}
	}

}
