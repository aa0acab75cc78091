/*
 * Wealth screen that shows the balance, a salary marker image and yesterday's profit, and routes
 * taps on its buttons, product entries, banners and air ticket entry to other pages. onCreate may
 * show a guide dialog and wires the views. It also starts a background delay that fades out the
 * air ticket entry, and fires a payroll summary query and a trade query, whose callbacks call
 * updateSalaryFlag and fill incomeText. Each onResume re-queries customer info, and
 * WealthUserCallback refreshes the balance through updateBalance.
 */
package com.brarivio.pay.activity.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.balance_of_finance.BoF_MainActiviry;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.activity.recharge.RechargeInputMoneyActivity;
import com.brarivio.pay.activity.transfer.TransferActivity;
import com.brarivio.pay.activity.withdraw.WithdrawActivity_;
import com.brarivio.pay.activity.withdraw.WithdrawChooseActivity_;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.http.response.PayrollSummaryResponse;
import com.brarivio.pay.view.UnClickedLittleButton;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.ImageUtil;
import com.brarivio.pay.util.ScaledBitmapLoader;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.ToastUtil;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.dialog.GuideDialog;

import java.util.Date;

public class WealthActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Created on the UI thread in onCreate, before the delay thread starts, so runnables posted to
	 * it from that thread run on the main looper, where views may be changed.
	 */
	Handler handler = null;
	private TextView balanceText;
	private ImageView salImage;
    TextView incomeText;
	/**
	 * After onCreate this holds the formatted extras value; after updateBalance it holds the
	 * unformatted server string, since only the displayed text is formatted. It is copied into
	 * extras as DRW_BAL before transfer, repay, recharge and withdraw.
	 */
	private String balance;
    RelativeLayout airTicketLayout;
    
    /**
     * Posted by WealthDelayTask after the delay. It uses airTicketLayout, which is assigned before
     * the delay thread is started.
     */
    Runnable fadeOutTask = new WealthFadeOutTask(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wealth);
		ActivityStack.activities.add(this);
		// The guide appears only when checkVersionChanged returns true. An empty or "0" SAL_FLAG
		// picks the guide_wealth image; any other value picks guide_wealth_staff_auth.
		if (checkVersionChanged()) {
			GuideDialog dialog = new GuideDialog(this);
			String salFlag = UserInfoStore.getUserInfo(this, "SAL_FLAG");
			if (StringUtils2.isEmpty(salFlag) || salFlag.equals("0")) {
				dialog.setBackground(ImageUtil.toDrawable(ScaledBitmapLoader.loadScaledBitmap(this.context, R.drawable.guide_wealth)));
			} else {
				dialog.setBackground(ImageUtil.toDrawable(ScaledBitmapLoader.loadScaledBitmap(this.context, R.drawable.guide_wealth_staff_auth)));
			}
			dialog.setRootClickListener(new WealthDialogCancelListener(this, dialog));
			dialog.show();
		}
		handler = new Handler();

		setTitleResId(R.string.WEALTH);
		setLeftBackButton();
		setTitleTransparent();
		setRightHeadButton(new WealthPersonalClickListener(this));
		setRightSecondButton(new WealthDetailsClickListener(this));

		balanceText = (TextView) findViewById(R.id.tv_bal);
		// When extras are present, DRW_BAL is parsed with Double.valueOf and reformatted with
		// scale 2 before it is displayed.
		if (extras != null){
			balance=extras.getString("DRW_BAL");
			balance=StringUtils2.formatScale(Double.valueOf(balance), 2);
        }
        balanceText.setText(getString(R.string.RMB)+balance);

		salImage = (ImageView) findViewById(R.id.img_sal);

        incomeText = (TextView) findViewById(R.id.tv_icome);

		TextView btrech = (TextView) findViewById(R.id.tv_recharge); // 充值
		TextView btwithd = (TextView) findViewById(R.id.tv_withdraw);// 提现
		TextView btRemittance = (TextView) findViewById(R.id.tv_transfer); // 转账
		TextView btCreditRepay = (TextView) findViewById(R.id.tv_repay); // 信用卡还款

		btrech.setOnClickListener(this);
		btwithd.setOnClickListener(this);
		btRemittance.setOnClickListener(this);
		btCreditRepay.setOnClickListener(this);

		TextView tvBalFinancial = (TextView) findViewById(R.id.tvBalFinancial); // 余额理财
		TextView tvFixedGain = (TextView) findViewById(R.id.tvFixedGain); // 定期收益
		TextView tvInsurFinancial = (TextView) findViewById(R.id.tvInsurFinancial); // 保险理财
		TextView tvDollarFinancial = (TextView) findViewById(R.id.tvDollarFinancial); // 美金理财

		tvBalFinancial.setOnClickListener(this);
		tvFixedGain.setOnClickListener(this);
		tvInsurFinancial.setOnClickListener(this);
		tvDollarFinancial.setOnClickListener(this);

		ImageView imgBanner = (ImageView) findViewById(R.id.img_banner1); // 首页广告位1
		ImageView imgloan = (ImageView) findViewById(R.id.img_banner2); // 首页广告位2
		ImageView imginsur = (ImageView) findViewById(R.id.img_banner3); // 首页广告位3

		imgBanner.setOnClickListener(this);
		imgloan.setOnClickListener(this);
		imginsur.setOnClickListener(this);
        airTicketLayout = (RelativeLayout) findViewById(R.id.layout_airticket);
        airTicketLayout.setOnClickListener(this);
        // fades out the air ticket entry after a delay
        new Thread(new WealthDelayTask(this)).start();
		showLoading();
		ApiClient.getInstance();
		ApiClient.queryPayrollSummary(new WealthBalanceCallback(this, this));

        // Both dates use yyyyMMdd, and queryTrade takes the end date (today) before the begin
        // date.
        String endDate = DateUtils.formatDate(new Date(), "yyyyMMdd");
        String beginDate = DateUtils.formatDate(DateUtils.getSixDaysAgo(new Date()), "yyyyMMdd");
		showLoading();
		ApiClient.getInstance();
		ApiClient.queryTrade(endDate, beginDate, new WealthIncomeCallback(this, this));
	}

	/**
	 * salImage is shown when wcTotCnt exceeds wcCnt, or when the year bonus count exceeds the
	 * month bonus count. For example, wcCnt 3 and wcTotCnt 5 give 2 > 0, so the image is visible,
	 * while 5, 5, 0, 0 hide it. If any of the four strings is blank, the visibility is left
	 * unchanged.
	 */
	protected final void updateSalaryFlag(PayrollSummaryResponse response) {
		String specifiedMonth = response.getWcCnt();
		String totalMonth = response.getWcTotCnt();
		String currentMonthBonusStr = response.getWcBonCntOrZero();
		String currentYearBonusStr = response.getWcBonTotCntOrZero();
		if (StringUtils2.isNotBlank(specifiedMonth) && StringUtils2.isNotBlank(totalMonth) && StringUtils2.isNotBlank(currentMonthBonusStr) && StringUtils2.isNotBlank(currentYearBonusStr)) {
			int specifiedMonthInt = Integer.parseInt(specifiedMonth);
			int totalMonthInt = Integer.parseInt(totalMonth);
			int currentMonthBonusInt = Integer.parseInt(currentMonthBonusStr);
			int currentYearBonusInt = Integer.parseInt(currentYearBonusStr);
			if ((totalMonthInt - specifiedMonthInt > 0) || (currentYearBonusInt - currentMonthBonusInt > 0)) {
				this.salImage.setVisibility(View.VISIBLE);
			} else {
				this.salImage.setVisibility(View.INVISIBLE);
			}
		}
	}

	protected final void updateBalance(CustomerInfoResponse response) {
        this.balance = response.getBalance();
        this.balanceText.setText((new StringBuilder()).append(getString(R.string.RMB)).append(StringUtils2.formatScale(Double.valueOf(this.balance).doubleValue(), 2)).toString());
	}

	@Override
	protected void onResume() {
		super.onResume();
		showLoading();
		ApiClient.getInstance();
		ApiClient.queryCustomerInfo(new WealthUserCallback(this, this));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_banner1:
		case R.id.tvFixedGain:
			if (!UnClickedLittleButton.isFastClick()) {
				openOrderProtocol();
			}
			break;
		case R.id.img_banner2:
		case R.id.tvBalFinancial:
			openPageWithData(BoF_MainActiviry.class, extras, false);
			break;
		case R.id.tvInsurFinancial:
			// The TO_HTML number written to the shared extras differs by entry: 9 here and 13 for
			// the air ticket. It stays in the Bundle until it is overwritten.
			extras.putInt("TO_HTML", 9);
			openPageWithData(HtmlProtocolBtnActivity.class, extras, false);
			break;
		case R.id.tvDollarFinancial:
			ToastUtil.showResourceToast(this, R.string.TOAST_NOT_OPEN);
			break;
		case R.id.tv_transfer:// 转账
			extras.putString("DRW_BAL", balance);
			openPageWithData(TransferActivity.class, extras, false);
			break;
		case R.id.tv_repay:// 信用卡还款
			extras.putString("DRW_BAL", balance);
			loadCreditCards();
			break;
			case R.id.tv_recharge:// 充值
				extras.putString("DRW_BAL", balance);
				openPageWithData(RechargeInputMoneyActivity.class, extras, false);
				break;
		case R.id.tv_withdraw:// 提现
			extras.putString("DRW_BAL", balance);
			// When isSalFlagSet returns true, the choose page opens; otherwise WithdrawActivity_
			// opens directly with WITHDRAW_TYPE 3.
			if (StringUtils2.isSalFlagSet(context)) {
				openPageWithData(WithdrawChooseActivity_.class, extras, false);
			}else{
				extras.putInt("WITHDRAW_TYPE", 3);
				openPageWithData(WithdrawActivity_.class, extras, false); // 提现

			}
			break;
		case R.id.layout_airticket:
            extras.putInt("TO_HTML", 13);
            openPageForResult(HtmlProtocolBtnActivity.class, null, extras, 200);
			break;
		default:
			break;
		}
	}

}
