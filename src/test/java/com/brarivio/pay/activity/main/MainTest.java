package com.brarivio.pay.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.Store;

/** The main screen after logging in and skipping the gesture. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    public static MainActivity openMain() throws Exception {
        return openMain("13800138000");
    }

    /** Logs in as phone, skips the gesture setup and opens Main as the skip button does. */
    public static MainActivity openMain(String phone) throws Exception {
        Intent next = shadowOf(AppHarness.logIn(phone, "abc12345")).getNextStartedActivity();
        Activity gesture = Robolectric.buildActivity(RegisterSetGestureActivity.class, next).setup().get();
        gesture.findViewById(R.id.reset_btn).performClick();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                shadowOf(gesture).getNextStartedActivity()).setup().get();
        AppHarness.await(800);
        return main;
    }

    /** The seed user's balance as the server holds it now (other tests move money). */
    static String balance() {
        return AppHarness.server.store.find("13800138000").balance.toPlainString();
    }

    @Test
    public void mainShowsTheCustomerInfoFromTheServer() throws Exception {
        MainActivity main = openMain();
        assertEquals(balance(), main.extras.getString("DRW_BAL"));
        assertEquals(main.getString(R.string.TITLE_REAL_NM_CERTIFICATE),
                ((TextView) main.findViewById(R.id.tvRealAuth)).getText().toString());
    }

    @Test
    public void pointsGateOpensThePointsPageForAVerifiedUser() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_points).performClick();
        Intent points = shadowOf(main).getNextStartedActivity();
        assertEquals(HtmlProtocolBtnActivity.class.getName(), points.getComponent().getClassName());
        assertEquals(14, points.getIntExtra("TO_HTML", 0));
        Activity page = Robolectric.buildActivity(HtmlProtocolBtnActivity.class, points).setup().get();
        String url = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("积分商城"));
        }
    }

    /** Also on coming back to the front, as after a withdraw or recharge opened over it. */
    @Test
    public void wealthShowsTheBalanceFromTheServer() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_wealth).performClick();
        ActivityController<WealthActivity> wealth = Robolectric.buildActivity(WealthActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        AppHarness.await(800);
        assertTrue(((TextView) wealth.get().findViewById(R.id.tv_bal)).getText().toString().endsWith(balance()));
        Store.User u = AppHarness.server.store.find("13800138000");
        u.balance = u.balance.subtract(new BigDecimal("51.00"));
        wealth.pause().stop().restart().resume();
        AppHarness.await(800);
        assertTrue(((TextView) wealth.get().findViewById(R.id.tv_bal)).getText().toString().endsWith(balance()));
    }

    @Test
    public void personalCentreShowsTheBalanceAndItsMenuOpensSetting() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_right).performClick();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppHarness.await(800);
        assertTrue(((TextView) centre.findViewById(R.id.tv_balance)).getText().toString().contains(balance()));
        ListView menu = (ListView) centre.findViewById(R.id.lv_center);
        assertEquals(8, menu.getAdapter().getCount());
        menu.performItemClick(null, 7, 7);
        assertEquals(SettingActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void lifePaymentShowsItsBannersAndOpensTheAirTicketPage() throws Exception {
        MainActivity main = openMain();
        main.findViewById(R.id.layout_payment).performClick();
        Activity life = Robolectric.buildActivity(LifePaymentActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(4, ((ViewPager) life.findViewById(R.id.viewpager)).getAdapter().getCount());
        life.findViewById(R.id.tv_airticket).performClick();
        Intent air = shadowOf(life).getNextStartedActivity();
        assertEquals(HtmlProtocolBtnActivity.class.getName(), air.getComponent().getClassName());
        assertEquals(13, air.getIntExtra("TO_HTML", 0));
    }
}
