package com.brarivio.pay.activity.withdraw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.WealthActivity;
import com.brarivio.pay.activity.recharge.RechargeCardsActivity;
import com.brarivio.pay.activity.result.ResultPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.Store;

/** Withdraw to a bound card: the balance (type 3) and the salary (type 1, through the withdraw choice). */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Picks the first card the card list shows and types amount. */
    private static void cardAndAmount(WithdrawActivity w, String amount) throws Exception {
        w.helpLayout.performClick();
        RechargeCardsActivity cards = MoneySteps.next(w, RechargeCardsActivity.class);
        shadowOf((ListView) cards.findViewById(R.id.list_debit_card)).performItemClick(0);
        MoneySteps.back(cards, w);
        w.amountInput.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(w).setCurrentFocus(w.amountInput); // Robolectric's getCurrentFocus does not follow the focus
        w.amountInput.setText(amount);
    }

    /** Types the pay password into the popup and confirms it. */
    private static void pay(WithdrawActivity w) throws Exception {
        assertTrue(w.passwordPopup.isShowing());
        w.passwordInput.setText("123456");
        w.passwordPopup.getContentView().findViewById(R.id.btn_ok).performClick();
    }

    private static WithdrawActivity balanceWithdraw() throws Exception {
        WealthActivity wealth = MoneySteps.wealth("13800138000");
        wealth.findViewById(R.id.tv_withdraw).performClick();
        return MoneySteps.next(wealth, WithdrawActivity_.class);
    }

    @Test
    public void balanceWithdrawDebitsTheBalance() throws Exception {
        Store.User me = AppHarness.server.store.find("13800138000");
        BigDecimal before = me.balance;
        WithdrawActivity w = balanceWithdraw();
        cardAndAmount(w, "20.00");
        assertTrue(w.submitButton.isEnabled());
        w.submitButton.performClick();
        pay(w);
        ResultPayActivity result = MoneySteps.next(w, ResultPayActivity.class);
        assertEquals("01", result.getIntent().getStringExtra("payType"));
        assertEquals(before.subtract(new BigDecimal("20.00")), me.balance);
    }

    @Test
    public void moreThanTheBalanceIsRefused() throws Exception {
        WithdrawActivity w = balanceWithdraw();
        cardAndAmount(w, AppHarness.server.store.find("13800138000").balance.add(BigDecimal.ONE).toPlainString());
        assertFalse(w.submitButton.isEnabled());
        assertEquals(View.VISIBLE, w.warningText.getVisibility());
    }

    @Test
    public void salaryWithdrawBooksTheSalaryOrder() throws Exception {
        Store.User u = AppHarness.server.store.find("13700137000");
        BigDecimal before = u.balance;
        String drawn = u.payroll.getString("salaryDrawn");
        WealthActivity wealth = MoneySteps.wealth("13700137000");
        wealth.findViewById(R.id.tv_withdraw).performClick();
        WithdrawChooseActivity choose = MoneySteps.next(wealth, WithdrawChooseActivity_.class);
        ShadowDialog.getLatestDialog().dismiss();
        choose.salaryLayout.performClick();
        WithdrawActivity w = MoneySteps.next(choose, WithdrawActivity_.class);
        cardAndAmount(w, "100.00");
        assertTrue(w.submitButton.isEnabled());
        w.submitButton.performClick();
        AppHarness.await(300);
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.btn_cancel).performClick();
        pay(w);
        ResultPayActivity result = MoneySteps.next(w, ResultPayActivity.class);
        assertEquals("05", result.getIntent().getStringExtra("payType"));
        assertEquals(before.subtract(new BigDecimal("100.00")), u.balance);
        assertEquals(new BigDecimal(drawn).add(new BigDecimal("100")), new BigDecimal(u.payroll.getString("salaryDrawn")));
    }
}
