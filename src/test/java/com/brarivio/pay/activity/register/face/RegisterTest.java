package com.brarivio.pay.activity.register.face;

import static org.junit.Assert.assertEquals;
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
import com.brarivio.pay.activity.login.LoginActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;
import com.brarivio.pay.entity.IdCardInfo;
import com.brarivio.pay.view.dialog.RegisterTypeDialog;
import com.megvii.demo.IDCardScanActivity;
import com.megvii.demo.LivenessActivity;

import org.json.JSONArray;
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

/** Registration: SMS, then (behind the licence check) ID, face and passwords; and real-name verification. */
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

    /** The scan step's extras: what the server's OCR gave for the blank photos (empty fields). */
    private static Intent afterScan(Intent idScreen) throws Exception {
        IdCardInfo info = new IdCardInfo();
        info.readFromJson(new JSONObject());
        return new Intent(idScreen).setClassName(idScreen.getComponent().getPackageName(),
                IDVerfyMsgActivity.class.getName()).putExtra("idcard_info", info);
    }

    /** The ID-card scan is refused while its licence is: it ends cancelled. */
    static void scanRefused(Intent idScreen) throws Exception {
        Intent scan = clickAndWait(open(IDVerfyActivity.class, idScreen), R.id.img_idverfy_view_front);
        IDCardScanActivity scanner = open(IDCardScanActivity.class, scan);
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }

    /** ID screen (name and ID typed), then the face screen: refused by liveness, then given a licensed result. */
    static FaceVerfyActivity idAndFace(Intent msgIntent, String name, String idNo) throws Exception {
        IDVerfyMsgActivity msg = open(IDVerfyMsgActivity.class, msgIntent);
        type(msg, R.id.edt_idverfymsg_name, name);
        type(msg, R.id.edt_idverfymsg_idno, idNo);
        FaceVerfyActivity face = open(FaceVerfyActivity.class, clickAndWait(msg, R.id.btn_idverfymsg_nextpage));
        AppHarness.await(200);
        Intent live = clickAndWait(face, R.id.but_faceverfy_verfy);
        LivenessActivity liveness = open(LivenessActivity.class, live);
        shadowOf(face).receiveResult(live, Activity.RESULT_OK, shadowOf(liveness).getResultIntent());
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
        JSONObject licensed = new JSONObject().put("resultcode", R.string.verify_success).put("deltaStr", "delta")
                .put("imgs", new JSONArray("['', '', '', '']")).put("image_best", "iVBORw0KGgo=");
        shadowOf(face).receiveResult(live, Activity.RESULT_OK, new Intent().putExtra("result", licensed.toString()));
        return face;
    }

    @Test
    public void newPhoneRegistersAndLogsIn() throws Exception {
        String phone = "15500155000";
        RegisterVerifySmsActivity sms = smsScreen(phone);
        type(sms, R.id.edt_verfylogin_code, AppHarness.lastSms(phone));
        Intent id = clickAndWait(sms, R.id.but_loginverfy_nextpage);
        scanRefused(id);

        FaceVerfyActivity face = idAndFace(afterScan(id), "周七", "11010119900307123X");
        RegisterSetPwdActivity pwd = open(RegisterSetPwdActivity.class, clickAndWait(face, R.id.but_faceverfy_verfy));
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
        assertEquals("01", u.authState);
        ShadowToast.reset();
        assertNotNull(shadowOf(AppHarness.logIn(phone, "new12345")).getNextStartedActivity());
    }

    @Test
    public void loggedInUserVerifiesRealName() throws Exception {
        AppHarness.logIn("13900139000", "abc12345");
        Intent idScreen = new Intent(RuntimeEnvironment.getApplication(), IDVerfyActivity.class)
                .putExtra("ishide_verifyFace_navigate", true).putExtra("IDNO", "310104198506152344")
                .putExtra("USRCNM", "李四");
        scanRefused(idScreen);
        Intent scanned = afterScan(idScreen);
        FaceVerfyActivity face = idAndFace(scanned, "李四", "310104198506152344");
        clickAndWait(face, R.id.but_faceverfy_verfy);
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        Store.User u = AppHarness.server.store.find("13900139000");
        assertEquals("1", u.photoFlag);
        assertEquals("01", u.authState);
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
