package com.brarivio.pay.sdk.activity.recharge;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.common.ResultPayActivity;
import com.brarivio.pay.sdk.activity.withdraw.WithdrawCardsActivity;
import com.brarivio.pay.sdk.activity.withdraw.WithdrawInputMoneyActivity;
import com.brarivio.pay.sdk.activity.withdraw.WithdrawMsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.math.BigDecimal;

import stubserver.Store;

/** The SDK's recharge and withdraw screens, opened as a merchant app would after authenticating the user. */
@RunWith(RobolectricTestRunner.class)
public class SdkScreensTest {

    private Store.User user;

    @Before
    public void logIn() throws Exception {
        AppHarness.startServer();
        AppHarness.logInToSdk("13800138000", "abc12345");
        user = AppHarness.server.store.find("13800138000");
    }

    /** Taps the first card of a card list screen. */
    private static void pickCard(Activity cards, int listId) throws Exception {
        AppHarness.await(300);
        ListView list = (ListView) cards.findViewById(listId);
        list.performItemClick(list.getChildAt(0), 0, 0);
    }

    @Test
    public void rechargeCreditsTheBalance() throws Exception {
        BigDecimal before = user.balance;
        RechargeCardsActivity cards = Robolectric.buildActivity(RechargeCardsActivity.class).setup().get();
        pickCard(cards, ViewIds.list_debit_card);
        RechargeInputMoneyActivity input = MoneySteps.next(cards, RechargeInputMoneyActivity.class);
        input.amountEdit.setText("100");
        input.passwordEdit.setText("123456");
        input.findViewById(ViewIds.btn_next).performClick();
        AppHarness.await(1000);
        input.sendCodeButton.performClick();
        AppHarness.await(500);
        ((TextView) input.popupView.findViewById(ViewIds.edt_smscode)).setText(AppHarness.lastSms(input.phone));
        input.popupView.findViewById(ViewIds.btn_ok).performClick();
        MoneySteps.next(input, ResultPayActivity.class);
        assertEquals(before.add(new BigDecimal("100")), user.balance);
    }

    @Test
    public void withdrawDebitsTheBalance() throws Exception {
        BigDecimal before = user.balance;
        WithdrawCardsActivity cards = Robolectric.buildActivity(WithdrawCardsActivity.class).setup().get();
        pickCard(cards, ViewIds.list_card);
        WithdrawInputMoneyActivity input = MoneySteps.next(cards, WithdrawInputMoneyActivity.class);
        ((TextView) input.findViewById(ViewIds.input_withdraw_money)).setText("50");
        input.findViewById(ViewIds.btn_withdraw_next).performClick();
        WithdrawMsgActivity msg = MoneySteps.next(input, WithdrawMsgActivity.class);
        ((TextView) msg.findViewById(ViewIds.edt_payPwd)).setText("123456");
        msg.findViewById(ViewIds.btn_commit_pay).performClick();
        MoneySteps.next(msg, ResultPayActivity.class);
        // 50.00 and the 1.00 fee
        assertEquals(before.subtract(new BigDecimal("51.00")), user.balance);
    }
}
