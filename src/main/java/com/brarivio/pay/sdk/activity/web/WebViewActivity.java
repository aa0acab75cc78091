/*
 * Hosts an H5 page in a WebView and answers the page's bridge calls routed through NativeModule.
 * Payment and password calls store a Runnable in pendingCallback. The result later arrives as a
 * ResultEvent on EventBus and is built into a JSON string stored in NativeModule, and the pending
 * Runnable then passes that string back to the page. Back navigation, from the toolbar or the
 * hardware key, follows the WebView history. The close button is hidden when the history is back
 * at its first entry.
 */
package com.brarivio.pay.sdk.activity.web;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.Toast;

import cn.passguard.PassGuardEdit;

import com.brarivio.pay.sdk.CertVerifyTask;
import com.brarivio.pay.sdk.LayoutIds;
import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.base.BaseActivity;
import com.brarivio.pay.sdk.http.HttpRequests;
import com.brarivio.pay.sdk.view.AuthPwdDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * WebView页面，包括点击事件操作及页面要掉用的方法，JS方法要与NativeModule调用的方法名一一对应
 */
public class WebViewActivity extends BaseActivity {

    WebView webView;
    TextView titleView;
    private TextView backView;
    TextView closeView;
    /**
     * Read from the launching intent. One fixed value changes the title, the URL and the back
     * behavior.
     */
    String merchantType = null;

    AuthPwdDialog passwordDialog;
    PassGuardEdit passwordEdit;
    /**
     * Holds only the latest Runnable. showPasswordDialog and startPayment both overwrite it, so a
     * second call before a result event arrives replaces the first callback.
     */
    private Runnable pendingCallback;

