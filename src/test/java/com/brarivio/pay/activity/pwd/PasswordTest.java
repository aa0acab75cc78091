package com.brarivio.pay.activity.pwd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.SmsCodeActivity;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.config.Config;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.activity.result.ResultPwdActivity;
import com.brarivio.pay.util.UserInfoStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;


/** Forgot login / pay password, change password and the gesture switch, against the server. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    private static final String PHONE = "13800138000";

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    static Intent clickAndWait(Activity a, int id) throws Exception {
        return clickAndWait(a, a.findViewById(id));
    }

    static Intent clickAndWait(Activity a, View button) throws Exception {
        while (shadowOf(a).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        ShadowToast.reset();
        button.performClick();
        for (int i = 0; i < 200 && shadowOf(a).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            AppHarness.await(50);
        }
        AppHarness.await(50);
        return shadowOf(a).getNextStartedActivity();
    }

    /** Once the screen told that the code was sent, types the code the server sent and commits it. */
    static Intent smsStep(Activity sms, int codeId, int commitId) throws Exception {
        for (int i = 0; i < 200 && !sms.getString(R.string.SMS_TOS).equals(ShadowToast.getTextOfLatestToast()); i++) {
            AppHarness.await(50);
        }
        type(sms, codeId, AppHarness.lastSms(PHONE));
        return clickAndWait(sms, commitId);
    }

    /** Login screen "find" link, account with captcha, then the SMS code: the check-way screen. */
    private static FindPwdCheckWayActivity findLoginPwdCheckWay() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_tel, PHONE);
        FindPwdAccountActivity account = open(FindPwdAccountActivity.class, clickAndWait(login, R.id.tv_findpwd));
        Field key = FindPwdAccountActivity.class.getDeclaredField("sessionToken");
        key.setAccessible(true);
        for (int i = 0; i < 200 && key.get(account) == null; i++) {
            AppHarness.await(50);
        }
        type(account, R.id.edt_code, AppHarness.server.store.captchaText((String) key.get(account)));
        SmsCodeActivity sms = open(SmsCodeActivity.class, clickAndWait(account, R.id.btn_commit));
        return open(FindPwdCheckWayActivity.class, smsStep(sms, R.id.edt_code, R.id.btn_commit));
    }

    private static void typeNewPassword(Activity a, String pwd) {
        type(a, R.id.edt_pwd, pwd);
        type(a, R.id.edt_confirm, pwd);
    }

    @Test
    public void forgotLoginPasswordIsResetByTheSecurityQuestion() throws Exception {
        FindPwdCheckWayActivity way = findLoginPwdCheckWay();
        FindPwdQuestionActivity question = open(FindPwdQuestionActivity.class, clickAndWait(way, R.id.rl_question));
        assertEquals("您母亲的姓名是？", ((TextView) question.findViewById(R.id.tv_question)).getText().toString());
        type(question, R.id.edt_answer, "李梅");
        FindPwdInputPwdActivity input = open(FindPwdInputPwdActivity.class, clickAndWait(question, R.id.btn));
        typeNewPassword(input, "new98765");
        open(ResultPwdActivity.class, clickAndWait(input, R.id.btn));
        ShadowToast.reset();
        assertNull(shadowOf(AppHarness.logIn(PHONE, "abc12345")).getNextStartedActivity());
        ShadowToast.reset();
        assertNotNull(shadowOf(AppHarness.logIn(PHONE, "new98765")).getNextStartedActivity());
    }

    @Test
    public void wrongSecurityAnswerIsRefused() throws Exception {
        FindPwdQuestionActivity question = open(FindPwdQuestionActivity.class,
                clickAndWait(findLoginPwdCheckWay(), R.id.rl_question));
        type(question, R.id.edt_answer, "王芳");
        assertNull(clickAndWait(question, R.id.btn));
        assertEquals("安保问题答案错误", ShadowToast.getTextOfLatestToast());
    }

    /** Logged in, the password management screen as Setting opens it. */
    private static PwdManageActivity pwdManage() throws Exception {
        AppHarness.logIn(PHONE, "abc12345");
        UserInfoStore.saveUserInfo(RuntimeEnvironment.getApplication(), "tempUserMbl", PHONE);
        return open(PwdManageActivity.class, new Intent(RuntimeEnvironment.getApplication(), PwdManageActivity.class)
                .putExtra("USRID", PHONE).putExtra("CARDNUM", "2"));
    }

    @Test
    public void forgotPayPasswordIsResetByIdAndBankCard() throws Exception {
        PwdManageActivity manage = pwdManage();
        Config.requestTimeout = Config.sessionTimeout; // no code countdown left running by an earlier screen
        SmsCodeActivity sms = open(SmsCodeActivity.class, clickAndWait(manage, R.id.find_paypwd));
        FindPwdCheckWayActivity way = open(FindPwdCheckWayActivity.class, smsStep(sms, R.id.edt_code, R.id.btn_commit));
        FindPwdAuthCardActivity card = open(FindPwdAuthCardActivity.class, clickAndWait(way, R.id.rl_id));
        type(card, R.id.edt_id, "110101199003071233");
        type(card, R.id.edt_card, "6222020200001234562");
        FindPwdInputPwdActivity input = open(FindPwdInputPwdActivity.class, clickAndWait(card, R.id.btn));
        typeNewPassword(input, "pay98765");
        open(ResultPwdActivity.class, clickAndWait(input, R.id.btn));
        assertEquals("pay98765", AppHarness.server.store.find(PHONE).payPwd);
    }

    /** Password management's change button, the phone, the SMS code: the old and new password screen. */
    private static UpdatePwdActivity updateScreen(PwdManageActivity manage, int button) throws Exception {
        UpdatePwdInputTelNumActivity tel = open(UpdatePwdInputTelNumActivity.class, clickAndWait(manage, button));
        UpdatePwdInputTelCodeActivity code = open(UpdatePwdInputTelCodeActivity.class, clickAndWait(tel, R.id.get_telCode));
        return open(UpdatePwdActivity.class, smsStep(code, R.id.edt_code, R.id.commit));
    }

    private static Intent change(UpdatePwdActivity update, String old, String pwd) throws Exception {
        type(update, R.id.old_pwd, old);
        type(update, R.id.new_pwd, pwd);
        type(update, R.id.new_pwd_too, pwd);
        return clickAndWait(update, R.id.sure);
    }

    @Test
    public void passwordsAreChangedOnlyWithTheRightOldOne() throws Exception {
        PwdManageActivity manage = pwdManage();
        UpdatePwdActivity update = updateScreen(manage, R.id.modify_loginpwd);
        assertNull(change(update, "wrong999", "new98765"));
        assertEquals("原登录密码错误", ShadowToast.getTextOfLatestToast());
        open(ResultPwdActivity.class, change(update, "abc12345", "new98765"));
        assertEquals("new98765", AppHarness.server.store.find(PHONE).loginPwd);

        open(ResultPwdActivity.class, change(updateScreen(manage, R.id.modify_paypwd), "123456", "pay98765"));
        assertEquals("pay98765", AppHarness.server.store.find(PHONE).payPwd);
    }

    @Test
    public void gestureSwitchChecksTheLoginPasswordThenSetsOrDeletes() throws Exception {
        PwdManageActivity manage = pwdManage();
        CheckBox gesture = (CheckBox) manage.findViewById(R.id.switch1);
        gesture.performClick();
        manage.gesturePwdEdit.setText("abc12345");
        Intent set = clickAndWait(manage, manage.gestureDialog.findViewById(R.id.btn_ok));
        assertEquals(RegisterSetGestureActivity.class.getName(), set.getComponent().getClassName());
        assertEquals("3", set.getStringExtra("Gesture"));

        gesture.performClick();
        manage.gesturePwdEdit.setText("abc12345");
        clickAndWait(manage, manage.gestureDialog.findViewById(R.id.btn_ok));
        assertFalse(gesture.isChecked());
        assertEquals(View.INVISIBLE, manage.gestureLayout.getVisibility());
    }
}
