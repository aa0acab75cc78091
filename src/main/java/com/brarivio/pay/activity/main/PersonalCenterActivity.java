/*
 * Runs the personal center screen: onCreate fills the header (masked name and id, balance,
 * real-name label, customer level) from the intent extras and ClientHolder.client, then builds an
 * eight-row menu list sized to its content. Each onResume sends a trade query for a seven-day
 * window and a card query, and every resume after the first also sends a customer-info query. The
 * response hooks (onUserInfoLoaded, onBalanceLoaded, onCardListLoaded, onBankListLoaded) write
 * shared fields such as totalIncome, cardNumber and bankCount, and refreshMenuList turns those
 * fields into a new adapter. Clicks open other pages, mostly through base-class helpers that first
 * check the active and photo flags copied from ClientHolder.client.
 */
package com.brarivio.pay.activity.main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarivio.pay.R;
import com.brarivio.pay.activity.account.AccountLevelActivity;
import com.brarivio.pay.activity.account.AccountManageActivity;
import com.brarivio.pay.activity.cards.AuthBindCardActivity_;
import com.brarivio.pay.activity.recharge.RechargeInputMoneyActivity;
import com.brarivio.pay.activity.register.DialConfirmListener;
import com.brarivio.pay.activity.transfer.TransferActivity;
import com.brarivio.pay.adapter.PersonalCenterAdapter;
import com.brarivio.pay.application.AndroidApplication;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.entity.ActivityStack;
import com.brarivio.pay.entity.ClientHolder;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.AccountInfoResponse;
import com.brarivio.pay.http.response.PagedRecordResponse;
import com.brarivio.pay.http.response.BankCodeListResponse;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.util.AesCipher;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.HeadImageView;
import com.brarivio.pay.view.dialog.PhoneCallDialog;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 用户中心
 */
