package com.brarivio.pay.activity.email;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A user without a phone is sent to bind one after login; the SMS code (business 19) binds it. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    @Test
    public void userWithoutPhoneBindsOneAndReachesMain() throws Exception {
        String phone = "15500155100";
        Intent next = shadowOf(AppHarness.logIn("zhaoliu@company2.example", "abc12345")).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        ((TextView) bind.findViewById(R.id.register_tel)).setText(phone);
        bind.findViewById(R.id.btn_code).performClick();
        for (int i = 0; i < 200 && AppHarness.lastSms(phone) == null; i++) {
            AppHarness.await(50);
        }
        ((TextView) bind.findViewById(R.id.edt_code)).setText(AppHarness.lastSms(phone));
        bind.findViewById(R.id.next).performClick();
        for (int i = 0; i < 200 && shadowOf(bind).peekNextStartedActivity() == null; i++) {
            AppHarness.await(50);
        }
        Intent main = shadowOf(bind).getNextStartedActivity();
        assertEquals(ShadowToast.getTextOfLatestToast(), MainActivity.class.getName(), main == null ? null : main.getComponent().getClassName());
        assertEquals(phone, AppHarness.server.store.find("zhaoliu@company2.example").phone);
    }

    @Test
    public void backFromBindingClearsThePasswordTypedOnLogin() throws Exception {
        LoginActivity login = AppHarness.logIn("zhaoliu@company2.example", "abc12345");
        BindPhoneActivity bind = MoneySteps.next(login, BindPhoneActivity.class);
        bind.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        MoneySteps.back(bind, login);
        assertEquals("", ((TextView) login.findViewById(R.id.login_password)).getText().toString());
    }
}
