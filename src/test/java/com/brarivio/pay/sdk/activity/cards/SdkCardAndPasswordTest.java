package com.brarivio.pay.sdk.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.sdk.PayConfig;
import com.brarivio.pay.sdk.ResourceIds;
import com.brarivio.pay.sdk.ViewIds;
import com.brarivio.pay.sdk.activity.common.SmsCodeActivity;
import com.brarivio.pay.sdk.activity.pwd.FindPwdCheckWayActivity;
import com.brarivio.pay.sdk.activity.pwd.FindPwdInputPwdActivity;
import com.brarivio.pay.sdk.activity.pwd.FindPwdQuestionActivity;
import com.brarivio.pay.sdk.activity.recharge.RechargeCardsActivity;
import com.brarivio.pay.sdk.activity.register.SetPayPasswordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.Store;

/** The SDK's bind-card and find-password screens, opened as a merchant app would after authenticating the user. */
@RunWith(RobolectricTestRunner.class)
public class SdkCardAndPasswordTest {

    private Store.User user;

    @Before
    public void logIn() throws Exception {
        AppHarness.startServer();
        AppHarness.logInToSdk("13800138000", "abc12345");
        user = AppHarness.server.store.find("13800138000");
    }

    /** 添加银行卡 from the recharge cards screen, with a card number typed. */
    private static AuthBindCardActivity bindScreen() throws Exception {
        RechargeCardsActivity cards = Robolectric.buildActivity(RechargeCardsActivity.class).setup().get();
        AppHarness.await(300);
        cards.findViewById(ViewIds.btn_add_debit_cards).performClick();
        AuthBindCardActivity bind = MoneySteps.next(cards, AuthBindCardActivity.class);
        AppHarness.await(500);
        bind.cardNoEdit.setText("6222020200005555");
        return bind;
    }

    @Test
    public void bindCardStoresTheCard() throws Exception {
        int before = user.cards.size();
        // verifyIdentity leaves the holder's plain ID number here (its "merchantId")
        PayConfig.getInstance().setNotifyUrl(user.idNo);
        AuthBindCardActivity bind = bindScreen();
        bind.mobileEdit.setText(user.phone);
        bind.captchaEdit.setText(AppHarness.server.store.captchaText(bind.captchaId));
        bind.findViewById(ViewIds.btn_submit).performClick();
        AppHarness.await(1500);
        bind.sendSmsButton.performClick();
        AppHarness.await(500);
        ((TextView) bind.smsPopup.getContentView().findViewById(ViewIds.edt_smscode)).setText(AppHarness.lastSms(user.phone));
        bind.smsPopup.getContentView().findViewById(ViewIds.btn_ok).performClick();
        AppHarness.await(1000);
        assertEquals(before + 1, user.cards.size());
        assertEquals("6222020200005555", user.cards.get(before).getString("CARD_NO"));
    }

    /** An unverified holder types name and ID; a name refused as too short is read again once mended. */
    @Test
    public void bindCardReadsTheMendedName() throws Exception {
        AppHarness.logInToSdk("13900139000", "abc12345");
        Store.User other = AppHarness.server.store.find("13900139000");
        AuthBindCardActivity bind = bindScreen();
        bind.nameEdit.setText("李");
        bind.idNoEdit.setText(other.idNo);
        bind.mobileEdit.setText(other.phone);
        bind.captchaEdit.setText(AppHarness.server.store.captchaText(bind.captchaId));
        bind.findViewById(ViewIds.btn_submit).performClick();
        AppHarness.await(1500);
        assertEquals(bind.getString(ResourceIds.ERROR_NAME_LENGTH), ShadowToast.getTextOfLatestToast());
        bind.nameEdit.setText(other.name);
        bind.findViewById(ViewIds.btn_submit).performClick();
        AppHarness.await(1500);
        assertTrue(bind.smsPopup != null && bind.smsPopup.isShowing());
    }

    /** Opened without the customer it is for, the screen says so and closes. */
    @Test
    public void setPayPasswordWithoutCustomerCloses() {
        SetPayPasswordActivity set = Robolectric.buildActivity(SetPayPasswordActivity.class).setup().get();
        assertEquals("必要参数为空", ShadowToast.getTextOfLatestToast());
        assertTrue(set.isFinishing());
    }

    @Test
    public void expiryDialogLetsTheYearBeChosen() throws Exception {
        PayConfig.getInstance().setNotifyUrl(user.idNo);
        RechargeCardsActivity cards = Robolectric.buildActivity(RechargeCardsActivity.class).setup().get();
        AppHarness.await(300);
        cards.findViewById(ViewIds.btn_add_debit_cards).performClick();
        AuthBindCardActivity bind = MoneySteps.next(cards, AuthBindCardActivity.class);
        bind.expiryEdit.performClick();
        DatePicker picker = bind.findDatePicker((ViewGroup) bind.expiryDialog.getWindow().getDecorView());
        Resources system = Resources.getSystem();
        assertEquals(View.VISIBLE, picker.findViewById(system.getIdentifier("year", "id", "android")).getVisibility());
        assertEquals(View.GONE, picker.findViewById(system.getIdentifier("day", "id", "android")).getVisibility());
    }

    @Test
    public void findPayPasswordStoresTheNewOne() throws Exception {
        Intent out = new Intent().putExtra("isFromOut", true).putExtra("FLAG_FINDPWD", 1)
                .putExtra("ID_FLAG", "0").putExtra("USERID", user.loginName);
        SmsCodeActivity sms = Robolectric.buildActivity(SmsCodeActivity.class, out).setup().get();
        AppHarness.await(500);
        ((TextView) sms.findViewById(ViewIds.edt_code)).setText(AppHarness.lastSms(user.phone));
        sms.findViewById(ViewIds.btn_commit).performClick();
        FindPwdCheckWayActivity way = MoneySteps.next(sms, FindPwdCheckWayActivity.class);
        way.findViewById(ViewIds.rl_question).performClick();
        FindPwdQuestionActivity question = MoneySteps.next(way, FindPwdQuestionActivity.class);
        ((TextView) question.findViewById(ViewIds.edt_answer)).setText(user.answer);
        question.findViewById(ViewIds.btn).performClick();
        FindPwdInputPwdActivity input = MoneySteps.next(question, FindPwdInputPwdActivity.class);
        ((TextView) input.findViewById(ViewIds.edt_pwd)).setText("abcd5678");
        ((TextView) input.findViewById(ViewIds.edt_confirm)).setText("abcd5678");
        input.findViewById(ViewIds.btn).performClick();
        AppHarness.await(1500);
        assertEquals("abcd5678", user.payPwd);
    }
}
