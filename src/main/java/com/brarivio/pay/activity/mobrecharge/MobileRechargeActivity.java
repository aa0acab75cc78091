/*
 * Runs a top-up screen where the user enters or picks a phone number and buys either a mobile
 * credit amount or a data product, paid from the account balance. A valid 11-digit number starts a
 * carrier lookup. onRegionLoaded shows the region and requests the product list, and
 * onProductsLoaded fills the two grids, which share one CustomGridView and swap adapters when the
 * tab changes. Submitting places an order through requestMobileRecharge. The order response then
 * passes through requestPayOrder, startSdkPay, showPasswordDialog and submitPay, and onPayResult
 * opens the result page. Those steps hand data to each other through fields and the shared extras
 * bundle, so fields such as reqId, totalAmount and productDesc must be set before the JSON
 * builders and dialogs read them.
 */
package com.brarivio.pay.activity.mobrecharge;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.AtyContacts;
import com.brarivio.pay.activity.recharge.RechargeInputMoneyActivity;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.adapter.AutoEditAdapter;
import com.brarivio.pay.adapter.MobileAmountAdapter;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.entity.MobileAmount;
import com.brarivio.pay.entity.PaymentMix;
import com.brarivio.pay.http.ApiClient;
import com.brarivio.pay.http.response.CarrierResponse;
import com.brarivio.pay.http.response.CustomerInfoResponse;
import com.brarivio.pay.http.response.OrderDetailResponse;
import com.brarivio.pay.http.response.PayResponse;
import com.brarivio.pay.http.response.ProductItem;
import com.brarivio.pay.http.response.ProductListResponse;
import com.brarivio.pay.http.response.SignCertResponse;
import com.brarivio.pay.http.response.TokenResponse;
import com.brarivio.pay.util.DateUtils;
import com.brarivio.pay.util.EditTextUtil;
import com.brarivio.pay.util.StringUtils2;
import com.brarivio.pay.util.UserInfoStore;
import com.brarivio.pay.view.CustomGridView;
import com.brarivio.pay.view.dialog.PayPasswordPopup;
import com.brarivio.pay.view.dialog.SmsCodeDialog2;
import com.google.gson.Gson;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;
import org.json.JSONException;
import org.json.JSONObject;

@EActivity(com.brarivio.pay.R.layout.activity_mob_recharge_new)
public class MobileRechargeActivity extends BaseActivity {

    @ViewById
    AutoCompleteTextView mobileInput;       // 手机号输入框
    @ViewById
    ImageView contactIcon;                  // 联系人
    @ViewById
    ImageView inputWrapper;                 // 包裹输入框和联系人及相应的线
    @ViewById
    Button submitButton;                    // 提交按钮
    @ViewById
    ImageView balanceIcon;                  // 用户余额
    @ViewById
    TextView regionText;                    // 地区
    @ViewById
    TextView titleText;                     // 标题
    @ViewById
    CustomGridView productGrid;             // 价格网格显示
    @ViewById
    ImageView clearButton;                  // 清空输入框的X
    @ViewById
    RelativeLayout contactLayout;           // 选择联系人的线和布局
    @ViewById
    RelativeLayout balanceLayout;            // 余额图标和布局

    // ********* 常量 **********

    @StringRes(com.brarivio.pay.R.string.yuan)
    String yuanUnit;                            // “元”
    @StringRes(com.brarivio.pay.R.string.MOB_RECHARGE_)
    String mobTitle;                            // 移动充值标题
    @StringRes(com.brarivio.pay.R.string.FLOW_RECHARGE_)
    String flowTitle;                            // 流量充值标题
    // ********* 非注入对象 **********

    private ArrayList<ProductItem> flowProducts;    // 流量产品列表
    /**
     * Stays null until the first product response arrives. refreshMobileTab treats null as not yet
     * loaded and an empty list as loaded with no products, and it only shows the no-products toast
     * in the second case.
     */
    private ArrayList<ProductItem> mobileProducts;  // 手机充值产品
    /**
     * Autocomplete adapter for the number field, declared here but given no value in the code
     * above.
     */
    AutoEditAdapter autoAdapter;                // 号码的自动补全
    List<HashMap<String, String>> productList = new ArrayList<HashMap<String, String>>();                 // 充值产品
    /**
     * mobileAdapter     手机充值选择
     * flowAdapter       流量充值选择
     */
    MobileAmountAdapter mobileAdapter;
    /**
     * Both adapters are built once in initViews, and the grid switches between them when the tab
     * changes. A selected index of -1 means no product is chosen on that tab.
     */
    MobileAmountAdapter flowAdapter;
    // 手机充值的产品
    private String[] mobileAmounts = {"30", "50", "100", "200", "300", "500"};
    //流量充值的占位产品
    private String[] flowPlaceholders = {"WAITING", "WAITING", "WAITING", "WAITING", "WAITING", "WAITING"};
    // ********* 注入对象 **********
    @ViewById
    ImageView mobileTab, flowTab;
    @ViewById
    TextView mobileTabText, flowTabText;
    @ViewById
    TextView balanceNotEnoughText,
            flowHintText, mobileHintText;

    // ********* 充值金额 **********
    String merchantId;                      // 商户号

    /**
     * Starts from the DRW_BAL extra in initViews and is replaced by onBalanceLoaded. It is
     * compared with BigDecimal.compareTo, so values such as "10" and "10.00" count as equal.
     */
    BigDecimal balance;                     // 余额

    /**
     * Read by refreshMobileTab to show the warning and keep submit disabled. It is cleared by
     * checkMobileBalance, onProductsLoaded and onClearClick.
     */
    boolean mobileBalanceShort;             // 手机余额不足
    //流量余额不足
    boolean flowBalanceShort;

