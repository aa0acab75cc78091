package com.brarivio.pay.activity.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.WealthActivity;
import com.brarivio.pay.activity.result.ResultPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** Transfer from the balance (Wealth → TransferActivity) to another account and to a bank card. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private static TransferActivity open() throws Exception {
        WealthActivity wealth = MoneySteps.wealth("13800138000");
        wealth.findViewById(R.id.tv_transfer).performClick();
        return MoneySteps.next(wealth, TransferActivity.class);
    }

    /** Types the password into the open pay dialog and confirms it. */
    private static void pay(TransferActivity t) throws Exception {
        assertTrue(t.payDialog.isShowing());
        t.payDialog.getPasswordEdit().setText("123456");
        t.payDialog.getContentView().findViewById(R.id.btn_ok).performClick();
        AppHarness.await(300);
    }

    @Test
    public void toAnAccountMovesTheAmountToThePayee() throws Exception {
        Store.User me = AppHarness.server.store.find("13800138000");
        Store.User payee = AppHarness.server.store.find("13700137000");
        BigDecimal mine = me.balance;
        BigDecimal theirs = payee.balance;
        TransferActivity t = open();
        t.payeeEdit.requestFocus();
        t.payeeEdit.setText("13700137000");
        t.amountEdit.requestFocus();
        t.amountEdit.setText("10.00");
        AppHarness.await(300);
        assertEquals("*五", t.unidentifiedView.getText().toString());
        assertTrue(t.nextButton.isEnabled());
        t.nextButton.performClick();
        AppHarness.await(300);
        pay(t);
        ResultPayActivity result = MoneySteps.next(t, ResultPayActivity.class);
        assertEquals("00", result.getIntent().getStringExtra("payType"));
        assertEquals(mine.subtract(new BigDecimal("10.00")), me.balance);
        assertEquals(theirs.add(new BigDecimal("10.00")), payee.balance);
    }

    @Test
    public void toACardDebitsAmountAndFee() throws Exception {
        Store.User me = AppHarness.server.store.find("13800138000");
        BigDecimal mine = me.balance;
        TransferActivity t = open();
        t.findViewById(R.id.rl_transfer_to_card).performClick();
        EditText card = (EditText) t.findViewById(R.id.edt_card);
        card.requestFocus();
        card.setText("6222020200009876541");
        t.cardAmountEdit.requestFocus();
        t.cardAmountEdit.setText("100.00");
        AppHarness.await(300);
        t.cardNextButton.performClick();
        AppHarness.await(300);
        pay(t);
        MoneySteps.next(t, ResultPayActivity.class);
        assertEquals(mine.subtract(new BigDecimal("101.00")), me.balance);
    }

    @Test
    public void theWholeBalanceToACardIsRefusedForTheFee() throws Exception {
        Store.User me = AppHarness.server.store.find("13800138000");
        BigDecimal mine = me.balance;
        TransferActivity t = open();
        t.findViewById(R.id.rl_transfer_to_card).performClick();
        EditText card = (EditText) t.findViewById(R.id.edt_card);
        card.requestFocus();
        card.setText("6222020200009876541");
        t.cardAmountEdit.requestFocus();
        t.cardAmountEdit.setText(mine.toPlainString());
        AppHarness.await(300);
        t.cardNextButton.performClick();
        AppHarness.await(300);
        pay(t);
        assertNull(MoneySteps.started(t, ResultPayActivity.class));
        assertEquals("账户余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(mine, me.balance);
    }
}
