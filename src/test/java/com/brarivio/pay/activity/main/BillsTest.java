package com.brarivio.pay.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.details.DetailsAllActivity;
import com.brarivio.pay.activity.details.DetailsCommonBillActivity_;
import com.brarivio.pay.view.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;

import stubserver.Store;

/** The bills from the main screen: the pages by trade type, all bills, and one bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Taps a bill row as a person would: the row's own click target. */
    private static boolean tap(View v) {
        if (v.hasOnClickListeners()) {
            return v.performClick();
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (tap(((ViewGroup) v).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void billsListTheServersRecordsAndOpenTheirDetail() throws Exception {
        Store store = AppHarness.server.store;
        Store.User u = store.find("13800138000");
        String no = "4" + Store.now() + store.next();
        store.record(u, "4", new BigDecimal("88.00"), true, no).put("CARD_NO", "6222020200001234562")
                .put("BANK_NO", "0102").put("BANK_NAME", "中国工商银行");

        Intent afterLogin = shadowOf(AppHarness.logIn("13800138000", "abc12345")).getNextStartedActivity();
        Intent toMain = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(afterLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        AppHarness.await(500);
        main.findViewById(R.id.btn_left).performClick();
        DetailsActivity bills = MoneySteps.next(main, DetailsActivity.class);
        AppHarness.await(1500);
        ListView list = bills.listView;
        assertTrue(list.getAdapter().getCount() > 0);
        assertTrue(tap(list.getAdapter().getView(0, null, list)));
        DetailsCommonBillActivity_ detail = MoneySteps.next(bills, DetailsCommonBillActivity_.class);
        AppHarness.await(800);
        assertEquals("88.00", ((TextView) detail.findViewById(R.id.tv_amt)).getText().toString().replace("+", ""));
        assertTrue(((TextView) detail.findViewById(R.id.tv_deal_no)).getText().toString().endsWith(no));

        bills.findViewById(R.id.btn_right).performClick();
        DetailsAllActivity all = MoneySteps.next(bills, DetailsAllActivity.class);
        AppHarness.await(1500);
        assertTrue(((PullToRefreshListView) all.findViewById(R.id.listView)).getRefreshableView().getAdapter().getCount() > 0);
    }
}
