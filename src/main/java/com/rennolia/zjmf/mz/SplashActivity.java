/*
 * Shows a vivo splash ad at launch and then moves on to MainActivity1 from the privacyview
 * package. onCreate calls fetchSplashAd, which builds a portrait splash with a fetch timeout of
 * 3000 and loads it. The dismissed, no-ad and clicked callbacks each call finishActivity, which
 * starts the next screen and finishes this one, so whichever outcome occurs leads to the same
 * screen. While the splash is up, Back and Home key presses are consumed.
 */
package com.rennolia.zjmf.mz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.rennolia.zjmf.mz.privacyview.MainActivity1;

public class SplashActivity extends Activity {

    private String TAG = "aaaaaaaaaaaaa";
    private int mStartedCount = 0; // 启动计数
    protected VivoSplashAd vivoSplashAd;
    protected SplashAdParams.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            fetchSplashAd(this);

    }


    /**
     * The builder and the ad are kept in protected fields so the listener callbacks can reach
     * vivoSplashAd.
     */
    protected void fetchSplashAd(Activity activity) {
        builder = new SplashAdParams.Builder(Const.Splash_VivoId);
        builder.setFetchTimeout(3000);
        builder.setAppTitle("指尖魔法");
        builder.setAppDesc("超好玩的休闲游戏");
        String backUrl = "vivobrowser://browser.vivo.com?i=12";
        String btnName = "test";
        builder.setBackUrlInfo(new BackUrlInfo(backUrl, btnName));
        builder.setSplashOrientation(SplashAdParams.SplashOrientation.PORTRAIT);
        vivoSplashAd = new VivoSplashAd(activity, new SplashAdListener() {

            @Override
            public void onADDismissed() {
                Log.e(TAG, "onADDismissed: ");
                finishActivity();
            }

            @Override
            public void onNoAD(AdError error) {
                Log.e(TAG, "onNoAD: " + error);
                // Only the no-ad path closes the ad; the dismissed and clicked paths go straight
                // to finishActivity.
                if (vivoSplashAd != null) {
                    vivoSplashAd.close();
                }
                finishActivity();
            }

            @Override
            public void onADPresent() {
                Log.e(TAG, "onADPresent: ");
            }

            @Override
            public void onADClicked() {
                finishActivity();
                Log.e(TAG, "onADClicked: ");
            }
        }, builder.build());
        vivoSplashAd.loadAd();
    }

    /**
     * Finishing after startActivity removes the splash from the back stack, so Back from the next
     * screen does not return here.
     */
    private void finishActivity() {
        Intent intent = new Intent(SplashActivity.this, MainActivity1.class);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true for Back and Home so the splash cannot be left with Back; every other key
        // keeps the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK ||
                keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
