/*
 * Binds the real-name verification screen's views into BaseAuthActivity's fields and wires their
 * listeners once a layout is set. onCreate installs this instance's OnViewChangedNotifier,
 * registers this activity on it, runs the parent onCreate, then puts the previous notifier back
 * before calling setContentView. Each setContentView overload fires that notifier, which calls
 * onViewChanged with this activity, so views are looked up only after content exists.
 * onViewChanged then fills the name and ID from the extras and prepares the expiry date picker.
 */
package com.brarivio.pay.activity.cards;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.YearMonthPickerDialog;
import com.brarivio.pay.view.UnClickedLittleButton;

import java.util.Calendar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RealNameAuthActivity_ extends BaseAuthActivity
		implements HasViews, OnViewChangedListener {

	/**
	 * Holds the listener registered during this instance's onCreate; each setContentView overload
	 * fires it.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	// HasViews asks for a plain View; Activity's own findViewById is generic.
	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the notifier it displaces, so that notifier can be restored
		// after super.onCreate and only this activity is registered on its own notifier.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
		// Setting content after the restore still reaches onViewChanged, because the overrides
		// below fire this instance's notifier directly.
		setContentView(R.layout.activity_realname_auth);
	}

	@Override
	public final void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view) {
		super.setContentView(view);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	@Override
	public final void onViewChanged(HasViews hasViews) {
		// A view is null if the layout lacks its id; listeners are attached only to the views that
		// were found.
		bankLayout = (RelativeLayout) hasViews.findViewById(R.id.linear_bnk);
		nameLayout = (LinearLayout) hasViews.findViewById(R.id.layout_name);
		mobileEdit = (EditText) hasViews.findViewById(R.id.edt_masterTel);
		nameEdit = (EditText) hasViews.findViewById(R.id.edt_name);
		bookLayout = (LinearLayout) hasViews.findViewById(R.id.layout_book);
		nameLine = hasViews.findViewById(R.id.view_nm);
		bankNameText = (TextView) hasViews.findViewById(R.id.tv_bankNM);
		bookLine = hasViews.findViewById(R.id.view_book);
		psText = (TextView) hasViews.findViewById(R.id.tv_ps);
		creditLayout = (LinearLayout) hasViews.findViewById(R.id.layout_credit);
		mainScroll = (ScrollView) hasViews.findViewById(R.id.linear_main);
		cardNoEdit = (EditText) hasViews.findViewById(R.id.edt_crdNo);
		expDateEdit = (EditText) hasViews.findViewById(R.id.edt_expdate);
		cvn2Edit = (EditText) hasViews.findViewById(R.id.edt_cvn2);
		cardImage = (ImageView) hasViews.findViewById(R.id.img_card);
		idEdit = (EditText) hasViews.findViewById(R.id.edt_masterID);
		submitButton = (UnClickedLittleButton) hasViews.findViewById(R.id.btn_submit);
		if (submitButton != null) {
			submitButton.setOnClickListener(this);
		}
		if (bookLayout != null) {
			bookLayout.setOnTouchListener(this);
		}
		if (nameLayout != null) {
			nameLayout.setOnTouchListener(this);
		}
		if (mainScroll != null) {
			mainScroll.setOnTouchListener(this);
		}
		if (bankLayout != null) {
			bankLayout.setOnTouchListener(this);
		}
		if (cardNoEdit != null) {
			cardNoEdit.setOnFocusChangeListener(this);
		}

		setTitleResId(R.string.TITLE_REAL_NM_CERTIFICATE);
		// The card-number formatter gets this activity as its listener too.
		EditTextUtil.addCardFormatterWithListener(cardNoEdit, this);

		// relFlag "01" or "02" shows the holder's masked name and formatted ID from the extras and
		// disables both fields; any other value leaves them editable.
		relFlag = extras.getString("RELFLG");
		if ("02".equals(relFlag) || "01".equals(relFlag)) {
			holderName = extras.getString("USRCNM");
			idNo = extras.getString("IDNO");
			nameEdit.setText(StringUtils2.maskName(holderName));
			idEdit.setText(StringUtils2.formatIdNo(idNo));
			nameEdit.setEnabled(false);
			idEdit.setEnabled(false);
		} else {
			nameEdit.setEnabled(true);
			idEdit.setEnabled(true);
		}
		Calendar c = Calendar.getInstance();
		// Calendar.MONTH is zero-based; the picker starts at the current year and month.
		month = c.get(Calendar.MONTH);
		year = c.get(Calendar.YEAR);
		datePickerHelper = new YearMonthPickerDialog(context, this, year,
				month);
		expDateEdit.setOnFocusChangeListener(this);
		expDateEdit.setOnClickListener(this);
	}
}
