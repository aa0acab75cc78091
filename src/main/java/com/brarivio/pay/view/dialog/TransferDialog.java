/*
 * Shows a full-screen transfer confirmation popup with a guarded payment password field and the
 * transfer amount labelled by direction. The constructor inflates the layout, hides the currency
 * symbol and description rows, copies transfer details from the bundle into fields, and writes the
 * amount text. The cancel button does nothing until bindCancelListener is called. Callers then set
 * the title and message, attach the OK callback, and call bindCancelListener.
 */
package com.brarivio.pay.view.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.view.CountdownCallback;
import com.brarivio.pay.view.UnClickedLittleButton;

/**
 * 转账对话框
 */
public final class TransferDialog extends PopupWindow {
    private Context context;
    private TextView titleView;
    private TextView messageView;
    private TextView amountView;
    private TextView symbolView;
    private TextView payTypeView;
    private UnClickedLittleButton okButton;
    private Button cancelButton;
    public PassGuardEdit passwordEdit;

    private String userId;
    private String userNo;
    private String toUserId;
    private String amount;
    private String perFlag;
    private String bizType;
    private String agreementNo;
    private String bankNo;
    private String bankName;
    private String payerUserId;
    private Bundle bundle;
    private LinearLayout descLayout;

    /**
     * Stays true only when no bundle is given. With a bundle it takes TYPEBYACC, which
     * Bundle.getBoolean reports as false when the key is absent.
     */
    private Boolean byAccount = true;

    public TransferDialog(Context context, Bundle bundle) {
        super(context, null, R.style.LoadingProgressDialog);
        this.context = context;
        this.bundle = bundle;
        View view = LayoutInflater.from(this.context).inflate(R.layout.pay_pass_transfer_dialog, null);
        this.symbolView = (TextView) view.findViewById(R.id.tv_transfer_money_symbol);
        this.descLayout = (LinearLayout) view.findViewById(R.id.layout_des);
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.messageView = (TextView) view.findViewById(R.id.tv_msg);
        this.amountView = (TextView) view.findViewById(R.id.tv_transfer_money);
        this.payTypeView = (TextView) view.findViewById(R.id.tv_pay_type);
        this.okButton = (UnClickedLittleButton) view.findViewById(R.id.btn_ok);
        this.cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        this.passwordEdit = (PassGuardEdit) view.findViewById(R.id.pay_password);
        // The field gets RelativeLayout1 as its scroll view before PassGuardHelper prepares it.
        if (this.passwordEdit != null) {
            this.passwordEdit.needScrollView(true);
            this.passwordEdit.setScrollView(view.findViewById(R.id.RelativeLayout1));
            PassGuardHelper.initPassGuard(this.passwordEdit, false);
        }
        this.symbolView.setVisibility(View.GONE);
        this.descLayout.setVisibility(View.GONE);

        this.setContentView(view);
        this.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // Being focusable lets the popup take key input for the password field, and ADJUST_RESIZE
        // shrinks the content when the keyboard opens.
        this.setFocusable(true);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // initialize data
        if (bundle != null) {
            // Each key maps to one field, for example TRMONEY to amount and BOFTR to bizType. A
            // missing key leaves its field null, and the payer is always the USRID user.
            userId = bundle.getString("USRID");
            userNo = bundle.getString("USRNO");
            toUserId = bundle.getString("TRUSRID");
            amount = bundle.getString("TRMONEY");
            bizType = bundle.getString("BOFTR");
            agreementNo = bundle.getString("AGRNO");
            bankNo = bundle.getString("BNKNO");
            bankName = bundle.getString("BNKNM");
            payerUserId = userId;
            byAccount = bundle.getBoolean("TYPEBYACC");
            perFlag = bundle.getString("PERFLG");
        }

        // TRMONEY must hold a number for Double.valueOf. The value is scaled to two places by
        // StringUtils2.formatScale and followed by the yuan string; for example, "12.5" yields
        // formatScale's text for 12.5 plus that string.
        String newAmount = StringUtils2.formatScale(Double.valueOf(amount), 2) + this.context.getString(R.string.yuan);
        // OUT and IN pick the matching label prefix. Any other bizType, including null, leaves the
        // amount view with its layout text.
        if ("OUT".equals(bizType)) {
            this.amountView.setText(this.context.getString(R.string.TV_OUT_AMOUNT) + newAmount);
        } else if ("IN".equals(bizType)) {
            this.amountView.setText(this.context.getString(R.string.TV_IN_AMOUNT) + newAmount);
        }
    }

    public PassGuardEdit getPasswordEdit() {
        return this.passwordEdit;
    }

    /**
     * The button gets the callback first, then the listener it reports from getOnClickListener is
     * set as its click listener.
     */
    public void setOkCallback(CountdownCallback callback) {
        this.okButton.setCallback(callback);
        this.okButton.setOnClickListener(this.okButton.getOnClickListener());
    }

    public void setMessage(CharSequence message) {
        if (this.messageView != null) {
            this.messageView.setText(message);
        }
    }

    public void setAmountText(String text) {
        if (this.amountView != null) {
            this.amountView.setText(text);
        }
    }

    public void setAmountTextSize() {
        if (this.amountView != null) {
            // TextView.setTextSize takes scaled pixels, so this sets 16sp.
            this.amountView.setTextSize(16);
        }
    }

    public void setTitleText(String text) {
        if (this.titleView != null) {
            this.titleView.setText(text);
        }
    }

    public void bindCancelListener() {
        this.cancelButton.setOnClickListener(new TransferCancelListener(this));
    }

    public void hideMessage() {
        this.messageView.setVisibility(View.GONE);
    }
}
