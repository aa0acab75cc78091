package com.brarivio.pay.activity.register.face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.Spinner;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.MainTest;
import com.brarivio.pay.activity.register.RegisterInputPhoneActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.view.dialog.RegisterTypeDialog;
import com.megvii.demo.IDCardScanActivity;
import com.megvii.demo.LivenessActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** Registration: SMS, the ID-card and face scans (refused by their licences), then behind them; and real-name verification. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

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
        while (shadowOf(a).getNextStartedActivity() != null) {
            // what earlier screens started
        }
        ShadowToast.reset();
        a.findViewById(id).performClick();
        for (int i = 0; i < 200 && shadowOf(a).peekNextStartedActivity() == null && ShadowToast.getLatestToast() == null; i++) {
            AppHarness.await(50);
        }
        AppHarness.await(50);
        return shadowOf(a).getNextStartedActivity();
    }

    /** The phone-number step asks for a code only while its agreement box is ticked. */
    @Test
    public void phoneStepNeedsTheAgreement() throws Exception {
        RegisterInputPhoneActivity input = open(RegisterInputPhoneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterInputPhoneActivity.class).putExtra("COMTO", ""));
        type(input, R.id.register_tel, "13100131000");
        input.findViewById(R.id.cb_agree).performClick();
        clickAndWait(input, R.id.get_telCode);
        assertEquals(input.getString(R.string.ERROR_CHECKBOX_NULL), ShadowToast.getTextOfLatestToast());
        assertNull(AppHarness.lastSms("13100131000"));
        input.findViewById(R.id.cb_agree).performClick();
        clickAndWait(input, R.id.get_telCode);
        assertNotNull(AppHarness.lastSms("13100131000"));
    }

    /** From the login screen's register dialog to the SMS screen, with the code asked for phone. */
    private static RegisterVerifySmsActivity smsScreen(String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.register_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        RegisterVerifySmsActivity sms = open(RegisterVerifySmsActivity.class, shadowOf(login).getNextStartedActivity());
        type(sms, R.id.btn_verfyregister_tel, phone);
        sms.findViewById(R.id.btn_loginverfy_code).performClick();
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            AppHarness.await(50);
        }
        return sms;
    }

    /** Behind the ID-card scan: the data it hands on, as the server's OCR gives it (the validity dates). */
    private static Intent afterScan(Intent idScreen) throws Exception {
        IdCardInfo info = new IdCardInfo();
        info.readFromJson(new JSONObject().put("VALID_PERIOD", "20100101-20300101"));
        return behind(idScreen, IDVerfyMsgActivity.class).putExtra("idcard_info", info);
    }

    /** The screen behind a refusing licence, with the extras of the screen before it. */
    private static Intent behind(Intent before, Class<?> screen) {
        return new Intent(before).setClassName(before.getComponent().getPackageName(), screen.getName());
    }

    @Test
    public void newPhoneRegistersBehindTheLicencesAndLogsIn() throws Exception {
        String phone = "15500155000";
        RegisterVerifySmsActivity sms = smsScreen(phone);
        type(sms, R.id.edt_verfylogin_code, AppHarness.lastSms(phone));
        Intent id = clickAndWait(sms, R.id.but_loginverfy_nextpage);
        IDVerfyActivity idScreen = open(IDVerfyActivity.class, id);
        AppHarness.await(200);
        MoneySteps.back(open(IDCardScanActivity.class, clickAndWait(idScreen, R.id.img_idverfy_view_front)), idScreen);
        clickAndWait(idScreen, R.id.btn_idverfy_telCode);
        assertEquals("请先拍摄身份证", ShadowToast.getTextOfLatestToast());
        assertFalse(idScreen.isFinishing());

        IDVerfyMsgActivity msg = open(IDVerfyMsgActivity.class, afterScan(id));
        type(msg, R.id.edt_idverfymsg_name, "周七");
        type(msg, R.id.edt_idverfymsg_idno, "11010119900307123X");
        Intent faceIntent = clickAndWait(msg, R.id.btn_idverfymsg_nextpage);
        FaceVerfyActivity face = open(FaceVerfyActivity.class, faceIntent);
        AppHarness.await(200);
        MoneySteps.back(open(LivenessActivity.class, clickAndWait(face, R.id.but_faceverfy_verfy)), face);
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());

        RegisterSetPwdActivity pwd = open(RegisterSetPwdActivity.class, behind(faceIntent, RegisterSetPwdActivity.class));
        type(pwd, R.id.login_pwd, "new12345");
        type(pwd, R.id.login_pwd_two, "new12345");
        type(pwd, R.id.pay_pwd, "pay12345");
        type(pwd, R.id.pay_pwd_two, "pay12345");
        type(pwd, R.id.secu_answer, "王芳");
        Spinner job = (Spinner) pwd.findViewById(R.id.spinner_idverfy_setpwd_job);
        job.setSelection(1);
        AppHarness.await(100);
        Intent gesture = clickAndWait(pwd, R.id.finish);
        assertEquals(RegisterSetGestureActivity.class.getName(), gesture.getComponent().getClassName());
        AppHarness.await(500);

        Store.User u = AppHarness.server.store.find(phone);
        assertEquals("pay12345", u.payPwd);
        assertEquals("11010119900307123X", u.idNo);
        ShadowToast.reset();
        assertNotNull(shadowOf(AppHarness.logIn(phone, "new12345")).getNextStartedActivity());
    }

    @Test
    public void salariedUserVerifiesRealNameBehindTheLicence() throws Exception {
        MainActivity main = MainTest.openMain("13700137000");
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_main).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        Intent idScreen = MoneySteps.started(main, IDVerfyActivity.class);
        IDVerfyMsgActivity msg = open(IDVerfyMsgActivity.class, afterScan(idScreen));
        type(msg, R.id.edt_idverfymsg_name, "王五");
        type(msg, R.id.edt_idverfymsg_idno, "440106198812203316");
        clickAndWait(msg, R.id.btn_idverfymsg_nextpage);
        assertEquals("实名认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(msg.isFinishing());
        assertEquals("1", AppHarness.server.store.find("13700137000").photoFlag);
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        String phone = "15500155001";
        RegisterVerifySmsActivity sms = smsScreen(phone);
        String code = AppHarness.lastSms(phone);
        type(sms, R.id.edt_verfylogin_code, code.equals("0000") ? "1111" : "0000");
        assertNull(clickAndWait(sms, R.id.but_loginverfy_nextpage));
        assertEquals("短信验证码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeredPhoneIsRefused() throws Exception {
        smsScreen("13800138000");
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
    }
}