public class PersonalCenterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Number of records in the last card list response; onResume resets it to 0, and
     * refreshMenuList shows 0 as an empty seventh menu value.
     */
    int bankCount;
    TextView safeguardTextView;
    private HeadImageView headImageView;
    private TextView nameTextView;
    private TextView phoneTextView;
    private TextView realTextView;
    private TextView staffTextView;
    private TextView rechargeTextView;
    private TextView withdrawTextView;
    private TextView transferTextView;
    private TextView clientTextView;
    private TextView balanceTextView;
    private TextView integralTextView;
    private RelativeLayout balanceLayout;
    private RelativeLayout integralLayout;
    private ImageView settingButton;

    ListView centerListView;

    private ScrollView scrollView;
    String[] menuTitles;
    String[] menuValues;
    int[] menuIcons;
    PersonalCenterAdapter menuAdapter;
    String nickname;
    String tempUserNo;
    String tempUserId;
    private String safeStatusText;
    private String realStatusCode;
    private String levelName;
    private String accountRecTime;
    String totalIncome;
    String bankCountText;
    /**
     * Passed to every PersonalCenterAdapter this class creates; no shown code assigns it after
     * initialisation.
     */
    boolean showArrow = false;
    private PhoneCallDialog clientDialog;
    String accountNo;
    String accountToken;
    private String balanceRaw;
    private String displayUserId;
    /**
     * formattedBalance holds the balance rounded to two decimals, e.g. "1234.5" becomes "1234.50".
     */
    String formattedBalance, realNameFlag, cardNumber, phoneNumber;
    String idNumber, serverTime;

    private TextView statusTextView;
    private TextView levelTextView;
    private RelativeLayout focusLayout;
    private LinearLayout levelLayout;

    /**
     * 按偏移天数计算日期，格式 yyyyMMdd
     */
    private static String getDateString(int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so index 2 becomes month 3.
        int month = calendar.get(Calendar.MONTH) + 1;
        int i = calendar.get(Calendar.DAY_OF_MONTH);
        String m = month + "";
        String d = i + "";
        if (month == 0) {
            year = year - 1;
            month = 12;
            m = "12";
        }
        // Month and day are zero-padded to two digits, so month 3 and day 7 give "...0307" and a
        // four-digit year always yields eight characters.
        if (month < 10) {
            m = "0" + month;
        }
        if (i < 10) {
            d = "0" + i;
        }
        return year + "" + m + "" + d;

    }

    /**
     * 动态计算ListView的高度
     */
    private void setListViewHeight(ListView listView) {
        if (menuAdapter != null) {
            int allItemsHeight = 0;
            for (int i = 0; i < menuAdapter.getCount(); i++) {

                View listItem = menuAdapter.getView(i, null, listView);

                if (listItem != null) {
                    listItem.measure(0, 0);
                    allItemsHeight += listItem.getMeasuredHeight();
                }
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height =
                    allItemsHeight + (listView.getDividerHeight() * (menuAdapter.getCount() - 1));
            // 最后加上分隔线的高度
            listView.setLayoutParams(params);
        }
    }

    /**
     * 设置安全卫士状态
     */
    final void updateSafeStatus() {
        String timeNo =
                UserInfoStore.getUserInfo(PersonalCenterActivity.this, tempUserId + "ACCOUNT_REC_TIME");
        if (StringUtils2.isEmpty(timeNo)) {
            safeStatusText = getString(R.string.SAFE_GET);

        } else {
            safeStatusText = getString(R.string.SAFE_GROUND);

        }
        safeguardTextView.setText(safeStatusText);
        // When extras is null, Java string concatenation turns the null into "null", so the lookup
        // key becomes "nullACCOUNT_REC_TIME".
        accountRecTime = UserInfoStore.getUserInfo(PersonalCenterActivity.this,
                (extras != null ? extras.getString("USRID") : null) + "ACCOUNT_REC_TIME");

    }

    final void loadCardCount() {
        ApiClient.getInstance();
        // Requests page "1" with page size "500".
        ApiClient.queryTransfer("1", "500", new PersonalCenterCountCallback(this, this));

    }

    /**
     * 刷新菜单列表的显示内容
     */
    void refreshMenuList() {
        updateSafeStatus();
        // An income of "0.00", or one that is already the prompt, becomes the INCOME_INCREASE
        // prompt; any other value gets the currency unit appended, e.g. "12.50" plus the yuan
        // string.
        if (!totalIncome.equals("0.00") && !totalIncome.equals(getString(R.string.INCOME_INCREASE))) {
            totalIncome = totalIncome + getString(R.string.yuan);
        } else {
            totalIncome = getString(R.string.INCOME_INCREASE);
        }
        // A count of "0", or one that is already the bind prompt, becomes BIND_CARD. Other counts
        // get the unit suffix once, and the contains check stops a second suffix on a later
        // refresh.
        if (!cardNumber.equals("0") && !cardNumber.equals(getString(R.string.BIND_CARD))) {
            if (!cardNumber.contains(getString(R.string.zhang))) {
                cardNumber = cardNumber + getString(R.string.zhang);
            }
        } else {
            cardNumber = getString(R.string.BIND_CARD);
        }
        bankCountText = bankCount == 0 ? "" : String.valueOf(bankCount);
        // Positions must match menuTitles and menuIcons: index 0 is income, 2 is cards, 3 is
        // safety status and 6 is the bank count.
        menuValues =
                new String[]{totalIncome, getString(R.string.LOOK_FOR_DETAIL), cardNumber, safeguardTextView
                        .getText().toString(), "", "", bankCountText, ""};
        menuAdapter = new PersonalCenterAdapter(context, menuTitles, menuValues, menuIcons, showArrow);
        centerListView.setAdapter(menuAdapter);
    }

    /**
     * Joins the codes with a trailing comma, so codes x and y are saved as "x,y,". A null or empty
     * list returns early and leaves SERVER_TIME unchanged, so the next user-info load will see the
     * stored date as stale again.
     */
    protected final void onBankListLoaded(BankCodeListResponse bankListResponse) {
        ArrayList<String> bankCodes = bankListResponse.getBankCodes();
        if (null == bankCodes || bankCodes.size() == 0) {
            return;
        }

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bankCodes.size(); i++) {
            String bankCode = bankCodes.get(i);
            sb.append(bankCode + ",");
        }
        UserInfoStore.saveUserInfo(this, "SAL_BNKLIST", sb.toString());
        // The saved server date is what onUserInfoLoaded compares against today to decide whether
        // to fetch the bank list again.
        UserInfoStore.saveUserInfo(this, "SERVER_TIME",
                bankListResponse.getHeader().serverTime);

    }

    /**
     * Does nothing unless ClientHolder.client is set. The account flags come from that holder,
     * while the profile fields come from the response.
     */
    protected final void onUserInfoLoaded(CustomerInfoResponse userInfoResponse) {
        CustomerInfoResponse client = ClientHolder.client;
        if (client != null) {
            if (client != null) {
                accountNo = client.getActiveFlag();
                accountToken = client.getPhotoFlag();

            }
            // The raw value is assigned first, so if decryption throws
            // UnsupportedEncodingException idNumber keeps the undecrypted value.
            idNumber = userInfoResponse.getIdNo();
            try {
                idNumber = AesCipher.decrypt(userInfoResponse.getIdNo());
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            serverTime = userInfoResponse.getHeader().serverTime;
            balanceRaw = userInfoResponse.getBalance();
            DecimalFormat format = new DecimalFormat("0.00");
            // Double.parseDouble throws NullPointerException on a null balance and
            // NumberFormatException on non-numeric text.
            formattedBalance = format.format(Double.parseDouble(balanceRaw));
            nickname = userInfoResponse.getUserName();
            realNameFlag = userInfoResponse.getAuthState();
            cardNumber = userInfoResponse.getCardNum();
            phoneNumber = userInfoResponse.getBindPhone();
            displayUserId = userInfoResponse.getUserId();

            String SalFlag = "";
            if (userInfoResponse.getSalFlag() != null) {
                SalFlag = userInfoResponse.getSalFlag();
            }
            // Sends what = 0 to the state handler before the views below are updated.
            handler.sendEmptyMessage(0);

            // SERVER_TIME is read before the saves below and decides whether the bank code list is
            // requested again.
            String serverTimes = UserInfoStore.getUserInfo(PersonalCenterActivity.this, "SERVER_TIME");
            UserInfoStore.saveUserInfo(PersonalCenterActivity.this, "ID_TYP", userInfoResponse.getIdType());
            UserInfoStore.saveUserInfo(PersonalCenterActivity.this, "tempUserMbl", phoneNumber);
            UserInfoStore.saveUserInfo(PersonalCenterActivity.this, "SAL_FLAG", SalFlag);
            //设置首页银行列表
            if (StringUtils2.isEmpty(serverTimes)) {
                showLoading();
                // 服务器时间为空，重新获取
                ApiClient.getInstance();

                ApiClient.queryBankCodeList(new PersonalCenterInfoCallback(this, this));

            } else {
                Date userTime = DateUtils.parseDate(serverTimes, "yyyyMMdd");// 服务器时间
                // Formatting today and parsing it back with the same pattern drops the time of
                // day, so the comparison is by date only.
                Date sysTime = DateUtils.parseDate(DateUtils.formatDate(new Date(), "yyyyMMdd"), "yyyyMMdd");// 系统当前时间
                // Fetches again when the stored date does not parse, or when DateUtils.isAfter
                // reports today as later than the stored date.
                if (null == userTime || (userTime != null && DateUtils.isAfter(sysTime, userTime))) {
                    showLoading();
                    // 服务器时间重新获取
                    ApiClient.getInstance();

                    ApiClient.queryBankCodeList(new PersonalCenterInfoCallback(this, this));

                }
            }
            // Flags "00" and "01" show the REAL_AUTH0 label, which onClick checks before opening
            // the card-binding authentication page. "02" shows the certified title, and any other
            // flag leaves the label as it is.
            if ("00".equals(realNameFlag) || "01".equals(realNameFlag)) {
                realTextView.setText(this.getString(R.string.REAL_AUTH0));
            } else if ("02".equals(realNameFlag)) {
                realTextView.setText(this.getString(R.string.TITLE_REAL_NM_CERTIFICATE));
            }
            nameTextView.setText(StringUtils2.maskName(nickname));
            balanceTextView.setText(formattedBalance);
            // The level code comes from the holder, but the level text comes from this response.
            // An empty code leaves both views untouched, "0" shows the not-verified status and
            // hides the level row, and any other code shows the level.
            realStatusCode = client.getCustLevel();
            if (StringUtils2.isEmpty(realStatusCode)) {

            } else if ("0".equals(realStatusCode)) { //用户级别筛选

                statusTextView.setText(getResources().getString(R.string.TV_NOREAL));
                statusTextView.setVisibility(View.VISIBLE);
                levelLayout.setVisibility(View.GONE);
            } else {
                levelTextView.setText(userInfoResponse.getCustLevelText());
                levelLayout.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * An empty balance is treated as "0", which formats to "0.00"; refreshMenuList later replaces
     * that with the INCOME_INCREASE prompt. This method does not rebuild the menu itself.
     */
    protected final void onBalanceLoaded(AccountInfoResponse hxBalanceResponse) {

        String income = hxBalanceResponse.getBalance();
        if (StringUtils2.isEmpty(income)) {
            income = "0";
        }
        DecimalFormat format = new DecimalFormat("0.00");
        totalIncome = format.format(Double.parseDouble(income));
    }

    /**
     * Counts only the records in this page, then sends the follow-up query through loadCardCount.
     */
    protected final void onCardListLoaded(PagedRecordResponse bankCardListResponse) {

        bankCount = bankCardListResponse.getRecords().size();
        loadCardCount();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on result code 28 with a non-empty "scan_result" extra.
        if (resultCode == 28 && data != null) {
            String scanResult = data.getExtras().getString("scan_result");

            if (scanResult != null && scanResult.length() > 0) {
                if (scanResult.contains("http")) {

                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Settings, account management and level pages open with request code 2, and
        // authentication opens with 14.
        switch (v.getId()) {
            case R.id.img_set: //设置
                openPageForResult(SettingActivity.class, null, extras, 2);
                break;
            case R.id.img_head: //头像
                openPageForResult(AccountManageActivity.class, null, extras, 2); //个人信息页面
                break;
            case R.id.tv_real://实名认证
                // The authentication page opens only while the label shows REAL_AUTH0 (flag "00"
                // or "01") and interceptIfOffline returns false.
                String text = realTextView.getText().toString();
                if (getString(R.string.REAL_AUTH0).equals(text)) {
                    if (!interceptIfOffline(accountNo, accountToken)) {
                        openPageForResult(AuthBindCardActivity_.class, null, extras, 14);
                    }
                }
                break;

            case R.id.tv_level: //
            case R.id.ly_level: //
                openPageForResult(AccountLevelActivity.class, null, extras, 2);
                break;

            case R.id.tv_safeguard://安全卫士
                openHtmlIfOnline(accountNo, accountToken, realNameFlag, 3);
                break;

            case R.id.tv_recharge: //充值
                openPageIfOnline(accountNo, accountToken, RechargeInputMoneyActivity.class, realNameFlag);
                break;

            case R.id.tv_withdraw: //提现
                openHtmlIfOnline(accountNo, accountToken, realNameFlag, 2);
                break;

            case R.id.tv_transfer: //转账
                // The balance shown on screen is put into the shared extras under "DRW_BAL", the
                // same key onCreate reads.
                extras.putString("DRW_BAL", balanceTextView.getText().toString());
                openPageIfOnline(accountNo, accountToken, TransferActivity.class, realNameFlag);
                break;

            case R.id.tv_client: //客服
                // A new dialog is created on each click. The call listener is set through a static
                // method rather than on the instance.
                clientDialog = PhoneCallDialog.create(this);
                clientDialog.setCloseListener();
                PhoneCallDialog.setCallListener(new DialConfirmListener(this));
                clientDialog.show();

                break;

            case R.id.rl_integral:
                openProtocol();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_personal_center);
        // Adds this activity to ActivityStack.activities.
        ActivityStack.activities.add(this);
        setTitleResId(R.string.PersonalCenter);//个人中心
        setLeftBackButton();
        setTitleTransparent();

        focusLayout = (RelativeLayout) findViewById(R.id.rl_focusa);
        // Focus is given to this container so that no child view holds it when the screen opens.
        focusLayout.setFocusable(true);//这两个属性是设置获取焦点的
        focusLayout.setFocusableInTouchMode(true);
        focusLayout.requestFocus();//默认获取焦点


        settingButton = (ImageView) findViewById(R.id.img_set);
        headImageView = (HeadImageView) findViewById(R.id.img_head);
        nameTextView = (TextView) findViewById(R.id.tv_name);
        phoneTextView = (TextView) findViewById(R.id.tv_phone);
        realTextView = (TextView) findViewById(R.id.tv_real);
        staffTextView = (TextView) findViewById(R.id.tv_staff);
        safeguardTextView = (TextView) findViewById(R.id.tv_safeguard);

        rechargeTextView = (TextView) findViewById(R.id.tv_recharge);
        withdrawTextView = (TextView) findViewById(R.id.tv_withdraw);
        transferTextView = (TextView) findViewById(R.id.tv_transfer);
        clientTextView = (TextView) findViewById(R.id.tv_client);
        balanceTextView = (TextView) findViewById(R.id.tv_balance);

        balanceTextView.setText(balanceTextView.getText());
        integralTextView = (TextView) findViewById(R.id.tv_integral);
        balanceLayout = (RelativeLayout) findViewById(R.id.rl_balance);
        integralLayout = (RelativeLayout) findViewById(R.id.rl_integral);
        scrollView = (ScrollView) findViewById(R.id.scrollview);
        centerListView = (ListView) findViewById(R.id.lv_center);
        statusTextView = (TextView) findViewById(R.id.tv_staus);
        levelTextView = (TextView) findViewById(R.id.tv_level);
        levelLayout = (LinearLayout) findViewById(R.id.ly_level);

        // Without extras, the header views keep their layout defaults until a customer-info
        // response arrives.
        if (extras != null) {

            balanceRaw = extras.getString("DRW_BAL");
            if (StringUtils2.isNotBlank(balanceRaw)) {
                DecimalFormat format = new DecimalFormat("0.00");
                // A blank "DRW_BAL" leaves formattedBalance null.
                formattedBalance = format.format(Double.parseDouble(balanceRaw));
            }
            realNameFlag = extras.getString("RELFLG");
            nickname = extras.getString("USRCNM");
            displayUserId = extras.getString("USRID");
            cardNumber = extras.getString("CARDNUM");

            // 是否为工作人员，设置标签
            if (StringUtils2.isSalFlagSet(this)) {
                AndroidApplication.counter = 1;
                staffTextView.setVisibility(View.VISIBLE);
            } else {
                AndroidApplication.counter = 0;
                staffTextView.setVisibility(View.GONE);
            }
            if ("00".equals(realNameFlag) || "01".equals(realNameFlag)) {
                realTextView.setText(this.getString(R.string.REAL_AUTH0));
            } else if ("02".equals(realNameFlag)) {

                realTextView.setText(this.getString(R.string.TITLE_REAL_NM_CERTIFICATE));
            }
            nameTextView.setText(StringUtils2.maskName(nickname));
            // displayUserId must be non-null whenever extras exist. Ids starting with "ab" or "AB", or
            // containing "@", are masked as email, and the rest as a phone number.
            if (displayUserId.startsWith("ab") || displayUserId.startsWith("AB") || displayUserId.contains("@")) {
                phoneTextView.setText(StringUtils2.maskEmail(displayUserId));

            } else {
                phoneTextView.setText(StringUtils2.maskPhone(displayUserId));

            }
            balanceTextView.setText(formattedBalance);
            // Level code and text both come from the holder here; they stay null if the holder is
            // empty.
            CustomerInfoResponse client = ClientHolder.client;
            if (client != null) {
                realStatusCode = client.getCustLevel();
                levelName = client.getCustLevelText();
            }
            if (StringUtils2.isEmpty(realStatusCode)) {

            } else if ("0".equals(realStatusCode)) {
                statusTextView.setText(getResources().getString(R.string.TV_NOREAL));
                statusTextView.setVisibility(View.VISIBLE);
                levelLayout.setVisibility(View.GONE);
            } else {
                levelTextView.setText(levelName);
                levelLayout.setVisibility(View.VISIBLE);
                statusTextView.setVisibility(View.GONE);
            }
        }
        // Must be read before updateSafeStatus below, which builds its key from tempUserId.
        tempUserId = UserInfoStore.getUserInfo(context, "tempUserId");
        tempUserNo = UserInfoStore.getUserInfo(context, "tempUserNo");
        CustomerInfoResponse client = ClientHolder.client;
        if (client != null) {
            accountNo = client.getActiveFlag();
            accountToken = client.getPhotoFlag();
        }
        updateSafeStatus();

        // The titles array and the eight icons below must have the same order as the eight menu
        // values.
        menuTitles = getResources().getStringArray(R.array.center);//个人中心菜单
        menuIcons =
                new int[]{R.drawable.grzx_icon_bangyingbao, R.drawable.grzx_icon_fixed_income,
                        R.drawable.grzx_icon_bank_card, R.drawable.grzx_icon_insurance, R.drawable.grzx_icon_bill,
                        R.drawable.grzx_icon_information, R.drawable.grzx_icon_address_book, R.drawable.grzx_icon_set};

        // Starting from the prompt keeps the income row on INCOME_INCREASE until onBalanceLoaded
        // supplies a number.
        totalIncome = getString(R.string.INCOME_INCREASE);

        // A missing count or "0" shows the bind-card prompt; any other count gets the unit suffix,
        // so "2" becomes "2" plus that suffix.
        if (cardNumber == null || "0".equals(cardNumber)) {
            cardNumber = getString(R.string.BIND_CARD);
        } else {
            cardNumber = cardNumber + getString(R.string.zhang);
        }
        // The bank-count slot (index 6) stays empty until a card count is known.
        menuValues =
                new String[]{totalIncome, getString(R.string.LOOK_FOR_DETAIL), cardNumber, safeguardTextView
                        .getText().toString(), "", "", "", ""};

        menuAdapter = new PersonalCenterAdapter(context, menuTitles, menuValues, menuIcons, showArrow);
        centerListView.setAdapter(menuAdapter);

        /*
         * 按子项高度设置listview高度
         */
        setListViewHeight(centerListView);

        centerListView.setOnItemClickListener(new PersonalCenterItemClickListener(this));

        settingButton.setOnClickListener(this);
        realTextView.setOnClickListener(this);
        staffTextView.setOnClickListener(this);
        safeguardTextView.setOnClickListener(this);
        rechargeTextView.setOnClickListener(this);
        withdrawTextView.setOnClickListener(this);
        transferTextView.setOnClickListener(this);
        clientTextView.setOnClickListener(this);
        integralLayout.setOnClickListener(this);
        levelTextView.setOnClickListener(this);
        levelLayout.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private boolean refreshing = false;
    /**
     * The first resume comes right after onCreate filled the header from the extras, so only later
     * resumes (e.g. returning from another page) send the customer-info request.
     */
    private boolean firstResume = true;

    @SuppressLint("HandlerLeak")
    private Handler handler = new PersonalCenterStateHandler(this);


    @Override
    protected void onResume() {
        super.onResume();
        if (!firstResume) {
            showLoading();
            ApiClient.getInstance();
            ApiClient.queryCustomerInfo(new PersonalCenterUserCallback(this, this));

        }
        firstResume = false;


        showLoading();
        // The window covers seven calendar days including today, e.g. offsets -6 through 0 as
        // yyyyMMdd strings.
        String startDate = getDateString(-6);// 六天前
        String endDate = getDateString(0);// 系统当前时间

        ApiClient.getInstance();

        ApiClient.queryTrade(startDate, endDate, new PersonalCenterIncomeCallback(this, this));

        //查询银行卡
        bankCount = 0;
        showLoading();
        ApiClient.getInstance();
        ApiClient.queryVerify("1", "500", new PersonalCenterQueryCallback(this, this));
    }

}
