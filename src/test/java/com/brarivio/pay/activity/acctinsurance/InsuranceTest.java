package com.brarivio.pay.activity.acctinsurance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.html.HtmlProtocolBtnActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.util.DateUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.Map;

/** Account insurance from the main screen: receive it, then its order detail; the next time straight to the detail. */
@RunWith(RobolectricTestRunner.class)
public class InsuranceTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    private static MainActivity main() throws Exception {
        return main("13800138000");
    }

    private static MainActivity main(String phone) throws Exception {
        Intent afterLogin = shadowOf(AppHarness.logIn(phone, "abc12345")).getNextStartedActivity();
        Intent toMain = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtras(afterLogin);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        AppHarness.await(500);
        return main;
    }

    @Test
    public void receiveThenTheOrderDetail() throws Exception {
        MainActivity main = main();
        main.findViewById(R.id.tvSafeGround).performClick();
        AcctInsuranceReceiceActivity receive = MoneySteps.next(main, AcctInsuranceReceiceActivity.class);
        receive.findViewById(R.id.btn_submit).performClick();
        assertEquals(receive.getString(R.string.ACCT_INSUR_REC_SUCCEED), ShadowToast.getTextOfLatestToast());
        AcctInsurOrderDetailActivity order = MoneySteps.next(receive, AcctInsurOrderDetailActivity.class);
        String today = DateUtils.format(new Date(), "yyyy-MM-dd");
        assertEquals(true, ((TextView) order.findViewById(R.id.tv_start)).getText().toString().contains(today));
        order.findViewById(R.id.layout_detail).performClick();
        MoneySteps.next(order, AcctInsurDetailActivity.class);

        main.findViewById(R.id.tvSafeGround).performClick();
        MoneySteps.next(main, AcctInsurOrderDetailActivity.class);
    }

    @Test
    public void policyListShowsTheUsersPoliciesFromTheServer() throws Exception {
        MyPolicyActivity mine = policies(main());
        assertEquals(2, mine.adapter.getCount());
        assertEquals("PL8800120240301", ((Map<?, ?>) mine.adapter.getItem(0)).get("PLY_NO"));
    }

    @Test
    public void aUserWithoutPoliciesIsToldSoAndTheListStaysEmpty() throws Exception {
        MyPolicyActivity none = policies(main("13500135000"));
        assertEquals("暂无保单", ShadowToast.getTextOfLatestToast());
        assertEquals(0, none.adapter.getCount());
    }

    private static MyPolicyActivity policies(MainActivity main) throws Exception {
        main.findViewById(R.id.layout_find).performClick();
        HtmlProtocolBtnActivity page = MoneySteps.next(main, HtmlProtocolBtnActivity.class);
        page.findViewById(R.id.btn_right2).performClick();
        MyPolicyActivity policies = MoneySteps.next(page, MyPolicyActivity.class);
        AppHarness.await(1500);
        return policies;
    }
}
