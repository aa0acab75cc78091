package com.brarivio.pay.sdk.activity.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.sdk.PaySdk;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.web.KeyValuePair;
import com.brarivio.pay.util.UserInfoStore;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubserver.Store;

/** A merchant order paid through PaySdk.authenticateForPayment, as the scan and fee screens call it. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPayTest {

    private KeyValuePair event;

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Subscribe
    public void onEvent(KeyValuePair e) {
        event = e;
    }

    /** Logs in, starts the SDK for an order of amount and returns the payment screen it opens. */
    private PaymentInfoActivity open(String amount) throws Exception {
        Activity login = AppHarness.logIn("13800138000", "abc12345");
        String token = AppHarness.server.store.newOrder("M10001", "测试商户", amount, "商品");
        PaySdk.getInstance().authenticateForPayment(login, login, UserInfoStore.getUserInfo(login, "access_token"),
                UserInfoStore.getUserInfo(login, "tempUserId"), UserInfoStore.getUserInfo(login, "tempUserNo"), token);
        shadowOf(login).getNextStartedActivity();
        Intent next = null;
        for (int i = 0; i < 100 && (next = shadowOf(login).getNextStartedActivity()) == null; i++) {
            AppHarness.await(50);
        }
        return Robolectric.buildActivity(PaymentInfoActivity.class, next).setup().get();
    }

    @Test
    public void payDebitsTheBalanceAndShowsSuccess() throws Exception {
        Store.User u = AppHarness.server.store.find("13800138000");
        BigDecimal before = u.balance;
        PaymentInfoActivity pay = open("12.50");
        assertEquals("12.50元", ((TextView) pay.findViewById(ViewIds.tv_payment_info_amount)).getText().toString());
        pay.findViewById(ViewIds.btn_payment_info_next_step).performClick();
        assertTrue(pay.passwordDialog.isShowing());
        pay.passwordEdit.setText("123456");
        pay.passwordDialog.findViewById(ViewIds.btn_ok).performClick();
        Intent done = null;
        for (int i = 0; i < 100 && (done = shadowOf(pay).getNextStartedActivity()) == null; i++) {
            AppHarness.await(50);
        }
        assertEquals(SucessPayActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(before.subtract(new BigDecimal("12.50")), u.balance);
        SucessPayActivity ok = Robolectric.buildActivity(SucessPayActivity.class, done).setup().get();
        EventBus.getDefault().register(this);
        ok.findViewById(ViewIds.btn_finish).performClick();
        EventBus.getDefault().unregister(this);
        assertEquals("FINISH", event.value);
    }

    @Test
    public void tooLittleBalanceShowsThePopupInstead() throws Exception {
        PaymentInfoActivity pay = open("5000.00");
        pay.findViewById(ViewIds.btn_payment_info_next_step).performClick();
        assertFalse(pay.passwordDialog.isShowing());
        assertNotNull(shadowOf(pay.getApplication()).getLatestPopupWindow());
    }
}
