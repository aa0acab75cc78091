package com.brarivio.pay.sdk.activity.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.PersonalCenterActivity;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.association.AccountAssociationActivity;
import com.brarivio.pay.sdk.activity.common.ResultAccountAssociation;
import com.brarivio.pay.sdk.activity.register.SetPayPasswordActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import cn.passguard.PassGuardEdit;

/** The fixed-income page from the personal centre, and the page's calls into the app through the bridge. */
@RunWith(RobolectricTestRunner.class)
public class FixedIncomePageTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Logs in, taps the personal centre's fixed-income item and opens the page it starts. */
    private static WebViewActivity openPage() throws Exception {
        Intent afterLogin = shadowOf(AppHarness.logIn("13800138000", "abc12345")).getNextStartedActivity();
        Intent toMain = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(afterLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        AppHarness.await(500);
        main.findViewById(R.id.layout_right).performClick();
        PersonalCenterActivity center = MoneySteps.next(main, PersonalCenterActivity.class);
        AppHarness.await(300);
        ListView list = center.findViewById(R.id.lv_center);
        AppHarness.await(3000); // the item ignores a tap within 3 s of the last one (any screen's)
        list.performItemClick(list, 1, 1);
        return MoneySteps.next(center, WebViewActivity.class);
    }

    /** What the page's script sends through prompt() for native.method(params). */
    private static void call(WebViewActivity page, String method, String params) {
        com.a.a.a.a(page, page.webView, "BFBSDKBridge:" + new JSONObject(java.util.Map.of(
                "module", "native", "method", method, "params", params, "id", 1)));
    }

    /** The customer the page names, as its script holds it. */
    private static String customer(WebViewActivity page) throws Exception {
        String html;
        try (InputStream in = new URL(shadowOf(page.webView).getLastLoadedUrl()).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        return html.replaceAll("(?s).*var c=(\\{[^;]*\\});.*", "$1");
    }

    @Test
    public void personalCentreOpensTheFixedIncomePage() throws Exception {
        WebViewActivity page = openPage();
        String url = shadowOf(page.webView).getLastLoadedUrl();
        assertTrue(url, url.matches(".*/html/financial\\?tokenid=\\w+&openid=\\w+&channel=PAY_APP"));
        assertEquals("固定收益", page.titleView.getText().toString());
        assertTrue(customer(page).contains("110101199003071233"));
    }

    @Test
    public void checkUserOfAWalletHolderLinksTheAccount() throws Exception {
        WebViewActivity page = openPage();
        call(page, "BFBSDKCheckUser", customer(page));
        AccountAssociationActivity link = MoneySteps.next(page, AccountAssociationActivity.class);
        ListView accounts = link.findViewById(ViewIds.lv_account_association_account_list);
        accounts.performItemClick(accounts, 0, 0);
        link.findViewById(ViewIds.btn_account_association_do_next_step).performClick();
        android.view.View popup = shadowOf(link.getApplication()).getLatestPopupWindow().getContentView();
        ((PassGuardEdit) popup.findViewById(ViewIds.pay_password)).setText("123456");
        popup.findViewById(ViewIds.btn_ok).performClick();
        MoneySteps.next(link, ResultAccountAssociation.class);
    }

    @Test
    public void checkUserOfANewCustomerOpensAnAccount() throws Exception {
        WebViewActivity page = openPage();
        JSONObject c = new JSONObject(customer(page)).put("CUST_ID", "C77").put("PHONE", "13600136001")
                .put("CUST_NM", "王五").put("ID_NO", "440101199201011234");
        call(page, "BFBSDKCheckUser", c.toString());
        SetPayPasswordActivity set = MoneySteps.next(page, SetPayPasswordActivity.class);
        ((TextView) set.findViewById(ViewIds.pge_set_pay_password_input_pwd)).setText("654321");
        ((TextView) set.findViewById(ViewIds.pge_set_pay_password_reinput_pwd)).setText("654321");
        ((TextView) set.findViewById(ViewIds.et_set_pay_password_answer)).setText("广州");
        set.findViewById(ViewIds.btn_set_pay_password_confirm).performClick();
        AppHarness.await(1500);
        assertEquals("654321", AppHarness.server.store.find("13600136001").payPwd);
    }

    @Test
    public void verifyPayPasswordAnswersTheScript() throws Exception {
        WebViewActivity page = openPage();
        call(page, "BFBSDKVerifyPayPassword", "{}");
        page.passwordEdit.setText("123456");
        page.passwordDialog.findViewById(ViewIds.btn_ok).performClick();
        AppHarness.await(1500);
        String js = shadowOf(page.webView).getLastEvaluatedJavascript();
        assertNotNull(js);
        assertTrue(js, js.contains("000000"));
    }
}
