/*
 * A full-screen popup for confirming a payment with a password. The constructor inflates one
 * layout, keeps references to its views and sets up the secure password field. Callers then fill
 * in title, amount, message and pay type and attach the confirm and pay-type handlers. The cancel
 * button is bound during construction to dismiss the popup. initViews is called from the
 * constructor and can be overridden, so subclasses such as SmsCodeDialog2 extend the view set
 * before their own field initializers run.
 */
package com.brarivio.pay.view.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.view.CountdownCallback;
import com.brarivio.pay.view.UnClickedLittleButton;

public class PayPasswordPopup extends PopupWindow {

    private TextView transferMoneyView;
    private TextView payTypeView;
    private UnClickedLittleButton okButton;
    private Button cancelButton;
    public PassGuardEdit passwordEdit;
    private TextView messageView;
    private TextView titleView;
    private TextView transferMoneySymbolView;
    private LinearLayout desLayout;
    /**
     * Set in the constructor before initViews, which needs it to inflate the layout.
     */
    protected Context c;

    public PayPasswordPopup(Context context) {
        this(context, (byte) 0);
    }

    // The byte parameter only distinguishes this overload; it is not used.
    public PayPasswordPopup(Context context, byte flag) {
        super(context, null, R.style.LoadingProgressDialog);
        c = context;
        initViews();
    }

    /**
     * Runs from the constructor. An override executes before the subclass's field initializers, so
     * it can rely on c and on the views set here but not on initialized subclass fields.
     */
    public void initViews() {
        View view = LayoutInflater.from(c).inflate(R.layout.pay_pass_transfer_dialog, null);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        messageView = (TextView) view.findViewById(R.id.tv_msg);
        transferMoneyView = (TextView) view.findViewById(R.id.tv_transfer_money);
        payTypeView = (TextView) view.findViewById(R.id.tv_pay_type);
        okButton = (UnClickedLittleButton) view.findViewById(R.id.btn_ok);
        cancelButton = (Button) view.findViewById(R.id.btn_cancel);
        passwordEdit = (PassGuardEdit) view.findViewById(R.id.pay_password);
        transferMoneySymbolView = (TextView) view.findViewById(R.id.tv_transfer_money_symbol);
        desLayout = (LinearLayout) view.findViewById(R.id.layout_des);
        // The password field is optional in the layout. When it is missing, the other views still
        // work and getPasswordEdit returns null.
        if (passwordEdit != null) {
            passwordEdit.needScrollView(true);
            passwordEdit.setScrollView(view.findViewById(R.id.RelativeLayout1));
            PassGuardHelper.initPassGuard(passwordEdit, false);
        }

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key input for the password field instead of the window
        // underneath.
        setFocusable(true);

        // Must follow the cancelButton lookup above, and needs a cancel button in the layout,
        // since bindCancel does not check for null.
        bindCancel();

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public final void setPayTypeListener(View.OnClickListener onClickListener) {
        payTypeView.setOnClickListener(onClickListener);
    }

    /**
     * The callback is stored first, then the listener the button itself supplies is attached to
     * it.
     */
    public final void setOkCallback(CountdownCallback callback) {
        okButton.setCallback(callback);
        okButton.setOnClickListener(okButton.getOnClickListener());
    }

    public final void setMessage(CharSequence msg) {
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    public final void setTransferMoney(String transferMoney) {
        if (transferMoneyView != null) {
            transferMoneyView.setText(transferMoney);
        }
    }

    public final PassGuardEdit getPasswordEdit() {
        return passwordEdit;
    }

    public final void setPayType(String typeDes) {
        if (payTypeView != null) {
            payTypeView.setText(typeDes);
        }
    }

    public final void bindCancel() {
        cancelButton.setOnClickListener(new PayPopupCancelListener(this));
    }

    public final void setTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public final void hideTransferMoneySymbol() {
        if (transferMoneySymbolView != null) {
            transferMoneySymbolView.setVisibility(View.GONE);
        }
    }

    public final void hideDes() {
        if (desLayout != null) {
            desLayout.setVisibility(View.GONE);
        }
    }

    public final void hideMessage() {
        if (messageView != null) {
            messageView.setVisibility(View.GONE);
        }
    }
}
