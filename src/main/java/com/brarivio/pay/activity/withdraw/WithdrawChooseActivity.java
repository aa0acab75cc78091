/*
 * Shows the withdrawable balance and, for salary and for bonus, the withdrawals left and the
 * amount left, then opens the withdraw page for the chosen kind. Each onResume shows loading and
 * requests the payroll summary. WithdrawChooseCallback hands the reply to updateWithdrawInfo,
 * which decrypts the amounts, works out what is left and sets each icon's tag. Those tags are the
 * shared state: the click handlers branch on them, and the eye icon's tag decides whether amounts
 * are drawn or masked with ****.
 */
package com.brarivio.pay.activity.withdraw;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.PayrollSummaryResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.StringUtils2;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_withdraw_choose)
public class WithdrawChooseActivity extends BaseActivity {


    @ViewById
    ImageView eyeIcon;
    @ViewById
    TextView amountText;
    @ViewById
    RelativeLayout salaryLayout;
    @ViewById
    ImageView salaryIcon;
    @ViewById
    TextView salaryTimesText;
    @ViewById
    TextView salaryAmtText;
    @ViewById
    TextView salaryHint;
    @ViewById
    RelativeLayout bonusLayout;
    @ViewById
    ImageView bonusIcon;
    @ViewById
    TextView bonusTimesText;
    @ViewById
    TextView bonusAmtText;
    @ViewById
    TextView bonusHint;
    

    /**
     * Times and amounts left, set by updateWithdrawInfo only when that kind still has withdrawals
     * left, and passed on as extras when a row is clicked.
     */
    private String salaryTimes;
    private String salaryAmt;
    private String bonusTimes;
    private String bonusAmt;
    /**
     * Balance taken from the DRW_BAL extra in init; it is shown again whenever the amounts are
     * revealed.
     */
    private String totalAmt;
    /**
     * Cleared by DialogCloseListener. While it is true, every summary that allows a withdrawal
     * shows the confirm dialog.
     */
    boolean showTip = true;


