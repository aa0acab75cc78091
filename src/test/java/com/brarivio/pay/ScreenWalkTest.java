package com.brarivio.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brarivio.pay.view.PullToRefreshBase;
import com.brarivio.pay.view.SlidingControl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Walks from the start by touch on a phone of 360 by 740 dp: each control reached is shown, on the screen and touchable. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /** The screen being checked, for the failure's message. */
    private static String screen = "StartPageActivity";

    @Test
    public void everyControlOnTheWayInIsShownAndTakesTouches() throws Exception {
        AppHarness.startServer();
        Activity start = Robolectric.buildActivity(StartPageActivity.class).setup().get();
        assertShown(start.getWindow().getDecorView());
        ShadowLooper.idleMainLooper(8, TimeUnit.SECONDS);
        Activity guide = next(start);
        for (int page = 0; page < 3; page++) swipe(guide.findViewById(R.id.ScrollLayout));
        Activity login = tapOpens(guide, R.id.startBtn);
        for (int id : new int[] {R.id.btn_ok, R.id.btn_detail}) { // the register dialog's two ways
            tap(login.getWindow().getDecorView(), login.findViewById(R.id.register_button));
            Dialog register = ShadowDialog.getLatestDialog();
            assertShown(register.getWindow().getDecorView());
            tap(register.getWindow().getDecorView(), register.findViewById(id));
            next(login);
        }
        tapOpens(login, R.id.tv_findpwd);
        ((TextView) login.findViewById(R.id.login_tel)).setText("13800138000");
        ((TextView) login.findViewById(R.id.login_password)).setText("abc12345");
        tap(login.getWindow().getDecorView(), login.findViewById(R.id.login_button));
        for (int i = 0; i < 100 && shadowOf(login).peekNextStartedActivity() == null; i++) AppHarness.await(50);
        Activity main = tapOpens(next(login), R.id.reset_btn);
        for (Dialog shown = ShadowDialog.getLatestDialog(); shown != null && shown.isShowing(); shown = ShadowDialog.getLatestDialog()) {
            assertShown(shown.getWindow().getDecorView());
            View cancel = shown.findViewById(R.id.btn_cancel); // the guide's picture closes at a touch
            tap(shown.getWindow().getDecorView(), cancel != null ? cancel : shown.findViewById(R.id.rl_main));
        }
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertShown(main.getWindow().getDecorView());
        View container = main.findViewById(R.id.container);
        for (int id : new int[] {R.id.btn_left, R.id.btnScanCd, R.id.btnMsg, R.id.imgHead, R.id.linear_menu1}) {
            tapOpens(main, id);
        }
        TextView payment = (TextView) ((ViewGroup) container).getChildAt(7).findViewById(R.id.tv);
        assertEquals(main.getString(R.string.PAYMENT), payment.getText().toString());
        tap(main.getWindow().getDecorView(), payment);
        assertShown(next(main).getWindow().getDecorView());
        tap(main.getWindow().getDecorView(), main.findViewById(R.id.btnSwitch));
        for (int id : new int[] {R.id.layout_wealth, R.id.layout_find, R.id.layout_payment, R.id.layout_points}) {
            tapOpens(main, id);
        }
    }

    /** Builds the screen that from started, and checks it and its dialog or popup. */
    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(from.getClass().getSimpleName() + " opened nothing", intent);
        screen = intent.getComponent().getShortClassName();
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
        AppHarness.await(500);
        assertShown(a.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) assertShown(dialog.getWindow().getDecorView());
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) assertShown(popup.getContentView().getRootView());
        return a;
    }

    private static Activity tapOpens(Activity a, int id) throws Exception {
        tap(a.getWindow().getDecorView(), a.findViewById(id));
        return next(a);
    }

    private static void assertShown(View root) {
        List<String> faults = faults(root);
        assertTrue(screen + ": " + faults, faults.isEmpty());
    }

    /** A finger's touch down and up at the view's centre, through its window, the view scrolled into sight first. */
    private static void tap(View root, View v) {
        assertTrue(name(v) + " is not shown", v.isShown() && v.getWidth() > 0 && v.getHeight() > 0);
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        ShadowLooper.idleMainLooper();
        Rect r = rect(v);
        touch(root, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0);
        touch(root, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 50);
        ShadowLooper.idleMainLooper();
    }

    /** A finger's swipe to the left across the view, to its next page. */
    private static void swipe(View v) {
        Rect r = rect(v);
        for (int step = 0; step <= 4; step++) {
            touch(v.getRootView(), step == 0 ? MotionEvent.ACTION_DOWN : step == 4 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE,
                    r.right - 20 - step * 60, r.centerY(), step * 20);
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static void touch(View root, int action, float x, float y, long later) {
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + later, action, x, y, 0));
    }

    /** What a person cannot see or touch in the window of root: each as "id: fault". */
    private static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        return faults;
    }

    private static void check(View root, View v, List<String> faults) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (control(v)) {
            String fault = fault(root, v);
            if (fault != null) faults.add(name(v) + ": " + fault);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            check(root, ((ViewGroup) v).getChildAt(i), faults);
        }
    }

    /** A view that a person uses: one that takes touches, a field, or a text with words (a list's rows are the list's). */
    private static boolean control(View v) {
        if (v instanceof AbsListView || v.getParent() instanceof AbsListView) return false;
        return v.isClickable() || v instanceof EditText || (v instanceof TextView && ((TextView) v).length() > 0);
    }

    private static String fault(View root, View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) return "0 px (" + v.getWidth() + "x" + v.getHeight() + ")";
        Rect r = rect(v);
        for (View p = v; p.getParent() instanceof View; ) {
            p = (View) p.getParent();
            Rect clip = rect(p);
            boolean vertical = p instanceof ScrollView || p instanceof AbsListView || p instanceof PullToRefreshBase, horizontal = p instanceof HorizontalScrollView || p instanceof SlidingControl;
            if (!vertical && (r.top < clip.top - 1 || r.bottom > clip.bottom + 1)) return "cut or off the screen " + r + " in " + name(p) + " " + clip;
            if (!horizontal && (r.left < clip.left - 1 || r.right > clip.right + 1)) return "cut or off the screen " + r + " in " + name(p) + " " + clip;
            if (vertical || horizontal) {
                if (!clip.contains(r.centerX(), r.centerY())) return null; // scrolled out of sight: a finger scrolls to it
                break;
            }
        }
        View top = topAt(root, r.centerX(), r.centerY());
        if (top != null && !related(top, v)) return "covered by " + name(top);
        if (v.isClickable() && !(v instanceof TextView && ((TextView) v).length() > 0) && !(v instanceof EditText)
                && !shows(v)) return "no word or picture";
        if (v instanceof TextView && ((TextView) v).length() > 0 && contrast(((TextView) v).getCurrentTextColor(), background(v)) < 1.5) {
            return "text in the colour of its background";
        }
        return null;
    }

    /** The topmost view at the point that shows something or takes touches, in drawing order. */
    private static View topAt(View v, int x, int y) {
        if (v.getVisibility() != View.VISIBLE || !rect(v).contains(x, y)) return null;
        View top = v.isClickable() || v.getBackground() != null || (v instanceof TextView && ((TextView) v).length() > 0)
                || (v instanceof ImageView && ((ImageView) v).getDrawable() != null) ? v : null;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = topAt(((ViewGroup) v).getChildAt(i), x, y);
            if (inner != null) top = inner;
        }
        return top;
    }

    private static boolean related(View a, View b) {
        for (View p = a; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == b) return true;
        for (View p = b; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) if (p == a) return true;
        return false;
    }

    /** Whether the view, or a view in it, shows a word or a picture. */
    private static boolean shows(View v) {
        if (v.getBackground() != null && !(v.getBackground() instanceof ColorDrawable && ((ColorDrawable) v.getBackground()).getAlpha() == 0)) return true;
        if (v instanceof TextView && ((TextView) v).length() > 0 || v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View c = ((ViewGroup) v).getChildAt(i);
            if (c.getVisibility() == View.VISIBLE && c.getWidth() > 0 && c.getHeight() > 0 && shows(c)) return true;
        }
        return false;
    }

    /** The colour behind the view: its own or its nearest ancestor's plain background, else the light theme's white. */
    private static int background(View v) {
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            Drawable d = p.getBackground();
            if (d instanceof ColorDrawable && Color.alpha(((ColorDrawable) d).getColor()) > 0) return ((ColorDrawable) d).getColor();
            if (d instanceof GradientDrawable && ((GradientDrawable) d).getColor() != null) return ((GradientDrawable) d).getColor().getDefaultColor();
        }
        return Color.WHITE;
    }

    private static double contrast(int a, int b) {
        double la = luminance(a) + 0.05, lb = luminance(b) + 0.05;
        return Math.max(la, lb) / Math.min(la, lb);
    }

    private static double luminance(int c) {
        return 0.2126 * Color.red(c) / 255 + 0.7152 * Color.green(c) / 255 + 0.0722 * Color.blue(c) / 255;
    }

    private static Rect rect(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + v.getWidth(), at[1] + v.getHeight());
    }

    private static String name(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : v.getClass().getSimpleName();
        } catch (Exception e) {
            return v.getClass().getSimpleName();
        }
    }
}
