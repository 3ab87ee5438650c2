/*
 * Stand-in for the vivo union SDK (a sign-in and game-center service, not rebuilt here). exit shows
 * a confirm/cancel dialog that calls the callback; fillRealNameInfo answers 5, "not a vivo phone",
 * unless a test's own call sets another status.
 */
package com.vivo.unionsdk.open;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class VivoUnionSDK {
    /** The status that fillRealNameInfo answers. */
    public static int realNameStatus = 5;

    public static void initSdk(Context context, String appId, boolean debug) {
        Log.i("VivoUnionSDK", "initSdk " + appId);
    }

    public static void exit(Activity activity, VivoExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setCancelable(false)
                .setPositiveButton("退出", (dialog, which) -> callback.onExitConfirm())
                .setNegativeButton("取消", (dialog, which) -> callback.onExitCancel())
                .show();
    }

    public static void fillRealNameInfo(Activity activity, FillRealNameCallback callback) {
        int status = realNameStatus;
        new Handler(Looper.getMainLooper()).post(() -> callback.onRealNameStatus(status));
    }
}
