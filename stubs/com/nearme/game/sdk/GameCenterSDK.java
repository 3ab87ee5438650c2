/*
 * Stand-in for the OPPO game center SDK (a sign-in service, not rebuilt here). Login and real-name
 * requests fail unless a test's own call queues their answers; onExit shows a confirm dialog that
 * calls exitGame.
 */
package com.nearme.game.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

public class GameCenterSDK {
    private static final String TAG = "GameCenterSDK";
    private static final GameCenterSDK INSTANCE = new GameCenterSDK();
    /** Answers to the next requests, in order; a request with none queued fails. */
    public static final Queue<Consumer<ApiCallback>> answers = new ArrayDeque<>();

    public static void init(String appSecret, Context context) {
        Log.i(TAG, "init");
    }

    public static GameCenterSDK getInstance() {
        return INSTANCE;
    }

    public void doLogin(Context context, ApiCallback callback) {
        answer(callback);
    }

    public void doGetVerifiedInfo(ApiCallback callback) {
        answer(callback);
    }

    private void answer(ApiCallback callback) {
        Consumer<ApiCallback> next = answers.poll();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (next != null) {
                next.accept(callback);
            } else {
                callback.onFailure("no game center", -1);
            }
        });
    }

    public void jumpLeisureSubject() {
        Log.i(TAG, "jumpLeisureSubject");
    }

    public void onExit(Activity activity, GameExitCallback callback) {
        new AlertDialog.Builder(activity)
                .setMessage("确定要退出游戏吗？")
                .setPositiveButton("退出", (dialog, which) -> callback.exitGame())
                .setNegativeButton("取消", null)
                .show();
    }
}
