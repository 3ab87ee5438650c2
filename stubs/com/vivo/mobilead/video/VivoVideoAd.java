/*
 * Stand-in for the vivo rewarded video ad (an ad service, not rebuilt here): loading reports it
 * loaded, showing puts a plain placeholder dialog on screen that plays for a short time on the main
 * looper, then reports the video's end. A test's own call can make loading fail.
 */
package com.vivo.mobilead.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;

import com.vivo.ad.video.VideoAdListener;

public class VivoVideoAd {
    /** How long the placeholder video plays. */
    public static final long PLAY_MILLIS = 3000;
    /** While set (only by a test's own call), loading fails with this reason. */
    public static String failure;

    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        String reason = failure;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reason != null) {
                listener.onAdFailed(reason);
            } else {
                listener.onAdLoad();
            }
        });
    }

    public void showAd(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("激励视频")
                .setCancelable(false)
                .show();
        listener.onVideoStart();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            dialog.dismiss();
            listener.onVideoCompletion();
            listener.onVideoCloseAfterComplete();
        }, PLAY_MILLIS);
    }
}