    /**
     * 在接口要给JS调用的返回结果
     *
     * @param resultCode 结果码
     * @param resultMsg  描述信息
     */
    private static String buildResultJson(String resultCode, String resultMsg) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("resultCode", resultCode);
            // The message key is resultMSG, with MSG in upper case, and the page reads the result
            // under that exact key.
            jo.put("resultMSG", resultMsg);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jo.toString();
    }

    final void goBack() {
        webView.goBack(); // goBack()表示返回webView的上一页面
        // Hides the close button when the history index reads 0 after the goBack call.
        if (webView.copyBackForwardList().getCurrentIndex() == 0) {
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * 显示加载框后发送请求
     *
     * @param activity 当前页面
     * @param params   请求参数
     */
    static void requestWithLoading(WebViewActivity activity, String params) {
        activity.showLoading();
        // Shows the loading indicator first, then sends the password verification with a
        // WebViewPayCallback built on this activity.
        HttpRequests.getInstance().verifyPayPassword(params, new WebViewPayCallback(activity, activity));
    }

    /**
     * 立即执行传入的方法
     *
     * @param runnable 要执行的方法
     */
    public static void runNow(Runnable runnable) {
        // Runs synchronously on the calling thread; nothing is posted to another thread.
        runnable.run();
    }

    /**
     * 显示支付密码框
     *
     * @param runnable 要运行的方法
     */
    public final void showPasswordDialog(Runnable runnable) {
        // Stored before the dialog opens so that a later result event can run it. passwordDialog
        // and passwordEdit are replaced with new objects on every call.
        this.pendingCallback = runnable;
        passwordDialog = new AuthPwdDialog(this);
        passwordEdit = passwordDialog.getPasswordEdit();
        passwordDialog.setTitle("支付密码验证");
        passwordDialog.setMsg("");
        passwordDialog.setOkClickListener(new WebViewPayClickListener(this));
        passwordDialog.setCancelClickListener(new WebViewCancelClickListener(this));
        passwordDialog.show();
    }

    /**
     * 查询用户信息
     *
     * @param params json格式的参数
     */
    public final void queryCustomerInfo(String params) {
        // Each field starts as an empty string. optString also gives an empty string for a missing
        // key, and if params is not valid JSON all six stay empty and the request is still sent.
        String custId = "";
        String custName = "";
        String phone = "";
        String idType = "";
        String idNo = "";
        String token = "";
        try {
            JSONObject jsonObject = new JSONObject(params);
            custId = jsonObject.optString("CUST_ID");
            custName = jsonObject.optString("CUST_NM");
            phone = jsonObject.optString("PHONE");
            idType = jsonObject.optString("ID_TYP");
            idNo = jsonObject.optString("ID_NO");
            token = jsonObject.optString("token");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The first argument is a fixed request string. The customer fields parsed from params
        // follow it, and WebViewToastListener receives the outcome.
        PaySdk.getInstance().verifyIdentity(this, "charset=02&merchantId=800010000010011&service=CustomerInfoRequest&signType=RSA&transTime=20160622110504&version=1.0&merchantSign=4CC50CF4E9598E87A907EBD8F0E98AA36D03AADB0A523ADBF04002F8F830A3153FC4285586CBDE93605BF4686CE817C47EA131D94925978AF5118C3EC6699C813574ABAF1F3EAC20452820A3F27E8B216693599B796873F835414104D4D2D97DC7A4B5D10B813412399F3D3FAB86DF350E72A78C924AB0F5DC0C5AF7E01984F0&merchantCert=308203963082027EA00302010202147E579BBC5A9B27155E8BCEF289F6E4095E928192300D06092A864886F70D01010B0500306C3126302406035504030C1DE5A4A9E5A881E8AF9AE4BFA1525341E6B58BE8AF95E794A8E688B7434131123010060355040B0C09525341E6B58BE8AF953121301F060355040A0C18E5A4A9E5A881E8AF9AE4BFA1E6B58BE8AF95E7B3BBE7BB9F310B300906035504061302434E301E170D3136303632303039323730305A170D3137303632303039323730305A305B31183016060355040A0C0FE5A4A9E5A881E8AF9AE4BFA1525341310B3009060355040B0C0252413118301606035504040C0F3830303031303030303031303031313118301606035504030C0F38303030313030303030313030313130819F300D06092A864886F70D010101050003818D003081890281810086A1AB0AF3DE1852306AB2CC91453E8B7FCA6F3633F596EFBC38A35A0A9A141A9E9A4F04A88A44E2D1F8660EEFD2D9E6F124ABBE327237A2AF436E481661AA03DA0ABDFE7BFB00AEAC3A2FC1760229B432D69325C7E9557DA1DA86CAA5B4394D64EFB174FB3D53815A6786D928F1C5FC3CC78E445B7A54C2344E25F390D147210203010001A381C43081C130090603551D1304023000300B0603551D0F0404030204F030670603551D1F0460305E305CA05AA0588656687474703A2F2F697472757364656D6F2E636F6D2F546F7043412F7075626C69632F697472757363726C3F43413D30323039413642414638384545323539414244433738363030423239393331343332334141353734301F0603551D23041830168014B46E6591914BD17BC1A09FA43E7DCF57E0B52E48301D0603551D0E041604142DDD2361D703A3FF68768DFB6356EEA06E9AEC03300D06092A864886F70D01010B05000382010100E23F4B3F20C76AB967F57A9D25A37BD85AB748EEF7792F4FDE52D70066F40BFB231D01D2B7601ED20DB4DC43EC5709818E3BF908BAC39E58AAE400D73A66F3CC3DFDF44B863EF1191B4EB8D6846DC29E4DAF63CB0E6CDBB3CC3D3353CCBA5AEBC77C6D31FF11D4378A9B4C1FA93223280B0BAA7C313EEC48370C1A4D04391AD170E7E0882E8D6F6C550C200908D1CCEB66D70755C4B8A836600A8E54A1FF66E7DF10BB30C8E12E08CEC4623E44990484210522A564B2803A7EE1E95F15004B886F5BED242BE0A0DD1BC948793853A49F94433622E0F781A8F08B98A4197A698963AADF5EEA7A15A1F49D15B1561FF2B3095CF06E26FBA05E6C3B9BAC234B2435", custId, custName, phone, idType, idNo, token, new WebViewToastListener(this));
    }

    /**
     * 发起支付
     *
     * @param params   json格式的参数
     * @param runnable 支付结果回调
     */
    public final void startPayment(String params, Runnable runnable) {
        // Saved before parsing, so even when params fails to parse the old callback is replaced,
        // yet no verification task runs.
        this.pendingCallback = runnable;
        try {
            JSONObject jsonObject = new JSONObject(params);
            String orderToken = jsonObject.optString("orderToken");
            String merchantSign = jsonObject.optString("merchantSign");

            // The verification task gets merchantSign, and its callback, WebViewPayResultListener,
            // is given this activity and the order token.
            CertVerifyTask certVerifyTask = new CertVerifyTask(activityContext, merchantSign);
            certVerifyTask
                    .setCallback(new WebViewPayResultListener(this, orderToken));
            certVerifyTask.execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.bfbpay_activity_web_view);
        Intent intent = getIntent();
        // merchantType stays null when there is no intent.
        if (intent != null) {
            merchantType = intent.getStringExtra("merchant_type");
        }
        // Registered here and unregistered in onDestroy, so ResultEvents reach onEventMainThread
        // only while this activity exists.
        EventBus.getDefault().register(this);
        // 注册JS要与NativeModule中的本地Java方法进行调用
        com.a.a.a.a().a("BFBSDKBridge").a(NativeModule.class);
        // 返回按钮
        backView = (TextView) findViewById(ViewIds.tv_back);
        titleView = (TextView) findViewById(ViewIds.tv_title);
        //关闭按钮
        closeView = (TextView) findViewById(ViewIds.tv_close);
        if ("800010000050020".equals(merchantType)) {
            // For this merchant type the title is fixed here, and WebViewChromeClient then ignores
            // the titles that pages report.
            titleView.setText("固定收益");
        }

        webView = (WebView) findViewById(ViewIds.wv_webview);
        // 获取Webview设置
        WebSettings webSetting = webView.getSettings();
        // 设置H5支持JavaScript
        webSetting.setJavaScriptEnabled(true);
        // 设置webview加载不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);

        Intent i = this.getIntent();
        String loadUrl = i.getStringExtra("URL");
        if (TextUtils.isEmpty(loadUrl)) {
            Toast.makeText(this, "URL = null", Toast.LENGTH_SHORT).show();
        }
        // The chrome client routes JS prompts to the bridge and sets titles. The page client
        // handles the loading view, the close button and link loading.
        webView.setWebChromeClient(new WebViewChromeClient(this));
        webView.setWebViewClient(new WebViewPageClient(this));
        backView.setOnClickListener(new BackButtonListener(this));//设置返回按钮
        closeView.setOnClickListener(new CloseButtonListener(this));
        if ("800010000050020".equals(merchantType)) {
            // Appended with & as the separator, so the incoming URL is expected to carry a query
            // string already.
            loadUrl += "&channel=PAY_APP";
        }
        // 打开对应的网址
        webView.loadUrl(loadUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // 返回H5支付结果到前台JS
    @Subscribe
    public void onEventMainThread(ResultEvent evt) {
        // The JSON is stored in NativeModule first because the pending Runnable reads it from
        // there. With no threadMode in @Subscribe, EventBus calls this method on the thread that
        // posted the event.
        NativeModule.setJsonResult(buildResultJson(evt.resultCode,
                evt.resultMsg));
        // pendingCallback is not cleared, so a later event runs the same Runnable again with the
        // new result.
        if (pendingCallback != null) {
            pendingCallback.run();
        }
    }

    /**
     * 重写手机“返回”键的功能，使按钮功能与webview功能保持一致
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 点击的是返回键
        boolean result = true;
        // Only the back key is handled here, and only when there is history to go back to. Other
        // keys, and back on the first page, go to the default handling, which finishes the
        // activity on back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // This follows the same rule as BackButtonListener: for the special merchant type,
            // index 1 counts as the start, so the screen closes instead of returning to entry 0.
            if ("800010000050020".equals(merchantType) && webView.copyBackForwardList().getCurrentIndex() == 1) {
                finish();
            } else {
                goBack();
            }
        } else {
            result = super.onKeyDown(keyCode, event);
        }

        return result;
    }

}
