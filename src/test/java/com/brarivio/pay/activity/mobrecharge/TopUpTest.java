package com.brarivio.pay.activity.mobrecharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.LifePaymentActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.MainTest;
import com.brarivio.pay.activity.result.ResultPayActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Store;

/** Mobile top-up (LifePayment → MobRechargeActivityNew_) and its records, against the server. */
@RunWith(RobolectricTestRunner.class)
public class TopUpTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Logs in and goes Main → Life payment → the top-up screen. */
    private static MobRechargeActivityNew_ open() throws Exception {
        MainActivity main = MainTest.openMain();
        main.findViewById(R.id.layout_payment).performClick();
        LifePaymentActivity life = MoneySteps.next(main, LifePaymentActivity.class);
        life.findViewById(R.id.tv_mobile_recharge).performClick();
        return MoneySteps.next(life, MobRechargeActivityNew_.class);
    }

    private static void typeNumber(MobRechargeActivityNew_ top, String phone) throws Exception {
        top.mobileInput.requestFocus();
        top.mobileInput.setText(phone);
        AppHarness.await(500);
    }

    @Test
    public void topUpIsPaidFromTheBalance() throws Exception {
        Store.User u = AppHarness.server.store.find("13800138000");
        BigDecimal before = u.balance;
        MobRechargeActivityNew_ top = open();
        typeNumber(top, "13912345678");
        assertEquals("北京中国移动", top.regionText.getText().toString());
        top.productGrid.performItemClick(null, 1, 1);
        assertTrue(top.submitButton.isEnabled());
        top.submitButton.performClick();
        for (int i = 0; i < 100 && top.passwordDialog == null; i++) {
            AppHarness.await(50);
        }
        assertTrue(top.passwordDialog.isShowing());
        top.passwordEdit.setText("123456");
        top.passwordDialog.getContentView().findViewById(R.id.btn_code).performClick();
        AppHarness.await(300);
        ((TextView) top.passwordDialog.getContentView().findViewById(R.id.edt_code)).setText(AppHarness.lastSms(u.phone));
        top.passwordDialog.getContentView().findViewById(R.id.btn_ok).performClick();
        ResultPayActivity result = MoneySteps.next(top, ResultPayActivity.class);
        assertEquals("06", result.getIntent().getStringExtra("payType"));
        assertEquals(before.subtract(new BigDecimal("49.75")), u.balance);
    }

    @Test
    public void recordsListTheOrderAndOpenItsDetail() throws Exception {
        MobRechargeActivityNew_ top = open();
        typeNumber(top, "13012345678");
        top.productGrid.performItemClick(null, 0, 0);
        top.submitButton.performClick();
        for (int i = 0; i < 100 && top.passwordDialog == null; i++) {
            AppHarness.await(50);
        }
        top.passwordDialog.dismiss();
        top.findViewById(R.id.btn_right2).performClick();
        MobRechargeDetailsActivity_ records = MoneySteps.next(top, MobRechargeDetailsActivity_.class);
        AppHarness.await(1000);
        assertEquals("13012345678", ((java.util.Map<?, ?>) records.adapter.getItem(0)).get("MBL_NO"));
        records.listView.performItemClick(null, 0, 0);
        MobRechargeBillDetailActivity_ detail = MoneySteps.next(records, MobRechargeBillDetailActivity_.class);
        assertEquals("13012345678", detail.mobText.getText().toString());
        assertEquals("29.80", detail.payAmtText.getText().toString());
        assertEquals("处理中", detail.resultText.getText().toString());
    }

    @Test
    public void aNumberOfNoKnownCarrierIsRefused() throws Exception {
        MobRechargeActivityNew_ top = open();
        typeNumber(top, "17012345678");
        assertEquals("无法识别该号码的运营商", ShadowToast.getTextOfLatestToast());
        assertEquals("", top.regionText.getText().toString());
        assertFalse(top.submitButton.isEnabled());
    }
}
