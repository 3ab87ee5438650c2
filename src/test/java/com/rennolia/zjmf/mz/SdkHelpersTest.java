/*
 * Tests helpers in VivoSdk and OtherSdk against a plain Activity: the real-name toasts, the chance
 * methods, the 60-second pacing check, and OtherSdk's init, login, exit, real-name and more-game
 * button. Results from GameCenterSDK come from callbacks queued in GameCenterSDK.answers, and each
 * call takes the next one in order. Toasts, logs and the latest dialog are read back through
 * Robolectric shadows. Rate fields, lastTime1 and VivoUnionSDK.realNameStatus are static and
 * shared by all tests, so the tests that change them restore them in finally blocks.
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
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** The vivo real-name check, the odds and pacing helpers, and OtherSdk. */
@RunWith(RobolectricTestRunner.class)
public class SdkHelpersTest {
    /**
     * A plain Activity, so only the helpers' own views, dialogs and toasts appear in it.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static void idle() {
        // Runs runnables already due on the main looper without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean logged(String tag, String message) {
        // Substring match on any entry logged under the tag, so extra text around the message
        // still counts.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(item -> item.msg.contains(message));
    }

    @Test
    public void realNameStatusToastsForKnownCodesOnly() {
        // With the starting status, one toast is expected. A null second argument is accepted.
        VivoSdk.getInstance().fillRealNameInfo(activity, null);
        idle();
        assertEquals("非vivo手机不支持", ShadowToast.getTextOfLatestToast());
        // Status 9 must show no toast. It is set back to 5 in finally so later tests run with that
        // status.
        VivoUnionSDK.realNameStatus = 9;
        try {
            VivoSdk.getInstance().fillRealNameInfo(activity, null);
            idle();
        } finally {
            VivoUnionSDK.realNameStatus = 5;
        }
        // The count is still 1, so the call with status 9 added no toast.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void oddsFollowTheRateFields() {
        // Each supplier is paired with one upper-bound field (rate1, rate4, rate6, rate8) and one
        // lower-bound field (rate, rate3, rate5, rate7).
        BooleanSupplier[] odds = {VivoSdk::get60, VivoSdk::get40, VivoSdk::get20, VivoSdk::get80,
                OtherSdk::get50, OtherSdk::get10, OtherSdk::get25};
        int[] saved = {VivoSdk.rate1, VivoSdk.rate4, VivoSdk.rate6, VivoSdk.rate8, OtherSdk.rate1, OtherSdk.rate4, OtherSdk.rate6};
        try {
            // With every upper bound at 0, each supplier must return false every time.
            setUpperBounds(0);
            assertAlways(false, odds);
            // Widening the range to run from -1 to 10000 must make each supplier return true every
            // time.
            VivoSdk.rate = VivoSdk.rate3 = VivoSdk.rate5 = VivoSdk.rate7 = -1;
            OtherSdk.rate = OtherSdk.rate3 = OtherSdk.rate5 = -1;
            setUpperBounds(10000);
            assertAlways(true, odds);
        } finally {
            // The lower fields are set back to 0, and the upper fields get their saved values.
            VivoSdk.rate = VivoSdk.rate3 = VivoSdk.rate5 = VivoSdk.rate7 = 0;
            OtherSdk.rate = OtherSdk.rate3 = OtherSdk.rate5 = 0;
            VivoSdk.rate1 = saved[0];
            VivoSdk.rate4 = saved[1];
            VivoSdk.rate6 = saved[2];
            VivoSdk.rate8 = saved[3];
            OtherSdk.rate1 = saved[4];
            OtherSdk.rate4 = saved[5];
            OtherSdk.rate6 = saved[6];
        }
    }

    private static void assertAlways(boolean expected, BooleanSupplier... odds) {
        for (BooleanSupplier odd : odds) {
            // Calling each supplier 100 times makes it very unlikely that a random result passes
            // by chance.
            for (int i = 0; i < 100; i++) {
                assertEquals(expected, odd.getAsBoolean());
            }
        }
    }

    private static void setUpperBounds(int bound) {
        VivoSdk.rate1 = VivoSdk.rate4 = VivoSdk.rate6 = VivoSdk.rate8 = bound;
        OtherSdk.rate1 = OtherSdk.rate4 = OtherSdk.rate6 = bound;
    }

    @Test
    public void checkTimeIsTrueAtMostOnceIn60s() {
        // A lastTime1 of 0 lies far in the past, so the first check passes. The immediate second
        // check fails. Moving lastTime1 back by 60000 ms makes a full minute appear to have
        // passed, so the third check passes.
        VivoSdk.lastTime1 = 0;
        assertTrue(VivoSdk.check_Time());
        assertFalse(VivoSdk.check_Time());
        VivoSdk.lastTime1 -= 60000;
        assertTrue(VivoSdk.check_Time());
    }

    @Test
    public void otherSdkInitsLogsInAndExits() {
        OtherSdk sdk = OtherSdk.getInstance();
        // Init stores the application in the static Myapp field.
        sdk.Init(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), OtherSdk.Myapp);
        sdk.onResume(activity);
        sdk.onPause(activity);

        // Only one answer is queued, so the second Login has nothing to consume. The log must then
        // show both the success and a resultCode of -1.
        GameCenterSDK.answers.add(callback -> callback.onSuccess("player1"));
        sdk.Login(activity);
        sdk.Login(activity);
        idle();
        assertTrue(logged("aaaaaaaa", "onSuccess: player1登录成功"));
        assertTrue(logged("aaaaaaaa", "resultCode === -1"));

        // Exit shows a dialog.
        sdk.Exit(activity);
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
    }

    private String shiMing(Consumer<ApiCallback> answer) {
        // Reset so that a null latest toast means this call showed none.
        ShadowToast.reset();
        GameCenterSDK.answers.add(answer);
        OtherSdk.getInstance().ShiMing(activity);
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void shiMingToastsByAgeAndCode() {
        // 17 and 18 are the two sides of the adult boundary. A non-numeric "abc" must produce no
        // toast.
        assertEquals("已实名但未成年", shiMing(cb -> cb.onSuccess("17")));
        assertEquals("已实名且已成年，尽情玩游戏吧", shiMing(cb -> cb.onSuccess("18")));
        assertNull(shiMing(cb -> cb.onSuccess("abc")));
        // Code 1012 shows a toast and does not ask again.
        assertEquals("实名认证失败，但还可以继续玩游戏", shiMing(cb -> cb.onFailure("", 1012)));

        // 1013 first, then the answer to asking again
        GameCenterSDK.answers.add(cb -> cb.onFailure("", 1013));
        assertEquals("已实名且已成年，尽情玩游戏吧", shiMing(cb -> cb.onSuccess("20")));
        assertTrue(ShadowToast.showedToast("实名认证失败，请重新认证"));
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void moreGameButtonAtTopRightJumpsToLeisureSubject() {
        OtherSdk.getInstance().MoreGame(activity);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // MoreGame appends its container as the last child of the activity's content, placed at
        // the top right.
        FrameLayout more = (FrameLayout) content.getChildAt(content.getChildCount() - 1);
        assertEquals(Gravity.RIGHT | Gravity.TOP, ((FrameLayout.LayoutParams) more.getLayoutParams()).gravity);
        ImageButton button = (ImageButton) more.getChildAt(0);
        // The button logs nothing until it is clicked.
        assertFalse(logged("GameCenterSDK", "jumpLeisureSubject"));
        button.performClick();
        assertTrue(logged("GameCenterSDK", "jumpLeisureSubject"));
    }
}
