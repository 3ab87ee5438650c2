/*
 * Wraps the vivo union SDK, the vivo ad SDK and Umeng analytics behind one lazily created
 * singleton. Init sets up analytics and the union SDK, which real-name checks and the exit dialog
 * use, while InitAD separately sets up the ad manager. Closing an interstitial from ShowChaping
 * opens a bottom banner through ShowBanner, and closing that banner schedules another one. The
 * static fields are class-wide state: a timestamp for check_Time, lower and upper bounds for the
 * random get60, get40, get20 and get80 checks, and the application stored by Init.
 */
package com.rennolia.zjmf.mz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.VOpenLog;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;
import com.rennolia.zjmfs.vivo.R;

import java.util.Random;

public class VivoSdk  {
    /**
     * Tag used by every Log call in the real-name and ad callbacks below.
     */
    private static String TAG = "aaaaaaaa";
    public static Application Myapp;
    private static VivoSdk vivoSdk = null;

    private VivoSdk() {
    }

    /**
     * Synchronized on the class, so concurrent first calls still create only one instance; the
     * static fields are shared whether or not an instance exists.
     */
    public static synchronized VivoSdk getInstance() {
        if (vivoSdk == null) {
            vivoSdk = new VivoSdk();
        }
        return vivoSdk;
    }
    public void Init(Application application)
    {
        // Stored statically so other code can reach the application without holding the instance.
        Myapp = application;

        //umeng
        UMConfigure.init(Myapp,"YOUR_UMENG_APP_KEY"
                ,"vivo", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        UMConfigure.setProcessEvent(true);


        VivoUnionSDK.initSdk(application, "YOUR_VIVO_APP_ID", false);
    }
    /**
     * The wrapper shows a toast for codes 0 to 5, shows nothing for any other code, then passes
     * the same code on; the caller's callback may be null.
     */
    public void fillRealNameInfo(Activity activity, FillRealNameCallback callback){//实名
        VivoUnionSDK.fillRealNameInfo(activity, new FillRealNameCallback() {
            @Override
            public void onRealNameStatus(int code) {
                Log.e(TAG, "onRealNameStatus: " +code );
                switch (code) {
                    case 0:
                        Toast.makeText(activity, "用户已实名制", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(activity, "实名制成功", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(activity, "实名制失败", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(activity, "实名状态未知", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(activity, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                        break;
                    case 5:
                        Toast.makeText(activity, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                        break;
                }
                // The code is forwarded after the toast, so the caller sees every code, including
                // ones with no toast.
                if (callback != null) {
                    callback.onRealNameStatus(code);
                }
            }
        });
    }
    public void InitAD(Application application)
    {
        // The interstitial and banner ads built further down use this ad manager; VOpenLog turns
        // on the ad library's logging.
        VivoAdManager.getInstance().init(application, "YOUR_VIVO_AD_APP_ID");

        VOpenLog.setEnableLog(true);
    }
    //退出游戏
    public void Exit(final Activity activity)
    {
        // The SDK shows its own exit prompt, and only a confirm ends the process; cancel leaves
        // the game running.
        VivoUnionSDK.exit(activity, new VivoExitCallback() {
            @Override
            public void onExitConfirm() {
                System.exit(0);
                activity.finish();
            }
            @Override
            public void onExitCancel() {
            }
        });
    }
    public void onResume(Context context)//统计接口
    {
        // MobclickAgent.onResume and onPause forward an activity's lifecycle to analytics, so each
        // activity calls them in its own onResume and onPause.
        MobclickAgent.onResume(context);
    }
    public void onPause(Context context)//统计接口
    {
        MobclickAgent.onPause(context);
    }

    public static int Zong = 0;
    private VivoBannerAd mBottomVivoBannerAd;
    private FrameLayout mRlBannerBottom;

    /**
     * Shared timestamp of the last time check_Time returned true.
     */
    public static long lastTime1 = 0;
    // true at most once per 60 seconds
    public static boolean check_Time() {
        // lastTime1 starts at 0, so the first call returns true; for example, true at time t,
        // false at t+30000, then true again at t+60000, which starts the next window.
        if (System.currentTimeMillis() - lastTime1 >= 60000) {
            lastTime1 = System.currentTimeMillis();
            return true;
        } else {
            return false;
        }
    }
    /**
     * Each get method returns true when a draw from 0 to 9999 lies strictly between its lower and
     * upper bound; the bounds are public static, so other code can change the odds.
     */
    public static int rate = 0;
    public static int rate1 = 6000;//判断60
    public static int rate3 = 0;
    public static int rate4 = 4000;//判断40
    public static int rate5 = 0;
    public static int rate6 = 2000;//判断20
    public static int rate7 = 0;
    public static int rate8 = 8000;//判断80
    //给60
    public static boolean get60(){
        Random random = new Random();
        int result = random.nextInt(10000);
        // Both bounds are exclusive, so with 0 and 6000 only draws 1 to 5999 pass, 5999 of 10000.
        if(result > rate && result < rate1) {
            Log.e("result =========", "" + result);
            Log.e("result =========", "" + result);
            return true;
        }else{
            return false;
        }
    }
    //给40
    public static boolean get40(){
        Random random = new Random();
        int result = random.nextInt(10000);
        // With 0 and 4000, draws 1 to 3999 pass, 3999 of 10000.
        if(result > rate3 && result < rate4) {

            Log.e("result =========", "" + result);
            Log.e("result =========", "" + result);
            return true;
        }else{
            return false;
        }
    }
    //给20
    public static boolean get20(){
        Random random = new Random();
        int result = random.nextInt(10000);
        // With 0 and 2000, draws 1 to 1999 pass, 1999 of 10000.
        if(result > rate5 && result < rate6) {

            Log.e("result =========", "" + result);
            Log.e("result =========", "" + result);
            return true;
        }else{
            return false;
        }
    }
    //给80
    public static boolean get80(){
        Random random = new Random();
        int result = random.nextInt(10000);
        // With 0 and 8000, draws 1 to 7999 pass, 7999 of 10000.
        if(result > rate7 && result < rate8) {

            Log.e("result =========", "" + result);
            Log.e("result =========", "" + result);
            return true;
        }else{
            return false;
        }
    }
    /**
     * Kept in a field so that onAdReady can reach the ad it belongs to; each ShowChaping call
     * replaces it.
     */
    public VivoInterstitialAd mVivoInterstitialAd;
    public void ShowChaping(final Activity activity) {
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder("YOUR_INTERSTITIAL_POSITION_ID");
        String backUrl="vivobrowser://browser.vivo.com";
        String btnName = "testabcdteststststststtsst";
        BackUrlInfo backUrlInfo = new BackUrlInfo(backUrl, btnName);
        builder.setBackUrlInfo(backUrlInfo);
        // The flow runs load, then onAdReady, which calls showAd; onAdClosed then sets the flag
        // and opens a banner.
        mVivoInterstitialAd = new VivoInterstitialAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "插屏onAdShow: ");
                Const.isyuanClose = false;
                // mRlBannerBottom is set only by ShowBanner: before the first banner there is none.
                if (mRlBannerBottom != null) {
                    mRlBannerBottom.setForegroundGravity(4);
                }
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Const.isyuanClose = false;
                Log.e(TAG, "插屏 onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdReady() {
                // Every callback except onAdClosed sets the flag to false, so it is true only
                // after the interstitial has closed.
                Const.isyuanClose = false;
                Log.e(TAG, "插屏onAdReady: ");
                // The field is set from the constructor's return value, so this check covers a
                // callback arriving before that assignment.
                if (mVivoInterstitialAd != null) {
                    Log.e(TAG, "插屏onAdReady: 1111");
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdClick() {
                Const.isyuanClose = false;
            }

            @Override
            public void onAdClosed() {
                Const.isyuanClose = true;
                ShowBanner(activity);
            }
        });
        // load only starts the request; the ad appears from onAdReady, not here.
        mVivoInterstitialAd.load();

    }

    /**
     * Each call inflates a new container, adds it over the activity content at bottom centre and
     * creates a banner that refreshes every 5 seconds.
     */
    public void ShowBanner(final Activity activity) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // Overwritten on each call, so the interstitial's onAdShow always refers to the most
        // recent container.
        mRlBannerBottom = (FrameLayout) activity.getLayoutInflater().inflate(
                R.layout.activity_banner_bottom, null);
        mRlBannerBottom.setAlpha(1.0f);
        activity.addContentView(mRlBannerBottom, params);
        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(5);
        mBottomVivoBannerAd = new VivoBannerAd(activity, builder.build(), new IAdListener() {
            @Override
            public void onAdShow() {
                Log.e(TAG, "banner onAdShow: ");

            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                Log.e(TAG, "banner onAdFailed: " + vivoAdError);
            }

            @Override
            public void onAdReady() {
                Log.e(TAG, "banner onAdReady: ");
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "banner onAdClick: ");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "banner onAdClosed: ");
                // show the banner again after a delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        ShowBanner(activity);
                    }
                }, 50000);
            }

        });
        // If the ad view is null, the container is added but stays empty.
        View adView = mBottomVivoBannerAd.getAdView();
        if (adView != null) {
            mRlBannerBottom.addView(adView);
        }
    }
}
