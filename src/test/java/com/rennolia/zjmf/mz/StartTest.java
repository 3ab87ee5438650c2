/*
 * Follows startup from the launcher intent: SplashActivity starts MainActivity1, and accepting its
 * dialog starts MainActivity. Each step builds the next activity from the intent captured from the
 * previous one. nextStarted advances the clock by 4 seconds, so delayed starts fire before the
 * intent is read. The application's own setup (VivoSdk.Myapp and UMConfigure) is checked before
 * any activity is built. Consent given in MainActivity1 is remembered by later instances within
 * the same test.
 */
package com.rennolia.zjmf.mz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.rennolia.zjmf.mz.privacyview.MainActivity1;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** From the launcher through the splash and the privacy screen to the game screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric creates the application class declared in the manifest, which the first test
     * confirms to be MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private Intent nextStarted() {
        // 4 seconds covers the splash delay. getNextStartedActivity returns null when nothing was
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void launcherLeadsThroughSplashAndConsentToTheGame() {
        RunApp.withGlEs2();
        assertTrue(app instanceof MyApplication);
        // The application's setup has already stored itself in VivoSdk.Myapp and initialised
        // UMConfigure, before any activity exists.
        assertSame(app, VivoSdk.Myapp);
        assertTrue(UMConfigure.getInitStatus());
        assertEquals(MobclickAgent.PageMode.LEGACY_MANUAL, UMConfigure.AUTO_ACTIVITY_PAGE_COLLECTION);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launcher entry resolves to SplashActivity.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());

        Activity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        Intent privacy = nextStarted();
        assertEquals(MainActivity1.class.getName(), privacy.getComponent().getClassName());
        // The splash finishes itself once it has started the privacy screen.
        assertTrue(splash.isFinishing());

        Activity consent = Robolectric.buildActivity(MainActivity1.class, privacy).setup().get();
        // Accepting the consent dialog starts the game screen and finishes the consent screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent game = nextStarted();
        assertEquals(MainActivity.class.getName(), game.getComponent().getClassName());
        assertTrue(consent.isFinishing());

        Activity main = Robolectric.buildActivity(MainActivity.class, game).setup().get();
        ViewGroup content = main.findViewById(android.R.id.content);
        // The game's root frame layout is the first child of the content view, and the script
        // bridge is registered under "sendToNative".
        assertSame(EgretNativeAndroid.last.getRootFrameLayout(), content.getChildAt(0));
        assertTrue(EgretNativeAndroid.last.interfaces.containsKey("sendToNative"));
    }

    @Test
    public void splashSwallowsBackAndHome() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Returning true means the splash consumes Back and Home, and Back must not finish it.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void consentDisagreeClosesAndRememberedConsentGoesStraightOn() {
        Activity refused = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Disagreeing starts nothing and closes the screen.
        assertNull(nextStarted());
        assertTrue(refused.isFinishing());

        Activity first = Robolectric.buildActivity(MainActivity1.class).setup().get();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The first acceptance is remembered for later instances.
        nextStarted();
        AlertDialog asked = ShadowAlertDialog.getLatestAlertDialog();
        Activity again = Robolectric.buildActivity(MainActivity1.class).setup().get();
        // The latest dialog is unchanged, so the second instance showed no dialog and went
        // straight on to the game.
        assertSame(asked, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(first.isFinishing() && again.isFinishing());
    }

    @Test
    public void gameWithoutOpenGlEs2OnlyToasts() {
        // Without RunApp.withGlEs2, the game screen only shows a toast and its content stays
        // empty.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("This device does not support OpenGL ES 2.0.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ViewGroup) main.findViewById(android.R.id.content)).getChildCount());
    }
}