    /**
     * A new dialog is built on every call to showPasswordDialog. payTypePopup points at the same
     * instance.
     */
    SmsCodeDialog2 passwordDialog;          // 支付密码弹出框

    //密码输入框
    PassGuardEdit passwordEdit;

    /**
     * Set from the order number in requestPayOrder. The payment JSON uses it as both req_id and
     * order_id.
     */
    String reqId;                           // 请求ID
    private String reqData;                 // 请求内容
    /**
     * The pay amount string from the order response. The password dialog, the result extras and
     * submitPay all reuse it, so it must be set before they run.
     */
    String totalAmount;                     // 支付金额
    private String backParam;               // 回传参数
    /**
     * Filled from the token response in showPasswordDialog and sent with the payment by submitPay.
     */
    String qrToken;                         // token令牌
    String qrMercOrderNo;
    // ********* 外部传递数据 **********

    private String carrier;
    /**
     * The order creation time from requestPayOrder, read later by buildPayOrderJson.
     */
    private String orderTime;
    /**
     * Written by startSdkPay from the chosen product's name before buildPayOrderJson is called,
     * which is why that builder can read it from the field.
     */
    private String productDesc;             // 产品描述
    /**
     * Set to "0" by onBalanceLoaded when the server sends an empty balance. onBalanceRechargeClick
     * forwards it as DRW_BAL, and it stays null until the first balance response arrives.
     */
    private String balanceText;

    // ********* 其他 **********
    /**
     * 常量
     */
    //手机充值的产品Code
    private final String mobileOrderProductCode = "800010000010011";
    //手机充值Code
    private final String mobileRechargeCode = "800010000050019";
    // 流量充值Code
    private final String flowRechargeCode = "800010000010003";

    /**
     * Holds the contact number with dashes turned into spaces. startSdkPay compares it with the
     * input after removing spaces, to decide whether the contact name goes with the order.
     */
    private String lastContactNo = "";              // 上次选择的联系人手机号码

    //移动充值余额限制
    BigDecimal mobileBalanceLimit = null;
    //流量充值余额限制
    BigDecimal flowBalanceLimit = null;

    //充值支付
    private PayPasswordPopup payTypePopup;

    private PaymentMix paymentMix = new PaymentMix();

    //组装下单请求数据
    private JSONObject buildPayJson(MobileAmount product, String backParam, String orderTime,
                                    String reqId, String totalAmount) {
        // Builds the order request for the signing call from the values passed in rather than the
        // fields. Because order_id repeats req_id, both keys carry the same order number.
        JSONObject object = new JSONObject();
        try {
            object.put("back_param", backParam);
            // The merchant name follows whichever tab is selected, so the tab must not change
            // between submitting and building this object.
            if (mobileTab.isSelected()) {
                object.put("mer_name", getString(com.brarivio.pay.R.string.MOBILE_RECHARGE));
            } else {
                object.put("mer_name", getString(com.brarivio.pay.R.string.RECHARGE_FLOW));
            }
            object.put("req_id", reqId);
            object.put("notify_url", notifyUrl);
            object.put("version", "1.0");
            object.put("total_amount", totalAmount);
            object.put("exter_invoke_ip", "");
            // user_id and usrid hold the same stored tempUserId value, and usrno holds tempUserNo.
            object.put("user_id", UserInfoStore.getUserInfo(this, "tempUserId"));
            object.put("mer_id", merchantId);
            object.put("valid_num", "1");
            object.put("show_url", Config.getMobileUrl());
            object.put("order_id", reqId);
            object.put("order_time", orderTime);
            object.put("service", "ADDirectPayment");
            object.put("usrid", UserInfoStore.getUserInfo(this, "tempUserId"));
            object.put("valid_unit", "02");
            object.put("currency", "CNY");
            object.put("product_desc", product.productName);
            object.put("usrno", UserInfoStore.getUserInfo(this, "tempUserNo"));
        } catch (JSONException e) {
            // A JSONException is only printed, so the caller receives whatever keys were put
            // before the failure.
            e.printStackTrace();
        }
        return object;
    }

    //切换移动/流量tab的选中状态
    private void selectTab(int index) {
        // Tab index 0 is mobile and 1 is flow. Every tab and label is cleared first so exactly one
        // pair is marked selected. The other methods read mobileTab.isSelected() to know which
        // kind of recharge is active.
        List<ImageView> tabs = new ArrayList<ImageView>();
        tabs.add(mobileTab);
        tabs.add(flowTab);
        List<TextView> tabTexts = new ArrayList<TextView>();
        tabTexts.add(mobileTabText);
        tabTexts.add(flowTabText);
        for (int i = 0; i < tabs.size(); i++) {
            tabs.get(i).setSelected(false);
            tabTexts.get(i).setSelected(false);
        }
        tabs.get(index).setSelected(true);
        tabTexts.get(index).setSelected(true);
    }

