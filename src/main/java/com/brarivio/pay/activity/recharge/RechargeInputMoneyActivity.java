/*
 * Recharge screen where the user picks a card, enters an amount and the pay password, and confirms
 * through ConfirmClickListener. A chosen card comes back through onActivityResult with result code
 * 201 and fills the card fields and label. Static helpers drive the later steps: checking the
 * password, sending the SMS code, showing the SMS dialog and its countdown, and submitting the
 * recharge. The requests show the loading state and hand their replies to callback classes.
 * onRechargeSubmitted stores result details in extras and queries the order status, and
 * openResultPage shows ResultPayActivity with those extras.
 */
package com.brarivio.pay.activity.recharge;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolActivity;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.encrypt.PassGuardHelper;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.OrderNoResponse;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.SmsCodeViewTimer;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.util.ViewUtils;
import com.brarivio.pay.view.SmsCodeView;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.view.dialog.SmsCodeDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

//充值页面
public class RechargeInputMoneyActivity extends BaseActivity implements View.OnClickListener,
        View.OnTouchListener {

    EditText amountEdit;
    PassGuardEdit passwordEdit;
    UnClickedLittleButton nextButton;

    /**
     * When true, choosing a card never enables the next button.
     */
    boolean disabled = false;
    private String balance;
    private TextView balanceText;
    TextView limitMoneyText;
    private TextView limitInstructionText;
    TextView cardInfoText;
    String bankName;
    private String cardLastFour;
    private String bankNo;
    SmsCodeView smsCodeView;
    SmsCodeDialog smsDialog;
    String amount;
    SmsCodeViewTimer smsTimer;
    String cardNo;
    String userMobile;
    String agreementNo;
    String sessionId;
    String cardType;
    int smsState;


    /**
     * Adds an AmountTextWatcher to source that is given the other field. onCreate calls this in
     * both directions, so edits to either field reach a watcher holding the opposite one.
     */
    private void bindAmountAndPassword(EditText source, EditText target) {
        source.addTextChangedListener(new AmountTextWatcher(this, target));
    }

    /**
     * The result of the check arrives in RechargeCallback.
     */
    static void checkPassword(RechargeInputMoneyActivity activity, String encryptedPwd) {
        // These static helpers take the activity explicitly and work on its package-visible
        // fields, so listener and callback classes can call them.
        activity.showLoading();
        ApiClient.getInstance().checkPassword(encryptedPwd, new RechargeCallback(activity, activity));
    }

    static void sendSmsCode(RechargeInputMoneyActivity activity) {
        activity.showLoading();
        // The literal "15" is also what submitRecharge sends. The reply goes to SmsSendCallback
        // wrapping a SendSmsListener, the same listener type showSmsDialog installs on the code
        // view.
        ApiClient.getInstance().sendSmsCode("15", activity.userMobile, activity.sessionId,
                new SmsSendCallback(new SendSmsListener(activity), activity));
    }

    // 提示短信已发送并开始倒计时
    static void startSmsCountdown(RechargeInputMoneyActivity activity) {
        activity.showToast(activity.getResources().getString(R.string.SMS_TOS));
        // Replaces any earlier timer with one bound to the current smsCodeView, which
        // showSmsDialog assigns, so the countdown runs on the code view of the dialog shown last.
        activity.smsTimer = ViewUtils.createViewTimer(activity.smsCodeView);
        activity.smsTimer.start();
    }

    static void submitRecharge(RechargeInputMoneyActivity activity) {
        activity.showLoading();
        // Uses the field values held at call time; the reply goes to RechargeOrderCallback.
        ApiClient.getInstance().recharge(activity.cardNo, activity.amount, activity.agreementNo, activity.bankName,
                activity.cardType, activity.userMobile, activity.sessionId, "15",
                new RechargeOrderCallback(activity, activity));
    }

    // 弹出短信验证码输入框
    static void showSmsDialog(RechargeInputMoneyActivity activity) {
        activity.smsDialog = new SmsCodeDialog(activity);
        // The prompt joins PLEASE_INPUT, the mobile number masked by maskPhone, and GET_SMSCODE.
        activity.smsDialog.setMessage(activity.getString(R.string.PLEASE_INPUT)
                + StringUtils2.maskPhone(activity.userMobile) + activity.getString(R.string.GET_SMSCODE));
        activity.smsDialog.setOkCallback(new SmsCodeConfirmListener(activity));
        activity.smsCodeView = activity.smsDialog.getSmsCodeView();
        activity.smsCodeView.setiHandleTouchUp(new SendSmsListener(activity));
        activity.smsDialog.show();
    }

    protected final void onRechargeSubmitted(OrderNoResponse orderNoResponse) {
        // Written before the status query so that openResultPage, which passes extras, carries the
        // amount and the fixed payType "02".
        extras.putString("payResult", "success");
        extras.putString("sumMoney", amount);
        extras.putString("payType", "02");
        String orderNo = orderNoResponse.getOrderNo();
        showLoading();
        ApiClient.getInstance().queryOrderStatus(orderNo, new RechargeSuccessCallback(this, this));
        Map RechangeNum = new HashMap();
        // The analytics event is only sent when both userId and amount are non-empty. It stores
        // the amount as text under RechangeNum and uses 260 as the event value.
        if (!TextUtils.isEmpty(userId) && !TextUtils.isEmpty(amount)) {
            RechangeNum.put("UserId", userId);
            RechangeNum.put("RechangeNum", amount + "");
            MobclickAgent.onEventValue(this, "Recharge", RechangeNum, 260);
        }
    }

    protected final void openResultPage() {
        // Request code 200. onActivityResult ignores request codes and acts on result codes only.
        openPageForResult(ResultPayActivity.class, null, extras, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 12:
                setResult(12, data);
                finish();
                break;
            case 201:
                // A 201 reply carries the chosen card. Each extra that is missing or empty is
                // stored as an empty string.
                if (data != null) {
                    cardType = data.getStringExtra("CRDTYP");
                    cardType = StringUtils2.isEmpty(cardType) ? "" : cardType;
                    bankName = data.getStringExtra("BNKNM");
                    bankName = StringUtils2.isEmpty(bankName) ? "" : bankName;
                    bankNo = data.getStringExtra("BNKNO");
                    bankNo = StringUtils2.isEmpty(bankNo) ? "" : bankNo;
                    cardLastFour = data.getStringExtra("CRDNOLAST");
                    cardLastFour = StringUtils2.isEmpty(cardLastFour) ? "" : cardLastFour;
                    agreementNo = data.getStringExtra("AGRNO");
                    agreementNo = StringUtils2.isEmpty(agreementNo) ? "" : agreementNo;
                    // Only the last four characters of the bank name are kept, so a six-character
                    // name ABCDEF becomes CDEF; an empty name stays empty.
                    bankName = StringUtils2.isEmpty(bankName) ? "" : bankName.substring(bankName.length() - 4);
                    // CardAndNum holds the same text as the card label, the shortened name plus
                    // the last four digits in brackets.
                    extras.putString("CardAndNum", bankName + getString(R.string.SYMBOL_BRACKET_LEFT_)
                            + cardLastFour + getString(R.string.SYMBOL_BRACKET_RIGHT_));
                    cardInfoText.setText(bankName + getString(R.string.SYMBOL_BRACKET_LEFT_)
                            + (StringUtils2.isEmpty(cardLastFour) ? "" : cardLastFour)
                            + getString(R.string.SYMBOL_BRACKET_RIGHT_));
                    // Enabled only when amount and password are both non-blank and disabled is
                    // false; otherwise the button's state is left as it was.
                    if (StringUtils2.isNotBlank(amountEdit.getText().toString())
                            && StringUtils2.isNotBlank(passwordEdit.getText().toString())
                            && !disabled) {
                        nextButton.setEnabled(true);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_limit_mount_instruction:
                openPageWithExtras(HtmlProtocolActivity.class, "TO_HTML", 15, false);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_input);
        ActivityStack.activities.add(this);

        if (extras != null) {
            userId = StringUtils2.toSafeString(extras.getString("USRID"));
            // 可用余额
            balance = StringUtils2.toSafeString(extras.getString("DRW_BAL"));
            // The balance is parsed as a double and formatted with scale 2 before display.
            balance = StringUtils2.formatScale(Double.valueOf(balance), 2);
        }
        // The stored mobile number is used for sending the SMS code and, masked, in the SMS dialog
        // prompt.
        userMobile = UserInfoStore.getUserInfo(this, "tempUserMbl");

        // 设置标题
        setTitleResId(R.string.TV_ACCOUNT_RECHARGE);
        setLeftBackButton();

        limitInstructionText = (TextView) findViewById(R.id.tv_limit_mount_instruction);
        limitInstructionText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        limitInstructionText.getPaint().setColor(getResources().getColor(R.color.color_03b6ba));
        limitInstructionText.setText(getResources().getString(R.string.LIMIT_MOUNT_INSTRUCTION));
        limitInstructionText.setOnClickListener(this);

        balanceText = (TextView) findViewById(R.id.tv_balance);
        cardInfoText = (TextView) findViewById(R.id.tv_crdInfo);
        limitMoneyText = (TextView) findViewById(R.id.tv_limit_money);
        amountEdit = (EditText) findViewById(R.id.edt_amt);
        passwordEdit = (PassGuardEdit) findViewById(R.id.edt_pass);
        PassGuardHelper.initPassGuard(passwordEdit, false);
        nextButton = (UnClickedLittleButton) findViewById(R.id.btn_next);
        // The label shows the choose-card prompt until a card is returned with result code 201.
        cardInfoText.setText(R.string.CHOOSE_CARD);
        cardInfoText.setOnClickListener(new ChooseCardClickListener(this)); //选择卡

        balanceText.setText(getString(R.string.TV_ACCOUNT_BALANCE) + balance + getString(R.string.yuan));
        // 添加金额输入过滤
        EditTextUtil.addAmountFilter(amountEdit);
        // 增加金额和密码编辑监听
        bindAmountAndPassword(amountEdit, passwordEdit);
        bindAmountAndPassword(passwordEdit, amountEdit);
        amountEdit.setOnTouchListener(this);
        ConfirmClickListener confirmCallback = new ConfirmClickListener(this);
        nextButton.setBackgroundResource(R.drawable.selector_btn_long_green);
        // ConfirmClickListener reaches the button through setCallback, and the button's own click
        // listener is registered as its click handler.
        nextButton.setCallback(confirmCallback);
        nextButton.setOnClickListener(nextButton.getOnClickListener());

    }

    /**
     * Touching the amount field makes it focusable and focused and hides the limit text. Returning
     * false leaves the touch unconsumed, so the field still handles it normally.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        amountEdit.setFocusable(true);
        amountEdit.setFocusableInTouchMode(true);
        amountEdit.requestFocus();
        limitMoneyText.setVisibility(View.INVISIBLE);
        return false;
    }
}
