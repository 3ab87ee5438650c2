/*
 * Drives MainActivity under Robolectric as the game script would, by calling the callback
 * registered under "sendToNative" on EgretNativeAndroid.last with JSON messages. After each
 * message the main looper's clock is advanced, so delayed work the activity posts can run. Each
 * test then checks the content view's children, the latest dialog, or the messages recorded in
 * sentToScript. Static state is shared between tests: VivoSdk's singleton, Const.isyuanClose and
 * VivoVideoAd.failure. The tests that change that state set it themselves or restore it.
 */
package com.rennolia.zjmf.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.video.VivoVideoAd;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** What the game script, Back and the lifecycle do on the game screen. */
@RunWith(RobolectricTestRunner.class)
public class GameScreenTest {
    /**
     * Kept so the tests can drive lifecycle steps such as pause and resume on the same activity.
     */
    private ActivityController<MainActivity> controller;
    /**
     * Child 0 is the game view, and the content starts with only that child. Banners are appended
     * after it as extra children.
     */
    private ViewGroup content;

    @Before
    public void startGame() {
        // Must run before setup: without OpenGL ES 2.0, MainActivity only shows a toast and adds
        // no view, as StartTest checks.
        RunApp.withGlEs2();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        content = controller.get().findViewById(android.R.id.content);
    }

    private void script(String message, int seconds) {
        // Takes the callback from the most recent EgretNativeAndroid, so it only works after setup
        // has registered "sendToNative".
        EgretNativeAndroid.last.interfaces.get("sendToNative").callback(message);
        // idleFor moves the fake clock forward, so runnables posted with a delay up to that many
        // seconds run now. For example, script(m, 1) runs only work due within one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * A banner is a container pinned to the bottom centre holding exactly one view. An emptied
     * container fails this check.
     */
    private ViewGroup banner(int index) {
        ViewGroup container = (ViewGroup) content.getChildAt(index);
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) container.getLayoutParams()).gravity);
        assertEquals(1, container.getChildCount());
        return container;
    }

    @Test
    public void interstitialShowsAndClosingShowsTheBanner() throws Exception {
        // A new process: no banner has been shown yet.
        Field instance = VivoSdk.class.getDeclaredField("vivoSdk");
        // The field is static (set is called with a null target), so clearing it makes the next
        // getInstance build a fresh VivoSdk.
        instance.setAccessible(true);
        instance.set(null, null);
        // Cleared first so the later assertTrue proves that the click set it.
        Const.isyuanClose = false;
        script("{\"cmd\":7}", 1);
        AlertDialog ad = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // Only the game view is present while the dialog is up, so no banner is shown yet.
        assertEquals(1, content.getChildCount());
        ad.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the button click posted before the flag and the banner are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Const.isyuanClose);
        // The banner appears right after the game view, at index 1.
        banner(1);
    }

    @Test
    public void videoPlayedToTheEndTellsTheScript() {
        script("{\"cmd\":6}", 1);
        // One second in, nothing has been sent yet. The reply only arrives once the video's play
        // time has passed.
        assertTrue(EgretNativeAndroid.last.sentToScript.isEmpty());
        // Integer division, so with PLAY_MILLIS of 3000 the clock moves 3 more seconds on top of
        // the 1 already idled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(VivoVideoAd.PLAY_MILLIS / 1000));
        assertEquals(List.of("sendToJS: {\"cmd\":8,\"flag\":\"1\"}"), EgretNativeAndroid.last.sentToScript);
    }

    @Test
    public void videoThatFailsSendsNothing() {
        VivoVideoAd.failure = "no ad";
        try {
            script("{\"cmd\":6}", 10);
        } finally {
            VivoVideoAd.failure = null;
        }
        assertTrue(EgretNativeAndroid.last.sentToScript.isEmpty());
    }

    @Test
    public void bannerCommandsAddTheBannerAndAClosedOneReturnsAfter50s() {
        script("{\"cmd\":2}", 1);
        script("{\"cmd\":10}", 1);
        // The game view plus one banner container per command: 1 + 2 = 3.
        assertEquals(3, content.getChildCount());
        banner(1);
        // Clicking the second banner's only child closes it.
        banner(2).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(49));
        // After 49 seconds the closed container is still there but empty, and no new one has been
        // added.
        assertEquals(0, ((ViewGroup) content.getChildAt(2)).getChildCount());
        assertEquals(3, content.getChildCount());
        // Reaching 50 seconds brings the banner back as a new container at index 3, while the
        // emptied one stays at index 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        banner(3);
    }

    @Test
    public void badMessagesAreIgnored() {
        Dialog before = ShadowDialog.getLatestDialog();
        // Covers text that is not JSON, JSON with no cmd, and an unknown cmd. Each is given 60
        // seconds so that any delayed reaction would also show.
        for (String message : new String[] {"not json", "{\"flag\":\"1\"}", "{\"cmd\":99}"}) {
            script(message, 60);
        }
        assertEquals(1, content.getChildCount());
        // The same dialog as before means none of the messages opened one.
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertTrue(EgretNativeAndroid.last.sentToScript.isEmpty());
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void backAndToExitShowTheExitDialogAndCancelStays() {
        controller.get().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(controller.get().isFinishing());

        // Called statically, toExit opens a new exit dialog rather than showing the cancelled one
        // again.
        MainActivity.toExit();
        assertNotSame(exit, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pauseAndResumeReachThePlayer() {
        // Pausing the activity must mark the player as paused, and resuming must clear the mark.
        controller.pause();
        assertTrue(EgretNativeAndroid.last.paused);
        controller.resume();
        assertFalse(EgretNativeAndroid.last.paused);
    }
}
