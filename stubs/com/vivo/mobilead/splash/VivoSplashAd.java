/*
 * Stand-in for the vivo splash ad (an ad service, not rebuilt here): loadAd puts a plain placeholder
 * on the activity and reports it presented, then reports it dismissed once its time is up.
 */
package com.vivo.mobilead.splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.ad.splash.SplashAdListener;

public class VivoSplashAd {
    /** How long the placeholder stays on screen. */
    public static final long SHOW_MILLIS = 3000;

    private final Activity activity;
    private final SplashAdListener listener;
    private final SplashAdParams params;
    private TextView placeholder;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.activity = activity;
        this.listener = listener;
        this.params = params;
    }

    public void loadAd() {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            placeholder = new TextView(activity);
            placeholder.setText("开屏广告\n" + params.appTitle);
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(0xFFFFB300);
            placeholder.setTextColor(Color.BLACK);
            activity.addContentView(placeholder, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            listener.onADPresent();
            main.postDelayed(listener::onADDismissed, SHOW_MILLIS);
        });
    }

    public void close() {
        if (placeholder != null && placeholder.getParent() != null) {
            ((ViewGroup) placeholder.getParent()).removeView(placeholder);
        }
    }
}
