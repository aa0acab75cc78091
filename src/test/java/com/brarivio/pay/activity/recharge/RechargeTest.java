package com.brarivio.pay.activity.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ListView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.WealthActivity;
import com.brarivio.pay.activity.result.ResultPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** Recharge from a bound card (Wealth → RechargeInputMoneyActivity): pay password, SMS code 15, order. */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Chooses the debit card, types amount and pay password, asks for the SMS and returns the dialog. */
    private static Dialog upToSms(RechargeInputMoneyActivity r) throws Exception {
        r.cardInfoText.performClick();
        RechargeCardsActivity cards = MoneySteps.next(r, RechargeCardsActivity.class);
        ListView list = cards.findViewById(R.id.list_debit_card);
        assertEquals(1, list.getAdapter().getCount());
        shadowOf(list).performItemClick(0);
        MoneySteps.back(cards, r);
        r.amountEdit.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(r).setCurrentFocus(r.amountEdit); // Robolectric's getCurrentFocus does not follow the focus
        r.amountEdit.setText("50.00");
        r.passwordEdit.setText("123456");
        assertTrue(r.nextButton.isEnabled());
        r.nextButton.performClick();
        AppHarness.await(500);
        Dialog sms = ShadowDialog.getLatestDialog();
        assertTrue(sms.isShowing());
        sms.findViewById(R.id.smscode_view).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        AppHarness.await(300);
        return sms;
    }

    private static RechargeInputMoneyActivity open() throws Exception {
        WealthActivity wealth = MoneySteps.wealth("13800138000");
        wealth.findViewById(R.id.tv_recharge).performClick();
        return MoneySteps.next(wealth, RechargeInputMoneyActivity.class);
    }

    @Test
    public void rechargeGrowsTheBalance() throws Exception {
        Store.User me = AppHarness.server.store.find("13800138000");
        BigDecimal before = me.balance;
        RechargeInputMoneyActivity r = open();
        Dialog sms = upToSms(r);
        ((EditText) sms.findViewById(R.id.edt_smscode)).setText(AppHarness.lastSms("13800138000"));
        sms.findViewById(R.id.btn_ok).performClick();
        ResultPayActivity result = MoneySteps.next(r, ResultPayActivity.class);
        assertEquals("02", result.getIntent().getStringExtra("payType"));
        assertEquals(before.add(new BigDecimal("50.00")), me.balance);
    }

    @Test
    public void aWrongSmsCodeIsRefused() throws Exception {
        Store.User me = AppHarness.server.store.find("13800138000");
        BigDecimal before = me.balance;
        RechargeInputMoneyActivity r = open();
        Dialog sms = upToSms(r);
        String code = AppHarness.lastSms("13800138000");
        ((EditText) sms.findViewById(R.id.edt_smscode)).setText(code.equals("0000") ? "1111" : "0000");
        sms.findViewById(R.id.btn_ok).performClick();
        assertNull(MoneySteps.started(r, ResultPayActivity.class));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(before, me.balance);
    }

    @Test
    public void anAmountAbove10000IsRefused() throws Exception {
        RechargeInputMoneyActivity r = open();
        r.cardInfoText.performClick();
        RechargeCardsActivity cards = MoneySteps.next(r, RechargeCardsActivity.class);
        shadowOf((ListView) cards.findViewById(R.id.list_debit_card)).performItemClick(0);
        MoneySteps.back(cards, r);
        r.amountEdit.setText("10000.01");
        r.passwordEdit.setText("123456");
        assertFalse(r.nextButton.isEnabled());
    }
}
