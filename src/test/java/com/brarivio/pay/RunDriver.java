package com.brarivio.pay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.webkit.WebView;

import com.brarivio.pay.activity.codescan.MipcaActivityCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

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
public class RunDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /** The code text of the last order the merchant's till made. */
    private String lastCode;

    @Test
    public void run() throws Exception {
        AppHarness.startServer();
        PhoneContacts.register();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.brarivio.pay", "com.brarivio.pay.StartPageActivity");
        open(launch, -1);
        settle();
        screen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty()) continue;
            System.out.println("> " + line);
            try {
                step(line);
                settle();
            } catch (Exception e) {
                System.out.println("! " + e);
            }
            screen();
        }
    }

    private void step(String line) throws Exception {
        String[] p = line.split(" ", 3);
        Activity a = current();
        switch (p[0]) {
            case "click": view(a, p[1]).performClick(); break;
            case "type": ((TextView) view(a, p[1])).setText(p.length > 2 ? p[2] : ""); break;
            case "back": a.onBackPressed(); break;
            case "screen": break;
            case "shot": shot(a, p[1]); break;
            case "wait": AppHarness.await(Long.parseLong(p[1])); break;
            case "sms": System.out.println("sms " + p[1] + " = " + AppHarness.lastSms(p[1])); break;
            case "push": AppHarness.push(a, line.substring(5)); break;
            case "order": order(line); break;
            case "scan": scan(a, p.length > 1 ? line.substring(5) : lastCode); break;
            case "open": openScreen(a, line); break;
            case "prompt": prompt(a, line.length() > 7 ? line.substring(7) : ""); break;
            case "captcha": System.out.println("captcha = " + AppHarness.server.store.lastCaptcha()); break;
            default: System.out.println("! unknown step " + p[0]);
        }
    }

    private void open(Intent intent, int requestCode) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity current() {
        return stack.peek().get();
    }

    /** Follows started activities and hands results back to their openers. */
    private void settle() throws Exception {
        for (int guard = 0; guard < 50; guard++) {
            ShadowLooper.idleMainLooper();
            Activity a = current();
            ShadowActivity.IntentForResult next = shadowOf(a).getNextStartedActivityForResult();
            if (next != null && next.intent.getComponent() != null) {
                stack.peek().pause().stop();
                System.out.println("-> " + next.intent.getComponent().getClassName());
                open(next.intent, next.requestCode);
                continue;
            }
            if (a.isFinishing() && stack.size() > 1) {
                ShadowActivity sa = shadowOf(a);
                ActivityController<? extends Activity> done = stack.pop();
                System.out.println("<- " + a.getClass().getName() + " finished");
                done.pause().stop().destroy();
                Activity prev = current();
                Intent data = sa.getResultIntent();
                shadowOf(prev).receiveResult(new Intent().setComponent(a.getComponentName()), sa.getResultCode(), data);
                stack.peek().restart().start().resume();
                continue;
            }
            return;
        }
    }

    /** The visible windows, topmost first: the latest popup, the latest dialog, the activity. */
    private static List<View> windows(Activity a) {
        List<View> roots = new ArrayList<>();
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing()) roots.add(popup.getContentView());
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Context c = shown.get(i).getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (c == a && shown.get(i).isShowing()) {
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
        for (View root : windows(a)) {
            View v = id == 0 ? null : root.findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalArgumentException("no view " + idName);
    }

    private void screen() {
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
            else intent.putExtra(key, value);
        }
        stack.peek().pause().stop();
        System.out.println("-> " + w[1]);
        open(intent, -1);
    }

    /** prompt TEXT: the page's script calls prompt(TEXT) in the WebView; prints the answer and the script evaluated back. */
    private static void prompt(Activity a, String text) {
        WebView web = PageScript.webView(a.getWindow().getDecorView());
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