    //手机号输入变化：刷新输入框状态，号码满11位时查询归属地
    static void onMobileInputChanged(MobileRechargeActivity activity) {
        // mobileNo keeps the raw text, including the spaces the phone formatter inserts. The
        // space-free form is only computed further down.
        activity.mobileNo = activity.mobileInput.getText().toString();
        // An empty input resets the screen: warning hidden, white backgrounds, region cleared, and
        // both grids rebuilt from placeholders with nothing selected, so a product chosen for an
        // earlier number cannot be reused.
        if ("".equals(activity.mobileNo)) {
            activity.balanceNotEnoughText.setVisibility(View.INVISIBLE);
            activity.inputWrapper.setBackgroundColor(activity.getResources().getColor(com.brarivio.pay.R.color.white));
            activity.mobileInput.setBackgroundColor(activity.getResources().getColor(com.brarivio.pay.R.color.white));
            activity.clearButton.setVisibility(View.INVISIBLE);
            activity.regionText.setText("");
            activity.mobileAdapter.setItems(activity.buildMobileProducts());
            activity.mobileAdapter.setSelectedIndex(-1);
            activity.flowAdapter.setItems(activity.buildFlowProducts());
            activity.flowAdapter.setSelectedIndex(-1);
        } else {
            activity.mobileInput.setBackgroundColor(activity.getResources().getColor(com.brarivio.pay.R.color.gray_eeeeee));
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.clearButton.setBackgroundColor(activity.getResources().getColor(com.brarivio.pay.R.color.gray_eeeeee));
            activity.inputWrapper.setBackgroundColor(activity.getResources().getColor(com.brarivio.pay.R.color.gray_eeeeee));
        }
        // Validation and the carrier lookup both use the number with spaces removed.
        String mobile = EditTextUtil.getTextNoSpaces(activity.mobileInput);
        // 自动补全选中的记录形如 {num=...}
        if (mobile.startsWith("{num=")) {
            // An autocomplete entry arrives as text starting with "{num=". That prefix is 5
            // characters long, so substring(5, 16) keeps the 11 characters right after it as the
            // number.
            mobile = mobile.substring(5, 16);
        }
        // Only a length of exactly 11 acts. Shorter or longer text does nothing, and an
        // 11-character string that fails isMobileNumber only shows a toast.
        if (mobile.length() == 11) {
            if (!StringUtils2.isMobileNumber(mobile)) {
                activity.showToastResId(com.brarivio.pay.R.string.MOB_ILLEGLE);
            } else {
                activity.showLoading();
                // The loading indicator is shown before the lookup starts. The callback receives
                // both the activity and the number that was queried.
                ApiClient.getInstance().queryCarrier(mobile, new KeyedQueryCallback(activity, activity, mobile));
            }
        }
    }

    //提交支付
    static void submitPay(MobileRechargeActivity activity) {
        // Sends the final payment using the ids, reqId, totalAmount, sessionKey and QR token held
        // in fields. They must already be set by the earlier order and token steps.
        activity.showLoading();
        ApiClient.getInstance().submitPayment(activity.userId, activity.userNo, "1", activity.merchantId,
                activity.reqId, String.valueOf(activity.totalAmount), activity.sessionKey, activity.qrToken,
                activity.qrMercOrderNo, new RechargeResultCallback(activity, activity));
    }

    //刷新移动tab
    private void refreshMobileTab() {
        // Redraws the screen for the mobile tab. Submit is enabled only when the warning flag is
        // off, a number is entered and mobileBalanceLimit is set.
        setTitleResId(com.brarivio.pay.R.string.MOBILE_RECHARGE);
        mobileHintText.setVisibility(View.GONE);
        flowHintText.setVisibility(View.GONE);
        titleText.setText(mobTitle);
        productGrid.setAdapter(mobileAdapter);
        mobileNo = mobileInput.getText().toString();
        if (mobileBalanceShort) {
            balanceNotEnoughText.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        } else {
            balanceNotEnoughText.setVisibility(View.INVISIBLE);
            if (StringUtils2.isNotBlank(mobileNo) && mobileBalanceLimit != null) {
                submitButton.setEnabled(true);
            } else {
                submitButton.setEnabled(false);
            }
        }
        // An empty list shows the no-products toast. A null list means the products have not
        // loaded yet, so the balance check runs instead.
        if (mobileProducts != null && mobileProducts.size() == 0) {
            showToastResId(com.brarivio.pay.R.string.MOB_RECHARGE_NO_PRODUCTS);
        } else {
            checkMobileBalance();
        }
    }

    //构建移动充值产品列表
    final List<MobileAmount> buildMobileProducts() {
        // Only faceAmount is set here, as an amount plus the yuan unit, for example "30" plus
        // yuanUnit. These entries fill the grid before any real product data exists.
        List<MobileAmount> items = new ArrayList<MobileAmount>();
        for (int i = 0; i < mobileAmounts.length; i++) {
            MobileAmount product = new MobileAmount();
            product.faceAmount = mobileAmounts[i] + yuanUnit;
            items.add(product);
        }

        return items;
    }

    //构建流量充值产品列表
    final List<MobileAmount> buildFlowProducts() {
        List<MobileAmount> items = new ArrayList<MobileAmount>();
        // Flow placeholders carry only the literal face text from flowPlaceholders.
        for (int i = 0; i < flowPlaceholders.length; i++) {
            MobileAmount product = new MobileAmount();
            product.faceAmount = flowPlaceholders[i];
            items.add(product);
        }
        return items;
    }

