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
import java.util.Deque;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * The run command's driver (./run): starts the launcher under Robolectric, reads steps from standard
 * input and prints the current screen after each. Holds no app logic.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunDriver {

    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void run() throws Exception {
        AppHarness.startServer();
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
}
