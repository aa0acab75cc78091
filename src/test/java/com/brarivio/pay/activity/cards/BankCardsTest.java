package com.brarivio.pay.activity.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.MoneySteps;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.PersonalCenterActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import stubserver.Store;

/** My bank cards from the personal centre: the list, binding a card with the real-name check, deleting one. */
@RunWith(RobolectricTestRunner.class)
public class BankCardsTest {

    /** User with a card of a bank the server does not allow (0403) and one of 0104; changes are undone. */
    private static final String PHONE = "13600136000";

    @Before
    public void startServer() throws Exception {
        AppHarness.startServer();
    }

    /** Logs in and skips the gesture setup; returns the intent of Main. */
    static Intent main(String phone) throws Exception {
        RegisterSetGestureActivity gesture = MoneySteps.next(AppHarness.logIn(phone, "abc12345"), RegisterSetGestureActivity.class);
        gesture.findViewById(R.id.reset_btn).performClick();
        return MoneySteps.started(gesture, MainActivity.class);
    }

    /**
     * Personal centre (opened by Main with its extras), item 2. The centre learns the real-name
     * state when it comes back to the front, so the user leaves it once first.
     */
    static BankCardsActivity cards(String phone) throws Exception {
        ActivityController<PersonalCenterActivity> controller = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent().putExtras(main(phone).getExtras())).setup();
        controller.pause().stop().restart().start().resume();
        PersonalCenterActivity centre = controller.get();
        AppHarness.await(500);
        ListView items = centre.findViewById(R.id.lv_center);
        items.performItemClick(null, 2, 2);
        BankCardsActivity cards = MoneySteps.next(centre, BankCardsActivity.class);
        AppHarness.await(500);
        return cards;
    }

    private static String lastDigits(BankCardsActivity cards, int i) {
        return (String) ((Map) cards.boundAdapter.getItem(i)).get("CRDNOLAST");
    }

    @Test
    public void listShowsTheServersCards() throws Exception {
        BankCardsActivity cards = cards(PHONE);
        List<JSONObject> mine = AppHarness.server.store.find(PHONE).cards;
        assertEquals(mine.size(), cards.boundCardList.getAdapter().getCount());
        for (int i = 0; i < mine.size(); i++) {
            assertEquals(mine.get(i).getString("CARD_NO").substring(12), lastDigits(cards, i));
        }
    }

    @Test
    public void deleteAfterThePayPassword() throws Exception {
        BankCardsActivity cards = cards(PHONE);
        Store.User u = AppHarness.server.store.find(PHONE);
        int last = u.cards.size() - 1;
        JSONObject card = u.cards.get(last);
        cards.boundCardList.getOnItemLongClickListener().onItemLongClick(cards.boundCardList, null, last, last);
        cards.boundAdapter.getView(last, null, cards.boundCardList).findViewById(R.id.iv_right).performClick();
        cards.payPasswordInput.setText("123456");
        cards.deleteDialog.getContentView().findViewById(R.id.confirm).performClick();
        AppHarness.await(1500);
        assertEquals(last, u.cards.size());
        assertEquals(last, cards.boundAdapter.getCount());
    }

    @Test
    public void cardOfABankNotAllowedIsRefused() throws Exception {
        BankCardsActivity cards = cards(PHONE);
        cards.findViewById(R.id.btn_add).performClick();
        AuthBindCardActivity_ bind = MoneySteps.next(cards, AuthBindCardActivity_.class);
        bind.cardNoInput.setText("6221880000009999");
        bind.masterTelInput.setText(PHONE);
        bind.codeInput.setText(AppHarness.server.store.captchaText(bind.captchaId));
        bind.submitButton.performClick();
        AppHarness.await(1500);
        assertEquals(bind.getString(R.string.NOT_ALLOWED_BANKCARD), ShadowToast.getTextOfLatestToast());
        for (JSONObject c : AppHarness.server.store.find(PHONE).cards) {
            assertNotEquals("6221880000009999", c.getString("CARD_NO"));
        }
    }

    /** The unverified user binds a card behind the face check (the licence refuses), as Main's "verify" opens it. */
    @Test
    public void bindChecksTheRealNameAndStoresTheCard() throws Exception {
        String phone = "13900139000";
        AuthBindCardActivity_ bind = Robolectric.buildActivity(AuthBindCardActivity_.class,
                new Intent().putExtras(main(phone).getExtras())).setup().get();
        AppHarness.await(500);
        bind.nameInput.setText("李四");
        bind.masterIdInput.setText("310104198506152344");
        bind.cardNoInput.setText("6222 0202 0000 5555");
        bind.masterTelInput.setText(phone);
        bind.codeInput.setText(AppHarness.server.store.captchaText(bind.captchaId));
        bind.submitButton.performClick();
        AppHarness.await(1500);
        View send = bind.passwordDialog.getSmsCodeView();
        long t = SystemClock.uptimeMillis();
        send.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        send.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        AppHarness.await(800);
        ((TextView) bind.passwordDialog.findViewById(R.id.edt_smscode)).setText(AppHarness.lastSms(phone));
        bind.passwordDialog.findViewById(R.id.btn_ok).performClick();
        AppHarness.await(1500);
        Store.User u = AppHarness.server.store.find(phone);
        assertEquals("02", u.authState);
        assertEquals("6222020200005555", u.cards.get(0).getString("CARD_NO"));
        assertEquals(201, shadowOf(bind).getResultCode());
    }
}
