package com.brarivio.pay.activity.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.StartPageActivity;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.MainTest;
import com.brarivio.pay.activity.main.PersonalCenterActivity;
import com.brarivio.pay.activity.main.SettingActivity;
import com.brarivio.pay.base.BaseActivity;
import com.brarivio.pay.util.AppUtils;
import com.brarivio.pay.util.UserInfoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** Account management from Setting: the account state, switching account and logging out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Logs in and opens account management from Setting with the extras the login carries. */
    private static AccountManageActivity openAccount() throws Exception {
        Intent next = shadowOf(AppHarness.logIn("13800138000", "abc12345")).getNextStartedActivity();
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class,
                new Intent().putExtras(next.getExtras())).setup().get();
        setting.findViewById(R.id.rl_acctManager).performClick();
        AccountManageActivity account = Robolectric.buildActivity(AccountManageActivity.class,
                shadowOf(setting).getNextStartedActivity()).setup().get();
        AppHarness.await(500);
        return account;
    }

    @Test
    public void logOutClearsTheSessionAndTheNextStartOpensLogin() throws Exception {
        AccountManageActivity account = openAccount();
        assertEquals(account.getString(R.string.VERFY_YES),
                ((TextView) account.findViewById(R.id.tv_account_verifi)).getText().toString());
        account.findViewById(R.id.btn_exit).performClick();
        account.confirmDialog.findViewById(R.id.btn_ok).performClick();
        assertTrue(account.isFinishing());
        assertEquals("", UserInfoStore.getUserInfo(account, "access_token"));

        Context ctx = account.getApplicationContext();
        ctx.getSharedPreferences("isFirst", 0).edit().putInt("isFirst", 1).commit();
        UserInfoStore.saveUserInfo(ctx, "LOCAL_LAST_VR", String.valueOf(AppUtils.getVersionCode(ctx)));
        StartPageActivity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void switchAccountOpensLogin() throws Exception {
        BaseActivity account = openAccount();
        account.findViewById(R.id.btn_to_login).performClick();
        account.confirmDialog.findViewById(R.id.btn_ok).performClick();
        assertEquals("", UserInfoStore.getUserInfo(account, "tempUserId"));
        assertEquals(LoginActivity.class.getName(),
                shadowOf(account).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void levelFromThePersonalCentreShowsTheCustomersLevel() throws Exception {
        MainActivity main = MainTest.openMain();
        main.findViewById(R.id.layout_right).performClick();
        PersonalCenterActivity centre = Robolectric.buildActivity(PersonalCenterActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppHarness.await(500);
        centre.findViewById(R.id.ly_level).performClick();
        AccountLevelActivity level = Robolectric.buildActivity(AccountLevelActivity.class,
                shadowOf(centre).getNextStartedActivity()).setup().get();
        assertEquals("高", ((TextView) level.findViewById(R.id.tv_account_level)).getText().toString());
    }
}
