/*
 * Stand-in for the vivo banner ad (an ad service, not rebuilt here): its view is a plain placeholder
 * that reports itself ready and shown; the person closes it with a tap.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;

public class VivoBannerAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public View getAdView() {
        TextView view = new TextView(activity);
        view.setText("横幅广告（点击关闭）");
        view.setBackgroundColor(0xFF1E88E5);
        view.setTextColor(Color.WHITE);
        view.setPadding(24, 12, 24, 12);
        view.setOnClickListener(v -> {
            ((ViewGroup) v.getParent()).removeView(v);
            listener.onAdClosed();
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdReady();
            listener.onAdShow();
        });
        return view;
    }
}
