package com.brarivio.pay.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.brarivio.pay.AppHarness;
import com.brarivio.pay.R;
import com.brarivio.pay.activity.main.MainActivity;
import com.brarivio.pay.activity.main.WealthActivity;
import com.brarivio.pay.activity.register.RegisterSetGestureActivity;

import org.robolectric.Robolectric;

/** Steps the money tests share: Wealth from the main screen after login, and following screens. */
public final class MoneySteps {

    private MoneySteps() {
    }

    /** Logs phone in, skips the gesture setup, and opens Wealth from the main screen. */
    public static WealthActivity wealth(String phone) throws Exception {
        AppHarness.startServer();
        Activity login = AppHarness.logIn(phone, "abc12345");
        RegisterSetGestureActivity gesture = next(login, RegisterSetGestureActivity.class);
        gesture.findViewById(R.id.reset_btn).performClick();
        MainActivity main = next(gesture, MainActivity.class);
        AppHarness.await(500);
        main.findViewById(R.id.layout_wealth).performClick();
        return next(main, WealthActivity.class);
    }

    /** The next screen of class type that was started, or null if none comes within five seconds. */
    public static Intent started(Activity from, Class<?> type) throws Exception {
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next == null) {
                AppHarness.await(50);
            } else if (type.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Waits for the screen of class type that from started and sets it up. */
    public static <T extends Activity> T next(Activity from, Class<T> type) throws Exception {
        Intent next = started(from, type);
        assertNotNull(type.getName(), next);
        T screen = Robolectric.buildActivity(type, next).setup().get();
        AppHarness.await(300);
        return screen;
    }

    /** Hands the result that done set back to the screen that opened it. */
    public static void back(Activity done, Activity to) {
        shadowOf(to).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }
}
