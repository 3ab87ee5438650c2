/*
 * Walks through the app with no assertions, so it fails only if something throws. It starts
 * whatever activity the launch intent names and then repeatedly advances the main looper one
 * second at a time. After each second it builds any activity the app asked to start, taps the
 * dialogs that appear, and prints only what is new. The printed items are log lines, views,
 * dialogs, toasts, messages to the script, and changes to Const.isyuanClose. Counters and the seen
 * set remember what has already been printed. withGlEs2 is shared with the other tests so
 * MainActivity finds OpenGL ES 2.0.
 */
package com.rennolia.zjmf.mz;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.os.Looper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * The start: does the host's part and no more. It launches the LAUNCHER activity on a device with
 * OpenGL ES 2.0, follows each started activity, acts as the person (agrees to the privacy dialog,
 * closes the interstitial, presses Back and cancels the exit dialog, leaves and comes back) and as the game
 * script (hands each message of -Dmessages, separated by ";", to "sendToNative"), and prints what
 * reaches the screen and what the app sends to the script.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    /**
     * The word order decides the choice. A dialog that offers both 取消 and 同意 gets 同意, because each
     * word is tried on both buttons before the next word.
     */
    private static final String[] TAPS = {"同意", "关闭", "取消"};
    /**
     * One set for both views and dialogs. It compares by identity, so two objects that are equal
     * under equals are still reported separately.
     */
    private final Set<Object> seen = Collections.newSetFromMap(new IdentityHashMap<>());
    /**
     * Replaced each time an activity starts, so view reports, Back, pause and resume all go to the
     * most recently started activity.
     */
    private ActivityController<? extends Activity> controller;
    /**
     * Each counter holds how many toasts, log items or script messages have already been printed;
     * report prints from there to the end.
     */
    private int toasts;
    private int logs;
    private int sent;
    /**
     * Starts false, so a false Const.isyuanClose prints nothing until it first changes.
     */
    private boolean isyuanClose;

    @Test
    public void run() {
        Application app = RuntimeEnvironment.getApplication();
        withGlEs2();
        // The manifest must declare a launcher activity with an explicit component, because start
        // reads the component name.
        start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle();
        // Splitting the empty default gives one empty string, which isEmpty skips; "a;;b" sends
        // only a and b.
        for (String message : System.getProperty("messages", "").split(";")) {
            if (!message.isEmpty()) {
                System.out.println("script -> sendToNative: " + message);
                // Expects the first settle to have reached the game screen. If
                // EgretNativeAndroid.last is still null, this line throws.
                EgretNativeAndroid.last.interfaces.get("sendToNative").callback(message);
                settle();
            }
        }
        System.out.println("person: Back");
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        settle();
        System.out.println("person: leaves the game");
        controller.pause();
        settle();
        System.out.println("person: comes back");
        controller.resume();
        settle();
    }

    /** The device has OpenGL ES 2.0 (Robolectric's default configuration reports none). */
    static void withGlEs2() {
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
    }

    private void start(Intent intent) {
        try {
            // asSubclass throws ClassCastException if the named class is not an Activity. A
            // missing class becomes an unchecked IllegalStateException, so run needs no throws
            // clause.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(type, intent).setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        System.out.println("activity: " + controller.get().getClass().getSimpleName());
    }

    /** Lets the main looper run for ten seconds of the clock, a second at a time, reporting each. */
    private void settle() {
        // Ten one-second steps. An activity started during step 3 is built in that step and then
        // runs for the remaining seven seconds. Only one recorded start is taken per step, so a
        // second one waits for the next step.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            report();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built once.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                start(next);
            }
        }
    }

    private void report() {
        List<ShadowLog.LogItem> items = ShadowLog.getLogs();
        for (; logs < items.size(); logs++) {
            ShadowLog.LogItem item = items.get(logs);
            // Log.INFO and higher (INFO, WARN, ERROR, ASSERT) are printed; VERBOSE and DEBUG items
            // are skipped but still counted.
            if (item.type >= Log.INFO) {
                System.out.println("  log " + item.tag + ": " + item.msg);
            }
        }
        // Views already seen print nothing, but their children are still visited, so a new child
        // added to an old container is found.
        views(controller.get().findViewById(android.R.id.content), "");
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // getShownDialogs keeps dialogs that have already been handled. seen.add is false for
            // those, so each dialog is printed and tapped once.
            if (seen.add(dialog)) {
                CharSequence message = dialog instanceof AlertDialog ? shadowOf((AlertDialog) dialog).getMessage() : null;
                System.out.println("  dialog: " + shadowOf(dialog).getTitle() + (message == null ? "" : " " + message));
                tap(dialog);
            }
        }
        // Compares counts rather than text, so a repeated toast still prints. If two toasts arrive
        // in one step, only the latest text prints.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Before any game screen exists, an empty list stands in, so nothing is printed.
        List<String> script = EgretNativeAndroid.last == null ? List.of() : EgretNativeAndroid.last.sentToScript;
        for (; sent < script.size(); sent++) {
            System.out.println("  to the script: " + script.get(sent));
        }
        if (Const.isyuanClose != isyuanClose) {
            isyuanClose = Const.isyuanClose;
            System.out.println("  Const.isyuanClose = " + isyuanClose);
        }
    }

    /**
     * Depth-first walk, with two more spaces of indent per level. Subclasses of TextView, such as
     * Button, also print their text.
     */
    private void views(View view, String indent) {
        if (seen.add(view)) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println("  view added: " + indent + view.getClass().getSimpleName() + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                views(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /** The person taps the first of 同意, 关闭, 取消 that the dialog offers. */
    private void tap(Dialog dialog) {
        // Only AlertDialog positive and negative buttons are checked; other dialogs and neutral
        // buttons are never tapped. contentEquals compares characters, so styled button text still
        // matches, and the method returns after the first click.
        if (dialog instanceof AlertDialog) {
            for (String word : TAPS) {
                for (int which : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
                    Button button = ((AlertDialog) dialog).getButton(which);
                    if (button != null && word.contentEquals(button.getText())) {
                        System.out.println("  person taps: " + word);
                        button.performClick();
                        return;
                    }
                }
            }
        }
    }
}
