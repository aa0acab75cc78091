/*
 * Payment confirmation screen: it fills its views from SdkSession user info and PayConfig pay
 * info, and the next-step button either shows an insufficient-balance popup or opens the password
 * dialog. passwordDialog, passwordEdit, merchantType and detailExpanded are package-visible so the
 * listener and callback classes here can read and change them. The flow continues through
 * PasswordConfirmListener, PaymentCallback and PaymentRequestCallback, which report back through
 * this activity's loading, toast and finish calls.
 */
package com.brarivio.pay.sdk.activity.pay;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.SdkSession;
import com.brarivio.pay.sdk.UserInfo;
import com.brarivio.pay.sdk.activity.web.ResultEvent;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.entity.ActivityStack;
import com.brarivio.pay.sdk.view.AuthPwdDialog;
import com.brarivio.pay.sdk.view.UnClickedLittleButton;

import java.math.BigDecimal;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class PaymentInfoActivity extends BaseActivity implements
        View.OnClickListener {

    private TextView merchantNameView; // 商户名称
    private TextView merchantInfoView; // 商户信息
    private TextView orderNumView; // 订单号

    private Button nextStepButton;// 下一步

    private TextView amountView; // 支付金额
    private TextView balanceView; // 账户余额

    private LinearLayout payMethodLayout;// 选择支付方式布局

    /**
     * Read and flipped by DetailToggleListener; because it starts as true, the first toggle hides
     * the detail view.
     */
    boolean detailExpanded = true; // 详细是否展开

    /**
     * Set from the "merchant_type" intent extra in onCreate; PaymentRequestCallback compares it
     * with "3" to choose how success and errors are reported.
     */
    String merchantType = null; // 商户类型

    PassGuardEdit passwordEdit;

    /**
     * Copies session values into the views: custAddress into the order number, phoneNum into
     * merchant info, custName into merchant name, and bankCardNo as the amount, which is also
     * stored in the amount field and written into the password dialog message.
     */
    final void refreshInfo() { // 刷新信息
        UserInfo info = SdkSession.getInstance().getUserInfo();

        orderNumView.setText(info.custAddress);
        merchantInfoView.setText(info.phoneNum);
        merchantNameView.setText(info.custName);

        amount = info.bankCardNo;
        String amt = amount;
        // Pads the amount to two decimals: ".5" becomes "0.5" and then "0.50", "8" becomes "8.00",
        // and "8.5" becomes "8.50"; an empty amount is not padded.
        if (!TextUtils.isEmpty(amt)) {
            if (amt.startsWith(".")) {
                amt = "0" + amt;
            }
            if (!amt.contains(".")) {
                amt += ".00";
            } else {
                String[] string = amt.split("\\.");
                if (string[1].length() == 1) {
                    amt += "0";
                }
            }
        }
        amountView.setText(amt + "元");
        passwordDialog.setMsg("支付金额为：" + amt + "元");
        String pay = PayConfig.getInstance().getPayInfo().balance;
        balanceView.setText(pay + "元");
        balanceView.setText(Html
                .fromHtml(
                        "<font color='#BEBEBE'>余额</font>" + "<font color='#FF9500'>"
                                + " " + PayConfig.getInstance().getPayInfo().balance
                                + "</font>" + "<font color='#BEBEBE'>元</font>"));
    }

    AuthPwdDialog passwordDialog;

    String amount;

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.btn_payment_info_next_step) {
            String amount = SdkSession.getInstance().getUserInfo().bankCardNo;
            String balance = PayConfig.getInstance().getPayInfo().balance;
            BigDecimal payAmount = new BigDecimal(amount);
            BigDecimal payBalance = new BigDecimal(balance);
            // The balance and amount are compared as BigDecimal, so decimal strings compare
            // exactly: a balance of "10.00" against an amount of "12.50" gives -2.50 and shows the
            // popup, while equal values open the password dialog.
            if (payBalance.subtract(payAmount).compareTo(new BigDecimal(0)) < 0) {
                // Hides the soft keyboard before the popup covers the window; peekDecorView
                // returns null while the window has no decor view yet, hence the check.
                View peekDecorView = getWindow().peekDecorView();
                if (peekDecorView != null) {
                    // 收起键盘
                    InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputmanger.hideSoftInputFromWindow(
                            peekDecorView.getWindowToken(), 0);
                }
                View view = LayoutInflater.from(this).inflate(
                        LayoutIds.bfbpay_prompt_balance_not_enough, null);
                UnClickedLittleButton okBtn = (UnClickedLittleButton) view.findViewById(ViewIds.btn_ok);
                okBtn.setText("确定");
                // The popup fills the window and is focusable (last argument true); its OK button
                // gets a PopupDismissListener, which closes only the popup.
                PopupWindow pop = new PopupWindow(view,
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                pop.showAtLocation(v, Gravity.CENTER, 0, 0);
                okBtn.setCallback(new PopupDismissListener(this, pop));
                okBtn.setOnClickListener(okBtn.getOnClickListener());
            } else {
                passwordDialog.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for ResultEvent on the default EventBus; onDestroy unregisters to match.
        EventBus.getDefault().register(this);
        ActivityStack.activities.add(this);
        setContentView(LayoutIds.bfbpay_activity_payment_info);
        // intent comes from BaseActivity; when it is null, merchantType stays null, which
        // PaymentRequestCallback treats the same as any value other than "3".
        if (intent != null) {
            merchantType = intent.getStringExtra("merchant_type");
        }
        amountView = (TextView) findViewById(ViewIds.tv_payment_info_amount);

        orderNumView = (TextView) findViewById(ViewIds.tv_payment_info_order_num);
        merchantInfoView = (TextView) findViewById(ViewIds.tv_payment_info_merchant_info);
        merchantNameView = (TextView) findViewById(ViewIds.tv_payment_info_merchant_name);
        balanceView = (TextView) findViewById(ViewIds.tv_payment_info_balance);

        nextStepButton = (Button) findViewById(ViewIds.btn_payment_info_next_step);
        nextStepButton.setOnClickListener(this);
        payMethodLayout = (LinearLayout) findViewById(ViewIds.ll_payment_info_select_pay_method);
        payMethodLayout.setOnClickListener(this);

        // The dialog and its password field must exist before refreshInfo runs, because
        // refreshInfo writes the amount message into the dialog.
        passwordDialog = new AuthPwdDialog(this);
        passwordEdit = passwordDialog.getPasswordEdit();

        passwordDialog.setOkClickListener(new PasswordConfirmListener(this));
        passwordDialog.setCancelClickListener(new PasswordClearListener(this));

        LinearLayout detailToggleLayout = (LinearLayout) findViewById(ViewIds.ll_payment_info_collapse_detail);
        LinearLayout detailLayout = (LinearLayout) findViewById(ViewIds.ll_payment_info_detail_view);
        detailToggleLayout.setOnClickListener(new DetailToggleListener(this,
                detailLayout));
        refreshInfo();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEventMainThread(ResultEvent event) {

    }

    @Override
    protected void onStop() {
        // Dismisses the loading dialog inherited from BaseActivity, so it is not left showing
        // after the activity stops.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        super.onStop();
    }

}
