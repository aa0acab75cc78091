package com.brarivio.pay.activity.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.result.ResultEmailRegister;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group-employee registration: captcha, e-mail, activation mail and its resend. */
@RunWith(RobolectricTestRunner.class)
public class GroupEmployeeRegisterTest {

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** The text a person reads off the captcha the screen shows. */
    static String captchaOn(Object screen, String keyField) throws Exception {
        java.lang.reflect.Field f = screen.getClass().getDeclaredField(keyField);
        f.setAccessible(true);
        return AppHarness.server.store.captchaText((String) f.get(screen));
    }

    @Test
    public void employeeGetsTheActivationMailAndCanResendIt() throws Exception {
        String email = "sunba@company3.example";
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_detail).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        GroupEmployeeRegister register = Robolectric.buildActivity(GroupEmployeeRegister.class, next).setup().get();
        for (int i = 0; i < 200 && captchaOn(register, "codeKey") == null; i++) {
            AppHarness.await(50);
        }
        ((TextView) register.findViewById(R.id.edt_email)).setText(email);
        ((TextView) register.findViewById(R.id.edt_code)).setText(captchaOn(register, "codeKey"));
        register.findViewById(R.id.but_loginverfy_nextpage).performClick();
        for (int i = 0; i < 200 && shadowOf(register).peekNextStartedActivity() == null; i++) {
            AppHarness.await(50);
        }
        Intent result = shadowOf(register).getNextStartedActivity();
        assertEquals(ResultEmailRegister.class.getName(), result.getComponent().getClassName());
        String first = AppHarness.lastSms(email);
        assertNotNull(first);

        ResultEmailRegister done = Robolectric.buildActivity(ResultEmailRegister.class, result).setup().get();
        ShadowToast.reset();
        done.findViewById(R.id.tv_help2).performClick();
        AppHarness.await(500);
        assertEquals(done.getString(R.string.ACTIVE_EMAIL_SEND_SUCCESSFUL), ShadowToast.getTextOfLatestToast());
    }
}