    /**
     * The eye icon's tag holds the current mode and starts as icon_cleartext from init. Each click
     * swaps the image, the tag and the three amount texts to the other mode. A tag that matches
     * neither case leaves the view unchanged.
     */
    @Click(R.id.eyeIcon)
    final void onEyeClick() {
        switch (ImageUtil.getIntTag(eyeIcon)) {
            case R.drawable.icon_ciphertext:
                amountText.setText(getString(R.string.RMB) + totalAmt);
                eyeIcon.setImageResource(R.drawable.icon_cleartext);
                eyeIcon.setTag(R.drawable.icon_cleartext);
                salaryAmtText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_AMT, salaryAmt)));
                bonusAmtText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_AMT, bonusAmt)));
                break;
            case R.drawable.icon_cleartext:
                amountText.setText("****");
                eyeIcon.setImageResource(R.drawable.icon_ciphertext);
                eyeIcon.setTag(R.drawable.icon_ciphertext);
                salaryAmtText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_AMT, "****")));
                bonusAmtText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_AMT, "****")));
                break;
        }
    }

    /**
     * Branches on the tag set by showSalaryNone or updateSalaryDrwInfo. The none tag shows the
     * hint. The normal tag opens the withdraw page as type 1 with the salary amount and times
     * left, using request code 200.
     */
    @Click(R.id.salaryLayout)
    final void onSalaryClick() {
        switch (ImageUtil.getIntTag(salaryIcon)) {
            case R.drawable.icon_salary_none:
                salaryHint.setVisibility(View.VISIBLE);
                break;
            case R.drawable.icon_salary_normal:
                extras.putInt("WITHDRAW_TYPE", 1);
                extras.putString("WITHDRAW_AMT", salaryAmt);
                extras.putString("WITHDRAW_TIMES", salaryTimes);
                openPageForResult(WithdrawActivity_.class, null, extras, 200);
                break;
        }
    }

    /**
     * Bonus counterpart of onSalaryClick: the none tag shows the hint, and the normal tag opens
     * the withdraw page as type 2 with the bonus values.
     */
    @Click(R.id.bonusLayout)
    final void onBonusClick() {
        switch (ImageUtil.getIntTag(bonusIcon)) {
            case R.drawable.icon_bonus_none:
                bonusHint.setVisibility(View.VISIBLE);
                break;
            case R.drawable.icon_bonus_normal:
                extras.putInt("WITHDRAW_TYPE", 2);
                extras.putString("WITHDRAW_AMT", bonusAmt);
                extras.putString("WITHDRAW_TIMES", bonusTimes);
                openPageForResult(WithdrawActivity_.class, null, extras, 200);
                break;
        }
    }

    /**
     * Withdraw-all is offered regardless of the tags and sets only WITHDRAW_TYPE 3. For this type,
     * AmountInputWatcher checks the amount against the balance instead.
     */
    @Click(R.id.withdrawAllLayout)
    final void onWithdrawAllClick() {
        extras.putInt("WITHDRAW_TYPE", 3);
        openPageForResult(WithdrawActivity_.class, null, extras, 200);
    }
    /**
     * Marks salary as unavailable. The none tag makes onSalaryClick show the hint, the times read
     * 0 and the amount is hidden.
     */
    private void showSalaryNone() {
        salaryIcon.setImageResource(R.drawable.icon_salary_none);
        salaryIcon.setTag(R.drawable.icon_salary_none);
        salaryTimesText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_TIMES, "0")));
        salaryAmtText.setVisibility(View.GONE);
    }

    /**
     * Same as showSalaryNone, for the bonus row.
     */
    private void showBonusNone() {
        bonusIcon.setImageResource(R.drawable.icon_bonus_none);
        bonusIcon.setTag(R.drawable.icon_bonus_none);
        bonusTimesText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_TIMES, "0")));
        bonusAmtText.setVisibility(View.GONE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Adds this instance to the shared ActivityStack list.
        ActivityStack.activities.add(this);
    }

    @AfterViews
    final void init() {
        setTitleResId(R.string.SALARY_WITHDRAW);
        setLeftBackButton();
        setTitleTransparent();
        if (extras != null) {
            // extras must hold DRW_BAL as a numeric string, because Double.valueOf throws on null
            // or non-numeric text.
            totalAmt = StringUtils2.formatScale(Double.valueOf(extras.getString("DRW_BAL")), 2);
            amountText.setText(getString(R.string.RMB) + totalAmt);
        }
        // Starts in revealed mode, matching the unmasked balance just set.
        eyeIcon.setTag(R.drawable.icon_cleartext);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so counts and amounts are refreshed after returning from the
        // withdraw page.
        showLoading();
        ApiClient.getInstance().queryPayrollSummary(new WithdrawChooseCallback(WithdrawChooseActivity.this, WithdrawChooseActivity.this));
    }

    /**
     * Called by WithdrawChooseCallback with each summary. It sets both rows and may show the
     * confirm dialog.
     */
    protected final void updateWithdrawInfo(PayrollSummaryResponse randomPayRollSummaryResult) {

        String salWdCnt = randomPayRollSummaryResult.getWcCnt();
        String salWdTotCnt = randomPayRollSummaryResult.getWcTotCnt();
        String empSalAmt = "";
        String salWdAmt = "";
        String bonWdAmt = "";
        String bonWdTotCnt = randomPayRollSummaryResult.getWcBonTotCntOrZero();
        String bonWdCnt = randomPayRollSummaryResult.getWcBonCntOrZero();
        String empBonAmt = "";
        // One try covers all four decryptions. If one throws UnsupportedEncodingException, that
        // value and the ones after it stay empty and are treated as 0 below.
        try {
            empSalAmt = AesCipher.decrypt(randomPayRollSummaryResult.getEmpSalAmt());
            salWdAmt = AesCipher.decrypt(randomPayRollSummaryResult.getWcAmt());
            empBonAmt = AesCipher.decrypt(randomPayRollSummaryResult.getEmpBonAmt());
            bonWdAmt = AesCipher.decrypt(randomPayRollSummaryResult.getWcBonAmt());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        boolean canWdSal = true;//能提现
        // Missing counts put the salary row in its none state, just as having no withdrawals left
        // does. parseInt throws on non-numeric counts.
        if (!StringUtils2.isEmpty(salWdCnt) && !StringUtils2.isEmpty(salWdTotCnt)) {
            int salWdCntIn = Integer.parseInt(salWdCnt);
            int salWdTotCntIn = Integer.parseInt(salWdTotCnt);
            // Example: a total of 3 with 1 used gives 2 left. A result of 0 or less means none are
            // left.
            int salDrwLeftTimes = salWdTotCntIn - salWdCntIn;
            if (salDrwLeftTimes <= 0) {//次数为0，非活跃工资提现状态
                canWdSal = false;
                showSalaryNone();
            } else {
                // The amount left is empSalAmt minus salWdAmt, whatever the local names say. For
                // example, 5000 minus 1200.5 gives 3799.5, which is then formatted at scale 2.
                BigDecimal empSalAmtBD = new BigDecimal(StringUtils2.isEmpty(salWdAmt) ? "0" : salWdAmt);
                BigDecimal salWdAmtBD = new BigDecimal(StringUtils2.isEmpty(empSalAmt) ? "0" : empSalAmt);
                salaryAmt = salWdAmtBD.subtract(empSalAmtBD).toString();
                salaryAmt = StringUtils2.formatScale(Double.valueOf(salaryAmt).doubleValue(), 2);
                // Same value as salDrwLeftTimes, as a string.
                salaryTimes = String.valueOf(salWdTotCntIn - salWdCntIn);
                updateSalaryDrwInfo(salaryTimes, salaryAmt);
            }
        } else {
            canWdSal = false;
            showSalaryNone();
        }


        // The bonus row follows the same rules as the salary row.
        boolean canWdBns = true;//能提现
        if (!StringUtils2.isEmpty(bonWdCnt) && !StringUtils2.isEmpty(bonWdTotCnt)) {
            int bonWdCntIn = Integer.parseInt(bonWdCnt);
            int bonWdTotCntIn = Integer.parseInt(bonWdTotCnt);
            int bnsDrwLeftTimes = bonWdTotCntIn - bonWdCntIn;
            if (bnsDrwLeftTimes <= 0) {//次数为0，非活跃奖金提现状态
                canWdBns = false;
                showBonusNone();
            } else {
                // The bonus amount left is empBonAmt minus bonWdAmt, with empty values counting as
                // 0.
                BigDecimal empBonAmtBD = new BigDecimal(StringUtils2.isEmpty(bonWdAmt) ? "0" : bonWdAmt);
                BigDecimal salWdAmtBD = new BigDecimal(StringUtils2.isEmpty(empBonAmt) ? "0" : empBonAmt);
                bonusAmt = salWdAmtBD.subtract(empBonAmtBD).toString();
                bonusAmt = StringUtils2.formatScale(Double.valueOf(bonusAmt).doubleValue(), 2);
                bonusTimes = String.valueOf(bonWdTotCntIn - bonWdCntIn);
                updateBonusDrwInfo(bonusTimes, bonusAmt);
            }
        } else {
            canWdBns = false;
            showBonusNone();

        }

        // The dialog needs at least one kind with withdrawals left and showTip still true.
        if (canWdSal || canWdBns) {
            if (showTip) {
                showConfirmMessage("本月薪酬已发",
                        "薪酬提现产品是专为集团员工打造特殊提现服务，您当月薪酬已发放，薪酬提现后将在银行卡流水记录中显示相应字样。",
                        "知道了", new DialogCloseListener(this));
            }
        }

    }

    /**
     * Gives the bonus row the normal tag, which makes it clickable. The amount is masked if the
     * eye icon is currently in ciphertext mode, so the row matches the current mode.
     */
    private void updateBonusDrwInfo(String times, String amount) {
        bonusIcon.setImageResource(R.drawable.icon_bonus_normal);
        bonusIcon.setTag(R.drawable.icon_bonus_normal);
        bonusTimesText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_TIMES, times)));
        bonusAmtText.setVisibility(View.VISIBLE);
        bonusAmtText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_AMT,
                ImageUtil.getIntTag(eyeIcon) == R.drawable.icon_ciphertext ? "****" : amount)));
        bonusHint.setVisibility(View.GONE);

    }

    /**
     * Salary counterpart of updateBonusDrwInfo. It also hides the hint that a click in the none
     * state may have shown.
     */
    private void updateSalaryDrwInfo(String times, String amount) {
        salaryIcon.setImageResource(R.drawable.icon_salary_normal);
        salaryIcon.setTag(R.drawable.icon_salary_normal);
        salaryTimesText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_TIMES, times)));
        salaryAmtText.setVisibility(View.VISIBLE);
        salaryAmtText.setText(Html.fromHtml(getString(R.string.WITHDRAW_LEFT_AMT,
                ImageUtil.getIntTag(eyeIcon) == R.drawable.icon_ciphertext ? "****" : amount)));
        salaryHint.setVisibility(View.GONE);
    }
}
