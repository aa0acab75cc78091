package com.brarivio.pay.activity.creditcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.ListView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.WealthActivity;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.encrypt.CreditCardModle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** Credit cards from Wealth's "repay": the entry, binding, managing and repaying from the balance. */
@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    private static final String PHONE = "13800138000";

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private static ManageCreditCardActivity manage() throws Exception {
        WealthActivity wealth = MoneySteps.wealth(PHONE);
        wealth.findViewById(R.id.tv_repay).performClick();
        return MoneySteps.next(wealth, ManageCreditCardActivity.class);
    }

    private static ListView list(ManageCreditCardActivity manage) {
        return manage.findViewById(R.id.list_card);
    }

    /** Index in the list of the user's credit card. */
    private static int creditCard(ManageCreditCardActivity manage) {
        for (int i = 0; i < manage.cardAdapter.getCount(); i++) {
            if ("0308".equals(((CreditCardModle) manage.cardAdapter.getItem(i)).getBankNo())) {
                return i;
            }
        }
        return -1;
    }

    /** Opens the repayment of the seed credit card and submits amount; returns the screen with its password popup. */
    private static NewCreditCardRepaymentActivity repay(String amount) throws Exception {
        ManageCreditCardActivity manage = manage();
        int i = creditCard(manage);
        list(manage).performItemClick(null, i, i);
        NewCreditCardRepaymentActivity repay = MoneySteps.next(manage, NewCreditCardRepaymentActivity.class);
        repay.paymentEdit.setText(amount);
        repay.submitButton.performClick();
        AppHarness.await(2000);
        repay.passwordEdit.setText("123456");
        repay.payDialog.getContentView().findViewById(R.id.btn_confirm).performClick();
        AppHarness.await(1500);
        return repay;
    }

    @Test
    public void entryWithACreditCardOpensTheManageList() throws Exception {
        ManageCreditCardActivity manage = manage();
        AppHarness.await(500);
        // The user has a debit and a credit card; the list holds the credit card alone.
        assertEquals(1, manage.cardAdapter.getCount());
        assertEquals(0, creditCard(manage));
    }

    @Test
    public void bindWithoutCardsThenOpensTheRepayment() throws Exception {
        String phone = "13500135000";
        WealthActivity wealth = MoneySteps.wealth(phone);
        wealth.findViewById(R.id.tv_repay).performClick();
        BindCreditCardActivity bind = MoneySteps.next(wealth, BindCreditCardActivity.class);
        bind.holderNameEdit.setText("孙八");
        bind.cardNumberEdit.setText("4392 2600 0099 9999");
        bind.submitButton.performClick();
        NewCreditCardRepaymentActivity repay = MoneySteps.next(bind, NewCreditCardRepaymentActivity.class);
        JSONObject card = AppHarness.server.store.find(phone).cards.get(0);
        assertEquals("4392260000999999", card.getString("CARD_NO"));
        assertEquals("0", card.getString("CARD_OWN"));
        assertEquals("0", repay.card.getCardOwner());
    }

    @Test
    public void longPressDeletesAndTapOpensTheRepayment() throws Exception {
        ManageCreditCardActivity manage = manage();
        Store.User u = AppHarness.server.store.find(PHONE);
        int i = creditCard(manage);
        JSONObject card = u.cards.get(1);
        list(manage).performItemClick(null, i, i);
        assertEquals("4392260000123453", MoneySteps.next(manage, NewCreditCardRepaymentActivity.class).cardNumber);
        list(manage).getOnItemLongClickListener().onItemLongClick(list(manage), null, i, i);
        manage.cardAdapter.getView(i, null, list(manage)).findViewById(R.id.img_delete).performClick();
        manage.deleteDialog.findViewById(R.id.btn_ok).performClick();
        AppHarness.await(1500);
        assertEquals(-1, u.cards.indexOf(card));
        assertEquals(0, manage.cardAdapter.getCount());
    }

    @Test
    public void repayFromTheBalance() throws Exception {
        Store.User u = AppHarness.server.store.find(PHONE);
        BigDecimal before = u.balance;
        NewCreditCardRepaymentActivity repay = repay("100");
        assertEquals(ResultPayActivity.class.getName(),
                MoneySteps.started(repay, ResultPayActivity.class).getComponent().getClassName());
        assertEquals(before.subtract(new BigDecimal("101.00")), u.balance);
    }

    @Test
    public void repayMoreThanTheBalanceIsRefused() throws Exception {
        BigDecimal before = AppHarness.server.store.find(PHONE).balance;
        NewCreditCardRepaymentActivity repay = repay("5000");
        assertEquals(repay.getString(R.string.ERROR_CREDIT_OTHER_WAY), ShadowToast.getTextOfLatestToast());
        assertNull(MoneySteps.started(repay, ResultPayActivity.class));
        assertEquals(before, AppHarness.server.store.find(PHONE).balance);
    }
}
