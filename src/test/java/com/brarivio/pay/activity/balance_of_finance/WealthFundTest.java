package com.brarivio.pay.activity.balance_of_finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.result.ResultPayActivity;
import com.brarivio.pay.activity.details.DetailsBalanceActivity_;
import com.brarivio.pay.activity.details.DetailsBalanceProfitActivity_;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.PersonalCenterActivity;
import com.brarivio.pay.view.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import cn.passguard.PassGuardEdit;
import stubserver.Store;

/** The wealth fund from the personal centre: home, transfer in, transfer out, records and earnings. */
@RunWith(RobolectricTestRunner.class)
public class WealthFundTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** The start of a screen of class c by from (earlier starts left over are passed by). */
    static Intent started(Activity from, Class<? extends Activity> c) throws Exception {
        Intent i = null;
        for (int n = 0; n < 100 && (i == null || !c.getName().equals(i.getComponent().getClassName())); n++) {
            i = shadowOf(from).getNextStartedActivity();
            if (i == null) {
                AppHarness.await(50);
            }
        }
        assertNotNull(c.getName(), i);
        return i;
    }

    /** The screen of class c that from started, built as the system would. */
    static <T extends Activity> T open(Activity from, Class<T> c) throws Exception {
        return Robolectric.buildActivity(c, started(from, c)).setup().get();
    }

    private static ActivityController<BoF_MainActiviry> homeScreen;

    /** Logs in, opens the personal centre's first item (the fund) and waits for its figures. */
    private static BoF_MainActiviry home() throws Exception {
        Intent afterLogin = shadowOf(AppHarness.logIn("13800138000", "abc12345")).getNextStartedActivity();
        Intent toMain = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(afterLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        AppHarness.await(500);
        main.findViewById(R.id.layout_right).performClick();
        PersonalCenterActivity center = open(main, PersonalCenterActivity.class);
        AppHarness.await(300);
        ListView list = center.findViewById(R.id.lv_center);
        list.performItemClick(list, 0, 0);
        homeScreen = Robolectric.buildActivity(BoF_MainActiviry.class, started(center, BoF_MainActiviry.class)).setup();
        BoF_MainActiviry home = homeScreen.get();
        AppHarness.await(1000);
        return home;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types text into a screen's field as a person would, the field taking the focus. */
    private static void type(Activity a, int id, String text) {
        shadowOf(a).setCurrentFocus(a.findViewById(id)); // Robolectric's getCurrentFocus does not follow the focus
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps a screen's button that opens a pay-password popup, types the password and confirms it. */
    private static void confirm(Activity a, int buttonId) throws Exception {
        a.findViewById(buttonId).performClick();
        AppHarness.await(100);
        assertNotNull(ShadowToast.getTextOfLatestToast(), shadowOf(a.getApplication()).getLatestPopupWindow());
        View popup = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
        ((PassGuardEdit) popup.findViewById(R.id.pay_password)).setText("123456");
        popup.findViewById(R.id.btn_ok).performClick();
    }

    @Test
    public void homeShowsTheFundFromTheServer() throws Exception {
        BoF_MainActiviry home = home();
        assertTrue(text(home, R.id.tv_total_propety).matches("\\d+\\.\\d{2}"));
        assertTrue(new BigDecimal(text(home, R.id.tv_total_propety)).compareTo(new BigDecimal("4000")) > 0);
        assertTrue(new BigDecimal(text(home, R.id.tv_total_profit)).signum() > 0);
        assertTrue(text(home, R.id.tv_bill_profit).matches("\\d+\\.\\d{4}"));
    }

    @Test
    public void transferInMovesBalanceIntoTheFund() throws Exception {
        BoF_MainActiviry home = home();
        Store.User u = AppHarness.server.store.find("13800138000");
        BigDecimal before = u.balance;
        BigDecimal fund = new BigDecimal(text(home, R.id.tv_total_propety));
        // Transfer in needs customer level 3, which this seed user has.
        home.findViewById(R.id.tv_trans_in).performClick();
        BoF_TransferInActivity in = open(home, BoF_TransferInActivity.class);
        type(in, R.id.edt_amt, "100");
        in.findViewById(R.id.img_checkbox).performClick();
        confirm(in, R.id.btn_next);
        open(in, BoF_TansferInSuccessActivity.class);
        assertEquals(before.subtract(new BigDecimal("100")), u.balance);
        homeScreen.pause().resume();
        AppHarness.await(800);
        assertEquals(fund.add(new BigDecimal("100")), new BigDecimal(text(home, R.id.tv_total_propety)));
    }

    @Test
    public void transferOutMovesTheFundToTheBalance() throws Exception {
        BoF_MainActiviry home = home();
        Store.User u = AppHarness.server.store.find("13800138000");
        BigDecimal before = u.balance;
        home.findViewById(R.id.tv_trans_out).performClick();
        BoF_TransferOutActivity out = open(home, BoF_TransferOutActivity.class);
        type(out, R.id.edt_transfer_out_amount, "50");
        confirm(out, R.id.btn_sure_transfer_out);
        open(out, ResultPayActivity.class);
        assertEquals(before.add(new BigDecimal("50")), u.balance);
    }

    @Test
    public void transferOutRecordsWithNoneShowNoTransferIn() throws Exception {
        BoF_MainActiviry home = home();
        home.findViewById(R.id.layout_total_propety).performClick();
        BoF_TransferRecordActivity records = open(home, BoF_TransferRecordActivity.class);
        AppHarness.await(1000);
        assertTrue(records.listView.getAdapter().getCount() > 0);
        records.findViewById(R.id.tab_tranfer_out).performClick();
        AppHarness.await(1000);
        assertEquals(0, records.listView.getAdapter().getCount());
    }

    @Test
    public void transferOutOverTheFundIsRefused() throws Exception {
        BoF_MainActiviry home = home();
        home.findViewById(R.id.tv_trans_out).performClick();
        BoF_TransferOutActivity out = open(home, BoF_TransferOutActivity.class);
        type(out, R.id.edt_transfer_out_amount, "40000");
        confirm(out, R.id.btn_sure_transfer_out);
        AppHarness.await(1500);
        assertEquals("转出金额超过理财余额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsShowTransfersAndProfitsWithTheirDetails() throws Exception {
        BoF_MainActiviry home = home();
        home.findViewById(R.id.layout_total_profit).performClick();
        BoF_TransferRecordActivity records = open(home, BoF_TransferRecordActivity.class);
        AppHarness.await(1000);
        ListView list = records.listView;
        assertTrue(list.getAdapter().getCount() > 0);
        list.performItemClick(list, 0, 0);
        open(records, DetailsBalanceProfitActivity_.class);
        home.findViewById(R.id.layout_total_propety).performClick();
        BoF_TransferRecordActivity transfers = open(home, BoF_TransferRecordActivity.class);
        AppHarness.await(1000);
        transfers.listView.performItemClick(transfers.listView, 0, 0);
        open(transfers, DetailsBalanceActivity_.class);
        home.findViewById(R.id.iv_graph_pic).performClick();
        BofEarnDetailsActivity earn = open(home, BofEarnDetailsActivity.class);
        AppHarness.await(1000);
        earn.findViewById(R.id.rl_thousands_income).performClick();
        AppHarness.await(800);
        ListView days = ((PullToRefreshListView) earn.findViewById(R.id.ptrl_list)).getRefreshableView();
        assertEquals(30, days.getAdapter().getCount());
    }
}
