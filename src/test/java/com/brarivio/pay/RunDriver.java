package com.brarivio.pay;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import com.brarivio.pay.activity.codescan.MipcaActivityCapture;
import com.brarivio.pay.entity.IdCardInfo;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import stubdevice.PageScript;
import stubdevice.PhoneContacts;
import stubdevice.ScanCamera;
import stubserver.MerchantTill;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command's driver (./run): starts the launcher under Robolectric, reads steps from standard
 * input and prints the current screen after each. Holds no app logic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class RunDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The screen that started each one for a result; a screen started otherwise has none. */
    private final Map<Activity, Activity> starters = new HashMap<>();
    /** The code text of the last order the merchant's till made. */
    private String lastCode;
    /** Results of finished screens, kept for their starter until it comes back. */
    private final Map<Activity, List<Runnable>> pendingResults = new HashMap<>();
    /** The last screen to finish, once none is left: a request it made may still answer with a start. */
    private Activity closedBy;

    @Test
    public void run() throws Exception {
        AppHarness.startServer();
        PhoneContacts.register();
        launch();
        screen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
            try {
                step(line);
                settle();
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            toasts(toasts);
            screen();
        }
    }

    private void step(String line) throws Exception {
        String[] p = line.split(" ", 3);
        if (stack.isEmpty()) {
            if (p[0].equals("restart")) restart();
            else if (p[0].equals("wait")) pass(Long.parseLong(p[1]));
            else if (!p[0].equals("screen")) throw new IllegalStateException("the app is closed: restart opens it");
            return;
        }
        Activity a = current();
        switch (p[0]) {
            case "click": if (enabled(a, p[1])) view(a, p[1]).performClick(); break;
            case "type": type(a, view(a, p[1]), p.length > 2 ? p[2] : ""); break;
            case "item": item(view(a, p[1]), Integer.parseInt(p[2])); break;
            case "hold": hold(view(a, p[1]), Integer.parseInt(p[2])); break;
            case "touch": if (enabled(a, p[1])) touch(a, view(a, p[1])); break;
            case "draw": AppHarness.draw(view(a, p[1]), cells(line.split(" "))); break;
            case "back": back(a); break;
            case "restart": restart(); break;
            case "off": off(Long.parseLong(p[1])); break;
            case "screen": break;
            case "shot": shot(a, p[1]); break;
            case "wait": pass(Long.parseLong(p[1])); break;
            case "sms": System.out.println("sms " + p[1] + " = " + AppHarness.lastSms(p[1])); break;
            case "push": runningTask(a); AppHarness.push(a, line.substring(5)); break;
            case "order": order(line); break;
            case "scan": scan(a, p.length > 1 ? line.substring(5) : lastCode); break;
            case "open": openScreen(a, line); break;
            case "prompt": prompt(a, line.length() > 7 ? line.substring(7) : ""); break;
            case "captcha": System.out.println("captcha = " + AppHarness.server.store.lastCaptcha()); break;
            default: System.out.println("! unknown step " + p[0]);
        }
    }

    /** Starts the launcher activity, as the system does in a new process. */
    private void launch() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brarivio.pay", "com.brarivio.pay.StartPageActivity");
        open(launch, -1);
        settle();
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity starter = requestCode >= 0 && !stack.isEmpty() ? current() : null;
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        if (starter != null) starters.put(current(), starter);
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** Follows started activities, hands results back to their openers and ends screens that finished. */
    private void settle() throws Exception {
        if (stack.isEmpty() && closedBy != null) {
            ShadowLooper.idleMainLooper();
            ShadowActivity.IntentForResult next = shadowOf(closedBy).getNextStartedActivityForResult();
            if (next == null || next.intent.getComponent() == null) return;
            System.out.println("-> " + next.intent.getComponent().getClassName());
            open(next.intent, next.requestCode);
        }
        for (int guard = 0; guard < 50 && !stack.isEmpty(); guard++) {
            ShadowLooper.idleMainLooper();
            Activity a = current();
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                stack.peek().pause().stop();
                System.out.println("-> " + next.intent.getComponent().getClassName());
                open(next.intent, next.requestCode);
                continue;
            }
            dropFinishedBelow();
            if (a.isFinishing() && stack.size() == 1) {
                System.out.println("<- " + a.getClass().getName() + " finished");
                destroy(stack.pop().pause().stop());
                closedBy = a;
                return;
            }
            if (a.isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                System.out.println("<- " + a.getClass().getName() + " finished");
                destroy(done.pause().stop());
                owe(a);
                Activity prev = current();
                List<Runnable> results = pendingResults.remove(prev);
                if (results != null) results.forEach(Runnable::run);
                stack.peek().restart().resume();
                continue;
            }
            return;
        }
    }

    /** Ends the screens under the top one that finished, as the system does once they are hidden. */
    private void dropFinishedBelow() {
        for (Iterator<ActivityController<? extends Activity>> it = stack.iterator(); it.hasNext(); ) {
            ActivityController<? extends Activity> c = it.next();
            if (c != stack.peek() && c.get().isFinishing()) {
                it.remove();
                System.out.println("<- " + c.get().getClass().getName() + " finished");
                destroy(c);
                owe(c.get());
            }
        }
    }

    /**
     * Keeps a finished screen's result for the open screen that started it for one, which gets it as it
     * comes back, as on a phone; a result for a screen that is gone, or started otherwise, is dropped.
     */
    private void owe(Activity a) {
        Activity starter = starters.remove(a);
        pendingResults.remove(a);
        if (starter == null || starter.isFinishing() || stack.stream().noneMatch(c -> c.get() == starter)) return;
        int code = shadowOf(a).getResultCode();
        Intent data = shadowOf(a).getResultIntent();
        pendingResults.computeIfAbsent(starter, k -> new ArrayList<>())
                .add(() -> shadowOf(starter).receiveResult(new Intent().setComponent(a.getComponentName()), code, data));
    }

    /**
     * Destroys a screen. Robolectric keeps one receiver list for the app and drops every registration of a
     * receiver at its first unregister; a device keeps them per screen, so the other screens' ones come back.
     */
    private static void destroy(ActivityController<? extends Activity> c) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        List<ShadowApplication.Wrapper> before = app.getRegisteredReceivers();
        c.destroy();
        List<ShadowApplication.Wrapper> after = app.getRegisteredReceivers();
        for (ShadowApplication.Wrapper w : before) {
            if (owner(w.context) != c.get() && !after.contains(w)) {
                w.context.registerReceiver(w.broadcastReceiver, w.intentFilter, w.broadcastPermission, w.scheduler, w.flags);
            }
        }
    }

    /** Ends the run's screens and starts the launcher again, as a new process would; stored data stays. */
    private void restart() throws Exception {
        if (!stack.isEmpty()) destroy(stack.pop().pause().stop());
        while (!stack.isEmpty()) destroy(stack.pop());
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // a new process has no starts pending
        }
        AppHarness.freshProcess();
        launch();
    }

    /** The screen goes off (the system's broadcast, the screen paused and stopped), ms pass, and it comes back. */
    private void off(long ms) throws Exception {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        stack.peek().pause().stop();
        pass(ms);
        stack.peek().restart().resume();
    }

    /** Lets ms pass on the main looper's clock as on the wall clock (which the app also reads), while requests answer. */
    private static void pass(long ms) throws InterruptedException {
        long start = System.currentTimeMillis();
        for (long moved = 0; moved < ms; ) {
            Thread.sleep(Math.min(10, ms - moved));
            long now = Math.min(System.currentTimeMillis() - start, ms);
            ShadowLooper.idleMainLooper(now - moved, TimeUnit.MILLISECONDS);
            moved = now;
        }
        ShadowLooper.idleMainLooper();
    }

    /** The system reports the app's current screen as the running task. */
    private static void runningTask(Activity a) {
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = a.getComponentName();
        shadowOf((ActivityManager) a.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
    }

    /**
     * A finger's touch down and up at the view's centre; a view focusable in touch mode takes focus first, as a
     * finger gives it, and a view that takes focus is the screen's current focus.
     */
    private static void touch(Activity a, View v) {
        if (v.isFocusable() && v.isFocusableInTouchMode() && !v.isFocused()) {
            shadowOf(a).setCurrentFocus(v); // its focus listener may ask the screen for it
            v.requestFocus();
        }
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        if (v.isFocused()) shadowOf(a).setCurrentFocus(v); // Robolectric's getCurrentFocus does not follow the focus
    }

    /**
     * The back key, down and up, through the top window that takes keys: a showing dialog, or a focusable popup,
     * gets it first, else the screen (its dispatchKeyEvent, onKeyDown and onKeyUp).
     */
    private static void back(Activity a) {
        List<View> roots = windows(a);
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        boolean keyless = popup != null && roots.get(0) == popup.getContentView() && !popup.isFocusable();
        View top = roots.get(keyless ? 1 : 0).getRootView();
        long t = SystemClock.uptimeMillis();
        top.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
        top.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
    }

    /** Gives the field focus as a tap would (the field that had it loses it), then sets its text. */
    private static void type(Activity a, View field, String text) {
        touch(a, field);
        if (!field.isFocused()) field.requestFocus();
        shadowOf(a).setCurrentFocus(field);
        ((TextView) field).setText(text);
    }

    /**
     * Taps row n of a list as a finger would (scrolled into view first): the list's item click listener gets the
     * row; a list without one leaves the tap to the row's own clickable part. On a spinner, selects row n.
     */
    private static void item(View v, int n) {
        AdapterView<?> list = list(v, n);
        if (list instanceof AbsSpinner) {
            ((AbsSpinner) list).setSelection(n, false); // as the dropdown does: the listener gets the row's view
            return;
        }
        View row = row(list, n);
        View part = list.getOnItemClickListener() == null ? find(row, View::hasOnClickListeners) : null;
        if (part != null) part.performClick();
        else list.performItemClick(row, n, list.getItemIdAtPosition(n));
    }

    /** A long press on row n of a list (scrolled into view first): the list's item long-click listener gets the row. */
    private static void hold(View v, int n) {
        AdapterView<?> list = list(v, n);
        if (list.getOnItemLongClickListener() == null) throw new IllegalArgumentException("no long press on the list");
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, n), n, list.getItemIdAtPosition(n));
    }

    /** The list that the view is or holds, having row n. */
    private static AdapterView<?> list(View v, int n) {
        AdapterView<?> list = (AdapterView<?>) find(v, x -> x instanceof AdapterView);
        if (list == null || n < 0 || n >= list.getCount()) throw new IllegalArgumentException("no row " + n);
        return list;
    }

    /** Row n's view, the list scrolled to it when it is out of view. */
    private static View row(AdapterView<?> list, int n) {
        if (n < list.getFirstVisiblePosition() || n > list.getLastVisiblePosition()) {
            list.setSelection(n);
            ShadowLooper.idleMainLooper();
        }
        return list.getChildAt(n - list.getFirstVisiblePosition());
    }

    /** The view or its first descendant that is, or null (a pull-to-refresh list holds its list inside). */
    private static View find(View v, Predicate<View> is) {
        if (v == null || is.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View inner = find(((ViewGroup) v).getChildAt(i), is);
            if (inner != null) return inner;
        }
        return null;
    }

    private static int[] cells(String[] p) {
        int[] cells = new int[p.length - 2];
        for (int i = 0; i < cells.length; i++) cells[i] = Integer.parseInt(p[i + 2]);
        return cells;
    }

    /** A finger cannot press a disabled view. */
    private static boolean enabled(Activity a, String idName) {
        if (view(a, idName).isEnabled()) return true;
        System.out.println(idName + " is disabled");
        return false;
    }

    /** Prints the toast shown since the step began. */
    private static void toasts(int before) {
        if (shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > before) {
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** The screen that a context belongs to, or null. */
    private static Activity owner(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
        return c instanceof Activity ? (Activity) c : null;
    }

    /** The visible windows of the screen, topmost first: its latest popup, its latest dialog, the activity. */
    private static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == a) {
            roots.add(popup.getContentView());
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (owner(shown.get(i).getContext()) == a && shown.get(i).isShowing()) {
                roots.add(shown.get(i).getWindow().getDecorView());
                break;
            }
        }
        roots.add(a.getWindow().getDecorView());
        return roots;
    }

    private static View view(Activity a, String idName) {
        int id = a.getResources().getIdentifier(idName, "id", a.getPackageName());
        if (id == 0) id = a.getResources().getIdentifier(idName, "id", "android");
        final int wanted = id;
        for (View root : windows(a)) {
            View v = id == 0 ? null : root.findViewById(id);
            View shown = v == null || v.isShown() ? v : find(root, x -> x.getId() == wanted && x.isShown());
            if (v != null) return shown != null ? shown : v; // of several views of the id, the shown one
        }
        throw new IllegalArgumentException("no view " + idName);
    }

    private void screen() {
        if (stack.isEmpty()) {
            System.out.println("== no screen: the app has closed");
            return;
        }
        Activity a = current();
        System.out.println("== " + a.getClass().getName() + " \"" + a.getTitle() + "\"");
        List<View> roots = windows(a);
        for (int i = 0; i < roots.size(); i++) {
            if (i < roots.size() - 1) System.out.println("  [window]");
            print(roots.get(i), "  ");
        }
    }

    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE) return;
        String name = "";
        if (v.getId() > 0) {
            try {
                name = v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
            }
        }
        boolean leaf = !(v instanceof ViewGroup);
        if (!name.isEmpty() || (leaf && v instanceof TextView)) {
            StringBuilder s = new StringBuilder(indent).append(name.isEmpty() ? "-" : name).append(' ')
                    .append(v.getClass().getSimpleName());
            if (v instanceof TextView) s.append(" \"").append(((TextView) v).getText()).append('"');
            if (v instanceof WebView) webView((WebView) v, s);
            if (!v.isEnabled()) s.append(" disabled");
            if (v instanceof CompoundButton && ((CompoundButton) v).isChecked()) s.append(" checked");
            System.out.println(s);
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) print(g.getChildAt(i), indent + " ");
        }
    }

    private static void shot(Activity a, String file) throws Exception {
        View root = a.getWindow().getDecorView();
        Bitmap b = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** order MERCHANT NAME AMOUNT: the merchant's till makes an order and shows its code's text. */
    private void order(String line) throws Exception {
        String[] w = line.split(" ");
        String name = String.join(" ", Arrays.copyOfRange(w, 2, w.length - 1));
        lastCode = MerchantTill.order(AppHarness.server, w[1], name, w[w.length - 1]);
        System.out.println("code = " + lastCode);
    }

    /** scan [TEXT]: the scan screen's camera sees the QR code of text. */
    private static void scan(Activity a, String text) throws Exception {
        if (!(a instanceof MipcaActivityCapture)) throw new IllegalStateException("not the scan screen");
        if (!ScanCamera.show((MipcaActivityCapture) a, text)) System.out.println("! nothing decoded");
    }

    /** open CLASS KEY=VALUE...: another app starts that screen of this package with those extras. */
    private void openScreen(Activity a, String line) throws Exception {
        String[] w = line.split(" ");
        Intent intent = new Intent().setClassName(a.getPackageName(), w[1]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        for (int i = 2; i < w.length; i++) {
            String key = w[i].substring(0, w[i].indexOf('=')), value = w[i].substring(w[i].indexOf('=') + 1);
            if (key.endsWith(":i")) intent.putExtra(key.substring(0, key.length() - 2), Integer.parseInt(value));
            else if (key.endsWith(":b")) intent.putExtra(key.substring(0, key.length() - 2), Boolean.parseBoolean(value));
            else if (key.endsWith(":IdCardInfo")) intent.putExtra(key.substring(0, key.length() - 11), idCardInfo(value));
            else intent.putExtra(key, value);
        }
        stack.peek().pause().stop();
        System.out.println("-> " + w[1]);
        open(intent, -1);
    }

    /** The ID-card data that the scan screens hand on: the app's IdCardInfo read from the JSON given. */
    private static IdCardInfo idCardInfo(String json) throws JSONException {
        IdCardInfo info = new IdCardInfo();
        info.readFromJson(new JSONObject(json));
        return info;
    }

    /** prompt TEXT: the page's script calls prompt(TEXT) in the WebView; prints the answer and the script evaluated back. */
    private static void prompt(Activity a, String text) {
        WebView web = (WebView) find(a.getWindow().getDecorView(), x -> x instanceof WebView);
        if (web == null) throw new IllegalArgumentException("no WebView");
        String before = shadowOf(web).getLastEvaluatedJavascript();
        System.out.println("prompt = " + PageScript.prompt(web, text));
        ShadowLooper.idleMainLooper();
        String after = shadowOf(web).getLastEvaluatedJavascript();
        if (after != null && !after.equals(before)) System.out.println("js: " + after);
    }

    /** A WebView's loaded address and the last script evaluated in it. */
    private static void webView(WebView v, StringBuilder s) {
        s.append(" \"").append(v.getUrl()).append('"');
        String js = shadowOf(v).getLastEvaluatedJavascript();
        if (js != null) s.append(" js: ").append(js);
    }
}