    //组装SDK支付请求数据
    private JSONObject buildPayOrderJson() {
        // Unlike buildPayJson, reads backParam, reqId, totalAmount, orderTime and productDesc from
        // fields and takes notify_url from Config. It gives the right data only after
        // requestPayOrder and startSdkPay have filled those fields.
        JSONObject object = new JSONObject();
        try {
            object.put("back_param", backParam);
            if (mobileTab.isSelected()) {
                object.put("mer_name", getString(com.brarivio.pay.R.string.MOBILE_RECHARGE));
            } else {
                object.put("mer_name", getString(com.brarivio.pay.R.string.RECHARGE_FLOW));
            }
            object.put("req_id", reqId);
            object.put("notify_url", Config.getMobNotifyUrl(1));
            object.put("version", "1.0");
            object.put("total_amount", totalAmount);
            object.put("exter_invoke_ip", "");
            object.put("user_id", UserInfoStore.getUserInfo(this, "tempUserId"));
            object.put("mer_id", merchantId);
            object.put("valid_num", "1");
            object.put("show_url", Config.getMobileUrl());
            object.put("order_id", reqId);
            object.put("order_time", orderTime);
            object.put("service", "ADDirectPayment");
            object.put("usrid", UserInfoStore.getUserInfo(this, "tempUserId"));
            object.put("valid_unit", "02");
            object.put("currency", "CNY");
            object.put("product_desc", productDesc);
            object.put("usrno", UserInfoStore.getUserInfo(this, "tempUserNo"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

    //检查移动是否余额不足
    private void checkMobileBalance() {
        // Does nothing unless the mobile tab is active and a limit is set. When it does run,
        // balance must be non-null for compareTo.
        if (mobileTab.isSelected() && mobileBalanceLimit != null) {
            if (balance.compareTo(mobileBalanceLimit) < 0) {
                balanceNotEnoughText.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
            } else {
                balanceNotEnoughText.setVisibility(View.INVISIBLE);
                mobileBalanceShort = false;
                // The empty branch leaves the submit button as it is when the number is blank or
                // no mobile product is selected. It is only enabled when both are present.
                if (!StringUtils2.isNotBlank(mobileNo) || mobileAdapter.getSelectedIndex() == -1) {
                } else {
                    submitButton.setEnabled(true);
                }
            }
        }
    }

    //检查流量是否余额不足
    private void checkFlowBalance() {
        // Same rules as checkMobileBalance, applied to the flow tab, flowBalanceLimit and
        // flowAdapter's selection.
        if (flowTab.isSelected() && flowBalanceLimit != null) {
            if (balance.compareTo(flowBalanceLimit) < 0) {
                balanceNotEnoughText.setVisibility(View.VISIBLE);
                submitButton.setEnabled(false);
            } else {
                balanceNotEnoughText.setVisibility(View.INVISIBLE);
                flowBalanceShort = false;
                if (!StringUtils2.isNotBlank(mobileNo) || flowAdapter.getSelectedIndex() == -1) {
                } else {
                    submitButton.setEnabled(true);
                }
            }
        }
    }

    //支付结果回调
    protected final void onPayResult(PayResponse response) {

        // Copies the response code and message into the shared extras, which are then passed on to
        // ResultPayActivity.
        String code = response.getCode();
        extras.putString("tempAction", "no_again");
        extras.putString("RSP_MSG", response.getMessage());
        extras.putString("error_code", code);

        // The price is passed on as a double parsed from the totalAmount string.
        extras.putDouble("price", StringUtils2.toDouble(totalAmount));

        String char_set = response.getCharSet();
        String ret_data = response.getRetData();
        String server_cert = response.getServerCert();
        String signData = response.getSignData();
        String signType = response.getSignType();

        // The signature fields are forwarded only when ret_data is non-empty, so a response
        // without return data leaves those keys untouched in extras.
        if (ret_data != null && ret_data.length() != 0) {
            extras.putString("char_set", char_set);
            extras.putString("ret_data", ret_data);
            extras.putString("sign_data", signData);
            extras.putString("server_cert", server_cert);
            extras.putString("sign_type", signType);
        }
        // 保存充值过的号码记录
        String records = UserInfoStore.getUserInfo(this, userId + "MOB_RECORD");
        String[] recordsArray = records.split(";");

        for (int i = 0; i < recordsArray.length; i++) {
            String[] recordArray = recordsArray[i].split(",");
            if (StringUtils2.isEmpty(mobileNo)) {
                break;
            } else if (mobileNo.equals(recordArray[0])) {
                break;
            } else if (!mobileNo.equals(recordArray[0])) {
                if (i == recordsArray.length - 1) {
                    StringBuffer mobRecord = new StringBuffer(records);
                    // A missing contact name is written as an empty field, giving an entry like
                    // "B,;".
                    mobRecord.append(StringUtils2.isEmpty(mobileNo) ? "" : mobileNo).append(",");
                    mobRecord.append(StringUtils2.isEmpty(contactName) ? "" : contactName).append(";");
                    String record = mobRecord.toString();
                    UserInfoStore.saveUserInfo(this, userId + "MOB_RECORD", record);
                }
            }
        }

        extras.putString("payResult", "success");
        extras.putString("sumMoney", totalAmount);

        extras.putString("payType", "06");

        // Only the last four characters of mobileNo are shown after the prefix string.
        extras.putString(
                "phoneNum",
                getString(com.brarivio.pay.R.string.TV_PHONE_LAST)
                        + mobileNo.substring(mobileNo.length() - 4));

        // The result page is opened with request code 20.
        openPageForResult(ResultPayActivity.class, null, extras, 20);

    }

    //组装请求数据并发起SDK支付
    protected final void startSdkPay(SignCertResponse cert, MobileAmount product, String backParam,
                                     String orderTime, String amount, String reqId,
                                     String totalAmount) {

        Gson gson = new Gson();

        // A LinkedHashMap keeps insertion order, so the JSON string has its keys in the order they
        // are put. These are the same keys buildPayJson uses.
        Map<String, Object> reqMap = new LinkedHashMap<String, Object>();
        reqMap.put("back_param", backParam);
        if (mobileTab.isSelected()) {
            reqMap.put("mer_name", getString(com.brarivio.pay.R.string.MOBILE_RECHARGE));
        } else {
            reqMap.put("mer_name", getString(com.brarivio.pay.R.string.RECHARGE_FLOW));
        }
        reqMap.put("req_id", reqId);
        reqMap.put("notify_url", notifyUrl);
        reqMap.put("version", "1.0");
        reqMap.put("total_amount", totalAmount);
        reqMap.put("exter_invoke_ip", "");
        reqMap.put("user_id", UserInfoStore.getUserInfo(this, "tempUserId"));
        reqMap.put("mer_id", merchantId);
        reqMap.put("valid_num", "1");
        reqMap.put("show_url", Config.getMobileUrl());
        reqMap.put("order_id", reqId);
        reqMap.put("order_time", orderTime);
        reqMap.put("service", "ADDirectPayment");
        reqMap.put("usrid", UserInfoStore.getUserInfo(this, "tempUserId"));
        reqMap.put("valid_unit", "02");
        reqMap.put("currency", "CNY");
        // Stored in the field as well as the map so that the later buildPayOrderJson call sends
        // the same product description.
        productDesc = product.productName;
        reqMap.put("product_desc", productDesc);
        reqMap.put("usrno", UserInfoStore.getUserInfo(this, "tempUserNo"));

        // This Gson string is kept in reqData and in extras under REQDATA for later pages. The
        // network call below sends buildPayOrderJson instead.
        reqData = gson.toJson(reqMap);

        extras.putString("REQDATA", reqData);
        // The cert and sign from the signing response are kept in fields and in extras. The same
        // values also go with the request below.
        reqCert = cert.getCert();
        extras.putString("REQCERT", reqCert);
        reqSign = cert.getSign();
        extras.putString("REQSIGN", reqSign);
        extras.putString("SIGNTYPE", "RSA");

        // The number is read again from the input here, so later edits to the field change what is
        // sent as MOBNO.
        mobileNo = mobileInput.getText().toString();
        extras.putString("MOBNO", mobileNo);
        extras.putString("CARRIER", carrier);
        extras.putString("AMT", amount);
        // CONTACT_NM carries the picked contact's name only when the input equals lastContactNo,
        // spaces removed from both. Otherwise it is empty.
        if (mobileNo.replace(" ", "").equals(lastContactNo.replace(" ", ""))) {
            extras.putString("CONTACT_NM", contactName);
        } else {
            extras.putString("CONTACT_NM", "");
        }
        extras.putString("backParam", backParam);

        // The request is sent with the cert and sign from the signing step, sign type "RSA" and
        // channel "SDK".
        showLoading();
        ApiClient.getInstance()
                .sendJsonRequest(
                        userNo,
                        buildPayOrderJson(),
                        reqCert,
                        reqSign,
                        "RSA",
                        "SDK",
                        new ProductQueryCallback(this, this));
    }

    //准备支付之前到sdk处理支付
    protected final void requestPayOrder(OrderDetailResponse response,
                                         MobileAmount product) {

        // The order fields are stored in this order before anything else runs, because
        // buildPayOrderJson reads them later. The locals below repeat the same values for
        // buildPayJson and the callback.
        backParam = response.getBackParam();
        reqId = response.getOrderNo();
        totalAmount = response.getPayAmount();
        orderTime = response.getCreateTime();
        String backParam = this.backParam;
        String orderTime = response.getCreateTime();
        // amount is the order amount and totalAmount is the pay amount. Both come from the same
        // response but are passed on separately.
        String amount = response.getOrderAmount();
        String reqId = response.getOrderNo();
        String totalAmount = response.getPayAmount();


        showLoading();
        ApiClient.getInstance()
                .querySignCert(
                        buildPayJson(product, backParam, orderTime, reqId, totalAmount),
                        new SignCallback(this, this, product, backParam, orderTime, amount, reqId, totalAmount));
    }

    //产品列表加载完成
    protected final void onProductsLoaded(ProductListResponse data) {
        // Flow products come from getDataProducts and mobile products from getProducts. Each list
        // is turned into grid items of its own kind.
        flowProducts = data.getDataProducts();

        ArrayList<MobileAmount> productsFlow = new ArrayList<MobileAmount>();

        // 如果流量产品大于0
        if (flowProducts.size() > 0) {
            // Every product field is copied into an enabled grid item. The flow face text is the
            // raw price, with no unit added.
            for (int i = 0; i < flowProducts.size(); i++) {
                ProductItem pItem = flowProducts.get(i);
                MobileAmount mItem = new MobileAmount();
                mItem.faceAmount = pItem.prodPrice;
                mItem.payPrice = pItem.prodPayPrice;
                mItem.owner = pItem.prodOwner;
                mItem.corpOrg = pItem.corpOrg;
                mItem.carrier = pItem.prodCarrier;
                mItem.category = pItem.prodCategory;
                mItem.type = pItem.prodType;
                mItem.cnlPrice = pItem.prodCnlPrice;
                mItem.unit = pItem.prodUnit;
                mItem.productNo = pItem.prodNo;
                mItem.productName = pItem.prodName;
                mItem.status = pItem.prodStatus;
                mItem.enabled = true;
                productsFlow.add(mItem);
            }

            // 不足的位置用不可选的占位补齐
            for (int i = 0; i < flowPlaceholders.length - flowProducts.size(); i++) {
                // Fills up to six cells with disabled placeholders. For example, 4 products give 2
                // placeholders. With six or more products the loop does not run and nothing is
                // added.
                MobileAmount item = new MobileAmount();
                item.faceAmount = flowPlaceholders[i];
                item.enabled = false;
                productsFlow.add(item);
            }

            flowAdapter.setItems(productsFlow);
            //没有流量充值产品
        } else {
            if (flowTab.isSelected()) {
                showToastResId(com.brarivio.pay.R.string.MOB_RECHARGE_NO_PRODUCTS);
            }
            flowAdapter.setItems(buildFlowProducts());
        }
        // New products make any earlier selection and balance limit meaningless, so the selection,
        // submit button, limit and warning are all reset.
        flowAdapter.setSelectedIndex(-1);
        submitButton.setEnabled(false);

        flowBalanceLimit = null;
        balanceNotEnoughText.setVisibility(View.INVISIBLE);
        flowBalanceShort = false;
        mobileProducts = data.getProducts();
        ArrayList<MobileAmount> productsMobile = new ArrayList<MobileAmount>();

        // 手机充值产品
        if (mobileProducts.size() != 0) {
            // Walks the fixed amounts in order and takes the first product whose prodPrice equals
            // the amount text. Suppose the products are priced "30" and "100". The grid then shows
            // 30 and 100 as enabled and 50, 200, 300 and 500 as disabled.
            for (int i = 0; i < mobileAmounts.length; i++) {
                for (int j = 0; j < mobileProducts.size(); j++) {
                    ProductItem pItem = mobileProducts.get(j);
                    if (mobileAmounts[i].equals(pItem.prodPrice)) {
                        MobileAmount mItem = new MobileAmount();
                        mItem.faceAmount = pItem.prodPrice + yuanUnit;
                        mItem.payPrice = pItem.prodPayPrice;
                        mItem.owner = pItem.prodOwner;
                        mItem.corpOrg = pItem.corpOrg;
                        mItem.carrier = pItem.prodCarrier;
                        mItem.category = pItem.prodCategory;
                        mItem.type = pItem.prodType;
                        mItem.cnlPrice = pItem.prodCnlPrice;
                        mItem.unit = pItem.prodUnit;
                        mItem.productNo = pItem.prodNo;
                        mItem.productName = pItem.prodName;
                        mItem.status = pItem.prodStatus;
                        mItem.enabled = true;
                        productsMobile.add(mItem);
                        break;
                    }
                    // 该面额没有对应产品时显示为不可选
                    if (j == mobileProducts.size() - 1) {
                        // Reached only when the last product has been checked without a match, so
                        // each fixed amount adds exactly one cell.
                        MobileAmount mItem = new MobileAmount();
                        mItem.faceAmount = mobileAmounts[i] + yuanUnit;
                        mItem.enabled = false;
                        productsMobile.add(mItem);
                    }
                }
            }

            mobileAdapter.setItems(productsMobile);
            // 没有移动的充值产品
        } else {
            // 当前选中的是移动
            if (mobileTab.isSelected()) {
                showToastResId(com.brarivio.pay.R.string.MOB_RECHARGE_NO_PRODUCTS);
            }
            mobileAdapter.setItems(buildMobileProducts());
        }
        mobileAdapter.setSelectedIndex(-1);
        submitButton.setEnabled(false);
        mobileBalanceLimit = null;
        balanceNotEnoughText.setVisibility(View.INVISIBLE);
        mobileBalanceShort = false;
    }

    //确认手机归属地
    /**
     * @param response 手机归属地和运营商信息
     * @param mobileNo 手机号码
     */
    protected final void onRegionLoaded(CarrierResponse response, String mobileNo) {
        // The owner text becomes the region.
        region = response.getOwner();
        // When the region contains any of four city name strings, only its first half is kept. For
        // example, a 6-character region keeps its first 3 characters.
        if (region.contains(getString(com.brarivio.pay.R.string.beijing))
                || region.contains(getString(com.brarivio.pay.R.string.tianjin))
                || region.contains(getString(com.brarivio.pay.R.string.shanghai))
                || region.contains(getString(com.brarivio.pay.R.string.chongqing))) {
            // 如果包含北京||天津||上海||重庆
            region = region.substring(0, region.length() / 2);
        }
        carrier = response.getCarrier();

        // The region text and the carrier are shown together.
        regionText.setText(region + carrier);// 显示地区和运营商
        String nmur = region;
        String numb = mobileNo;

        // The product list is requested with the number and the region string as computed above.
        ApiClient.getInstance().queryProducts(numb, nmur, new ResultQueryCallback(this, this));
    }

    //显示支付密码输入框
    protected final void showPasswordDialog(TokenResponse data) {
        // The server time, QR token and merchant order number from the token response are put into
        // extras. qrToken is also kept for submitPay.
        String sertm = data.getHeader().serverTime;
        extras.putString("SERTM", sertm);

        qrToken = data.getToken();
        extras.putString("qr_token", qrToken);

        String qrMercordno = data.getMerchantOrderNo();
        extras.putString("qr_mercordno", qrMercordno);

        // payTypePopup points at this same dialog, so a later pay type result (code 199) updates
        // the dialog that is showing.
        passwordDialog = new SmsCodeDialog2(this);
        // The pay type chosen on the choice page (result 199) is shown on this popup.
        payTypePopup = passwordDialog;
        passwordDialog.setMobile("18");
        passwordDialog.setTitle(getString(com.brarivio.pay.R.string.ERROR_PWD_NULL));
        // The message puts the last four characters of mobileNo between two fixed strings.
        passwordDialog.setMessage(getString(com.brarivio.pay.R.string.FOR_MOB_LAST)
                + mobileNo.substring(mobileNo.length() - 4) + getString(com.brarivio.pay.R.string.TV_RECHARGE_RIGHT));
        // The amount is formatted to two decimals and followed by the yuan unit.
        passwordDialog.setTransferMoney(StringUtils2
                .formatTwoDecimals(totalAmount) + getString(com.brarivio.pay.R.string.yuan));
        passwordEdit = passwordDialog.getPasswordEdit();

        passwordDialog.bindCancel();

        passwordDialog.setPayTypeListener(new NoopClickListener(this));
        passwordDialog.setOkCallback(new PasswordConfirmListener2(this));
        passwordDialog.setListener(new PasswordInputListener(this));

        // The dialog is shown centred over the window's decor view.
        passwordDialog.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    //查询账户余额
    protected final void onBalanceLoaded(CustomerInfoResponse data) {
        // An empty balance is treated as "0". A non-numeric string makes the BigDecimal
        // constructor throw NumberFormatException.
        balanceText = StringUtils2.isEmpty(data.getBalance()) ? "0" : data.getBalance();
        balance = new BigDecimal(balanceText);
        // Both checks run, but each acts only on its own selected tab and only when its limit is
        // non-null.
        checkMobileBalance();
        checkFlowBalance();
    }

    // ********************* 内部方法 ********************************************

    @AfterViews
    final void initViews() {
        // Runs once the injected views exist. It sets up the title bar, adapters, listeners and
        // the starting tab.
        setLeftBackButton();
        setTitleTransparent();

        setRightButton(com.brarivio.pay.R.drawable.icon_title_help, new ProtocolClickListener(this));
        setRightSecondButton(new DetailsClickListener(this));

        // The same literal as mobileRechargeCode. It is sent as mer_id and passed to buyProduct.
        merchantId = "800010000050019";
        notifyUrl = Config.getMobNotifyUrl(1);


        mobileInput.setText("");

        balanceNotEnoughText.setText(Html.fromHtml(getResources().getString(
                com.brarivio.pay.R.string.TOAST_BALANCE_NOT_ENOUGH)));

        // The starting balance needs a numeric DRW_BAL string in the incoming extras. A missing
        // value makes the BigDecimal constructor fail.
        userNo = extras.getString("USRNO");
        balance = new BigDecimal(extras.getString("DRW_BAL"));

        String string = getResources().getString(com.brarivio.pay.R.string.FLOW_RECHARGE_PS);
        flowHintText.setText(Html.fromHtml(string));

        // The mobile adapter is attached first because the mobile tab is the starting tab. The
        // flow adapter is built now and attached in onFlowTabClick.
        mobileAdapter = new MobileAmountAdapter(this);
        mobileAdapter.setItems(buildMobileProducts());
        productGrid.setAdapter(mobileAdapter);

        flowAdapter = new MobileAmountAdapter(this);
        flowAdapter.setItems(buildFlowProducts());

        // selectTab must run before refreshMobileTab, because the balance check inside it only
        // acts when mobileTab is selected.
        selectTab(0);
        refreshMobileTab();
        productGrid.setOnItemClickListener(new ProductItemClickListener(this));

        // RecordLoader runs on a separate thread so loading the saved records does not block this
        // method.
        Thread recordLoader = new Thread(new RecordLoader(this));
        recordLoader.start();

        mobileInput.setOnItemClickListener(new PhoneSuggestClickListener(this));

        // A phone formatter and a text watcher are both attached to the input. Edits to the number
        // go through these listeners.
        EditTextUtil.addPhoneFormatter(mobileInput, new ReloadListener(this));
        mobileInput.addTextChangedListener(new MobTextWatcher(this));
    }

    //********************** 事件处理 ********************************
    // 充值余额

    @Click(com.brarivio.pay.R.id.balanceLayout)
    final void onBalanceRechargeClick() {
        // Passes the current balance text to the balance recharge page.
        extras.putString("DRW_BAL", balanceText);
        openPageWithExtras(RechargeInputMoneyActivity.class, null, extras, false);
    }

    //选择移动充值
    @Click(com.brarivio.pay.R.id.mobileTab)
    final void onMobileTabClick() {
        // Switches the selection to tab 0 first, then lets refreshMobileTab work out the button
        // and warning state.
        selectTab(0);
        balanceNotEnoughText.setVisibility(View.INVISIBLE);
        refreshMobileTab();
    }

    //选择流量充值
    @Click(com.brarivio.pay.R.id.flowTab)
    final void onFlowTabClick() {
        // Mirrors refreshMobileTab for the flow tab, except that the flow hint is made visible.
        selectTab(1);
        balanceNotEnoughText.setVisibility(View.INVISIBLE);
        setTitleResId(com.brarivio.pay.R.string.RECHARGE_FLOW);
        mobileHintText.setVisibility(View.GONE);
        flowHintText.setVisibility(View.VISIBLE);
        productGrid.setAdapter(flowAdapter);
        titleText.setText(flowTitle);
        mobileNo = mobileInput.getText().toString();
        if (flowBalanceShort) {
            balanceNotEnoughText.setVisibility(View.VISIBLE);
            submitButton.setEnabled(false);
        } else {

            balanceNotEnoughText.setVisibility(View.INVISIBLE);
            // Submit stays off when the number is blank or flowBalanceLimit is null.
            if (!StringUtils2.isNotBlank(mobileNo) || flowBalanceLimit == null) {

                submitButton.setEnabled(false);
            } else {
                submitButton.setEnabled(true);
            }
        }
        // Null flowProducts means nothing has loaded yet and is treated like a non-empty list, so
        // only a loaded empty list shows the toast.
        if (flowProducts != null && flowProducts.size() == 0) {
            showToastResId(com.brarivio.pay.R.string.MOB_RECHARGE_NO_PRODUCTS);
        } else {
            checkFlowBalance();
        }
    }

    // 清除
    @Click(com.brarivio.pay.R.id.clearButton)
    final void onClearClick() {
        // Clears the number and resets both tabs' limits and warning flags together, so neither
        // tab keeps a stale balance warning.
        mobileInput.setText("");
        balanceNotEnoughText.setVisibility(View.INVISIBLE);
        submitButton.setEnabled(false);
        mobileBalanceShort = false;
        flowBalanceShort = false;
        mobileBalanceLimit = null;
        flowBalanceLimit = null;
    }

    // 联系人
    @Click(com.brarivio.pay.R.id.contactLayout)
    final void onContactsClick() {
        // Focus is taken off the input before the contacts page opens with request code 200.
        if (mobileInput.hasFocus()) {
            mobileInput.clearFocus();
        }
        openPageForResult(AtyContacts.class, null, extras, 200);
    }

    // 提交 下一步
    @Click(com.brarivio.pay.R.id.submitButton)
    final void onSubmitClick() {
        // Clears focus, then checks in this order: empty number, invalid number, chosen product,
        // then balance against the product's pay price.
        if (mobileInput.hasFocus()) {
            mobileInput.clearFocus();
        }
        String mobile = EditTextUtil.getTextNoSpaces(mobileInput);
        // 手机号码不可以为空
        if (StringUtils2.isEmpty(mobile)) {
            showToastResId(com.brarivio.pay.R.string.ERROR_MOB_NULL);
            // 不是手机号码
        } else if (!StringUtils2.isMobileNumber(mobile)) {
            showToastResId(com.brarivio.pay.R.string.MOB_ILLEGLE);
            //移动充值
        } else if (mobileTab.isSelected()) {
            if (mobileProduct == null) {
                showToastResId(com.brarivio.pay.R.string.MOB_CHOOSE_PRODUCT);
            } else {
                // payPrice must be a numeric string. For example, a balance of 49.50 against a pay
                // price of "50" compares below zero and shows the not-enough-balance toast.
                BigDecimal price = new BigDecimal(mobileProduct.payPrice);
                // 充值余额不足
                if (balance.compareTo(price) < 0) {
                    showToastResId(com.brarivio.pay.R.string.TOAST_BALANCE_NOT_ENOUGH);
                } else {

                    requestMobileRecharge(mobileProduct, mobile);
                }
            }
        } else {
            if (flowProduct == null) {
                showToastResId(com.brarivio.pay.R.string.MOB_CHOOSE_PRODUCT);
            } else {
                BigDecimal price = new BigDecimal(flowProduct.payPrice);
                // 充值余额不足
                if (balance.compareTo(price) < 0) {
                    showToastResId(com.brarivio.pay.R.string.TOAST_BALANCE_NOT_ENOUGH);
                } else {
                    requestMobileRecharge(flowProduct, mobile);
                }
            }
        }
    }

    //下单
    private void requestMobileRecharge(MobileAmount amount, String mobileNo) {
        // Places the order with the product code and the space-free number. The timestamp uses
        // yyyyMMddHHmmss, giving 14 digits. For mobile products faceAmount includes the yuan unit
        // suffix.
        showLoading();
        String productCode = amount.productNo;
        OrderCallback data = new OrderCallback(this, this, amount);

        ApiClient.getInstance().buyProduct(productCode, mobileNo, "1", amount.unit, merchantId, "CNY", amount.faceAmount, amount.payPrice, "01", DateUtils.formatDate(new Date(), "yyyyMMddHHmmss"), amount.type, data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Code 12 is passed back to this activity's caller and the screen closes. Code 201 carries
        // a chosen contact, and code 199 carries a chosen pay type.
        if (resultCode == 12) {

            setResult(resultCode);
            finish();
            // 选择了联系人
        } else if (resultCode == 201) {

            // Dashes become spaces, for example "123-4567-8901" becomes "123 4567 8901". The
            // result is kept as lastContactNo and written into the input.
            lastContactNo = data.getStringExtra("rechargeNo").trim().replace("-", " ");
            contactName = data.getStringExtra("rechargeNm").trim();
            if (StringUtils2.isNotBlank(lastContactNo)) {
                mobileInput.setText(lastContactNo);
                // The phone formatter is attached again after the contact number is set.
                EditTextUtil.addPhoneFormatter(mobileInput, new ReloadCallback(this));
            } else {
                showToast(getString(com.brarivio.pay.R.string.MOB_RECHARGE_CONTACT_NOMOB));
            }

            // 如果resultCode是199
        } else if (resultCode == 199) {
            // 如果选中的支付是01银行

            String payType = data.getStringExtra("PAIDTYP");
            // Pay type "01" shows the bank name with the last card digits in brackets. Any other
            // type shows the account-pay label. payTypePopup must already exist, which only
            // happens after showPasswordDialog.
            if (payType.equals("01")) {
                payTypePopup.setPayType(data.getStringExtra("BNKNM")
                        + getString(com.brarivio.pay.R.string.SYMBOL_BRACKET_LEFT_)
                        + data.getStringExtra("CRDNOLAST")
                        + getString(com.brarivio.pay.R.string.SYMBOL_BRACKET_RIGHT_));

            } else {
                payTypePopup.setPayType(getString(com.brarivio.pay.R.string.account_pay));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The input is cleared after super.onDestroy.
        mobileInput.setText("");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The customer info is fetched on every resume, so the balance is refreshed after
        // returning from other pages such as the balance recharge page.
        showLoading();
        ApiClient.getInstance().queryCustomerInfo(new BillQueryCallback(this, this));
    }

    /**
     * The chosen product for each tab. onSubmitClick treats null as no product chosen.
     */
    MobileAmount mobileProduct;
    MobileAmount flowProduct;
    // 回调地址
    String notifyUrl;
    /**
     * Raw input text, which may contain the formatter's spaces.
     */
    String mobileNo;                        // 手机号码
    private String region;                  // 手机所在地区
    private String contactName;             // 联系人姓名
    /**
     * Passed to submitPay with the payment.
     */
    String sessionKey;

    /**
     * Filled from the signing response in startSdkPay and reused for the request sent from there.
     */
    private String reqCert;                 // 请求证书
    private String reqSign;                 // 请求签名

}
