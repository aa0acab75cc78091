package com.brarivio.pay.activity.codescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.MainTest;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.pay.PaymentInfoActivity;
import com.brarivio.pay.sdk.activity.pay.SucessPayActivity;

import org.junit.Before;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.BaseCursor;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubdevice.ScanCamera;
import stubserver.Store;

/** Scan to pay (Main → MipcaActivityCapture): a code from the album or the camera, the fee screen and the SDK payment. */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING) // the pay test first: the SDK's OK button ignores taps within 3 s of the last one, in any test
public class ScanPayTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private static MipcaActivityCapture open() throws Exception {
        MainActivity main = MainTest.openMain();
        main.findViewById(R.id.btnScanCd).performClick();
        return MoneySteps.next(main, MipcaActivityCapture.class);
    }

    @Test
    public void albumCodePaysTheTypedFeeFromTheBalance() throws Exception {
        Store.User u = AppHarness.server.store.find("13800138000");
        BigDecimal before = u.balance;
        String token = AppHarness.server.store.newOrder("M10001", "测试商户", "0", "扫码付款");
        MipcaActivityCapture capture = open();
        final String path = ScanCamera.picture(capture, AppHarness.server.url() + "/scan?token=" + token);
        Uri picked = Uri.parse("content://album/1");
        shadowOf(capture.getContentResolver()).setCursor(picked, new BaseCursor() {
            @Override
            public boolean moveToFirst() {
                return true;
            }

            @Override
            public int getColumnIndex(String column) {
                return 0;
            }

            @Override
            public String getString(int column) {
                return path;
            }

            @Override
            public void close() {
            }
        });
        capture.onActivityResult(100, Activity.RESULT_OK, new Intent().setData(picked));
        FeePaymentActivity fee = MoneySteps.next(capture, FeePaymentActivity.class);
        fee.amountEdit.setText("12.50");
        fee.findViewById(R.id.btn_feepay_pay).performClick();
        PaymentInfoActivity pay = MoneySteps.next(fee, PaymentInfoActivity.class);
        pay.findViewById(ViewIds.btn_payment_info_next_step).performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(ViewIds.pay_password)).setText("123456");
        pwd.findViewById(ViewIds.btn_ok).performClick();
        SucessPayActivity done = MoneySteps.next(pay, SucessPayActivity.class);
        assertEquals(before.subtract(new BigDecimal("12.50")), u.balance);
        done.findViewById(ViewIds.btn_finish).performClick();
        assertTrue(fee.isFinishing());
    }

    @Test
    public void feeCodeOfAMerchantWithoutANameOpensTheFeeScreen() throws Exception {
        String token = AppHarness.server.store.newOrder("M10001", "", "0", "扫码付款");
        MipcaActivityCapture capture = open();
        ScanCamera.show(capture, AppHarness.server.url() + "/scan?token=" + token);
        FeePaymentActivity fee = MoneySteps.next(capture, FeePaymentActivity.class);
        assertEquals(token, fee.orderToken);
    }

    @Test
    public void anUnknownCodeIsRefused() throws Exception {
        MipcaActivityCapture capture = open();
        ScanCamera.show(capture, AppHarness.server.url() + "/scan?token=0123456789abcdef");
        for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
            AppHarness.await(50);
        }
        assertEquals(capture.getString(R.string.SCANCODE_ERROE), ShadowToast.getTextOfLatestToast());
        for (Intent next; (next = shadowOf(capture).getNextStartedActivity()) != null; ) {
            assertNotEquals(FeePaymentActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
