/*
 * Wraps a game-center SDK and an analytics SDK behind a lazily created singleton. Init sets both
 * up from the Application and mutes the hidden-API warning dialog. The other methods run real-name
 * checks, login, a more-games overlay, exit and pause/resume reporting through them, each on the
 * activity or context passed in. Public static rate fields set the ranges that the static get50,
 * get10 and get25 helpers test random draws against, and can be reassigned from outside to shift
 * their odds.
 */
package com.rennolia.zjmf.mz;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import com.nearme.game.sdk.GameCenterSDK;
import com.nearme.game.sdk.callback.ApiCallback;
import com.nearme.game.sdk.callback.GameExitCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.rennolia.zjmfs.nearme.gamecenter.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Random;

public class OtherSdk  {

    private String TAG = "aaaaaaaa";
    private static OtherSdk otherSdk;
    private FrameLayout mMoreGameLayout;
    public static Application Myapp;

    /**
     * Exclusive bounds on a 0–9999 draw: rate and rate1 for get50, rate3 and rate4 for get10,
     * rate5 and rate6 for get25.
     */
    public static int rate =0;
    public static int rate1 =5000;
    public static int Zong =0;
    public static int rate4 =1000;
    public static int rate5 =0;
    public static int rate6 =2500;
    public static int rate3 =0;


    public static Activity  mActivity;



    private OtherSdk() {}

    /**
     * 获取唯一实例
     */
    public static synchronized OtherSdk getInstance() {
        // The method is synchronized, so concurrent first calls still create only one instance.
        if (null == otherSdk) {
            otherSdk = new OtherSdk();
        }
        return otherSdk;
    }





    /**
     * On success resultMsg is parsed as an age: 17 gives the minor toast, 18 or more gives the
     * adult toast, and non-numeric text is only printed. Code 1012 lets play continue, 1013 asks
     * again by calling ShiMing recursively so repeated 1013 results keep re-prompting, and other
     * codes are ignored.
     */
    public void ShiMing(Activity activity) {
        GameCenterSDK.getInstance().doGetVerifiedInfo(new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                try {
                    if (Integer.parseInt(resultMsg) < 18) {
                        Toast.makeText(activity, "已实名但未成年", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "已实名且已成年，尽情玩游戏吧", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String resultMsg, int resultCode) {
                if (resultCode == 1012) {
                    Toast.makeText(activity, "实名认证失败，但还可以继续玩游戏", Toast.LENGTH_SHORT).show();
                } else if (resultCode == 1013) {
                    Toast.makeText(activity, "实名认证失败，请重新认证", Toast.LENGTH_SHORT).show();
                    ShiMing(activity);
                }
            }
        });
    }

    /**
     * Only logs the outcome; nothing is stored on success.
     */
    public void Login(Activity activity) {
        GameCenterSDK.getInstance().doLogin(activity, new ApiCallback() {
            @Override
            public void onSuccess(String resultMsg) {
                Log.e(TAG, "onSuccess: " +resultMsg + "登录成功");
            }

            @Override
            public void onFailure(String resultMsg, int resultCode) {
                Log.e(TAG, "onFailure: resultMsg ===" + resultMsg + "resultCode === " + resultCode );
            }
        });

    }



    /**
     * Keeps the Application in the static Myapp, initializes the game-center and analytics SDKs,
     * and switches analytics to manual page mode, with onResume and onPause below reporting
     * activity sessions.
     */
    public    void Init(Application application) {

        Myapp = application;
        GameCenterSDK.init("YOUR_OPPO_APP_SECRET", application);
        //友盟初始化
        UMConfigure.init(application,"YOUR_OPPO_UMENG_APP_KEY", "oppo", UMConfigure.DEVICE_TYPE_PHONE,null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
        closeAndroidPDialog();


    }

    /**
     * Each call inflates a new more-games overlay, pins it top-right at its natural size above the
     * activity content, and replaces mMoreGameLayout, so calling twice stacks two buttons. A click
     * opens the game-center leisure page.
     */
    public void MoreGame( Activity activity) {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT | Gravity.TOP;
        mMoreGameLayout = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.more_game, null);
        ImageButton btn = (ImageButton) mMoreGameLayout.findViewById(com.rennolia.zjmfs.vivo.R.drawable.tt_detail_video_btn_bg);
        btn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                //更多按钮被点击
                Log.e(TAG, "更多按钮被点击 ");
                GameCenterSDK.getInstance().jumpLeisureSubject();

            }
        });
        mMoreGameLayout.setAlpha(1f);
        activity.addContentView(mMoreGameLayout, layoutParams);
    }
    public void onResume(Context context) {
       MobclickAgent.onResume(context);
    }
    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
    public void InitAD(Context context) {

    }


    /**
     * The SDK runs its exit flow and calls exitGame when the player leaves; System.exit ends the
     * process there.
     */
    public void Exit(Activity activity) {
        GameCenterSDK.getInstance().onExit(activity, new GameExitCallback() {
            @Override
            public void exitGame() {
                //退出功能实现，只需要直接在这个方法中杀死整个进程即可
                System.exit(0);
                activity.finish();
            }
        });
    }
    /**
     * 关闭 Android P 上的隐藏 API 警告弹窗
     */
    private  void closeAndroidPDialog(){
        // Two separate try blocks, so a failure in this first reflective step does not skip the
        // second; errors are printed and ignored.
        try {
            Class aClass = Class.forName("android.content.pm.PackageParser$Package");
            Constructor declaredConstructor = aClass.getDeclaredConstructor(String.class);
            declaredConstructor.setAccessible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // currentActivityThread is static, so it is invoked with a null receiver. Setting
            // mHiddenApiWarningShown on that instance marks the warning as already shown.
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * nextInt(10000) yields 0–9999 and both bounds are exclusive, so with rate 0 and rate1 5000
     * only 1–4999 return true, 4999 of 10000 values. A new Random is made on each call.
     */
    public static  boolean   get50(){
        int result = new Random().nextInt(10000);
        boolean is50 = false;
        if (result > rate && result < rate1) {
            Log.e("result =========", result + "");
            Log.e("result =========", result + "");
            is50 = true;
        }
        return is50;

    }
    /**
     * With the defaults 0 and 1000 the hit range is 1–999, 999 of 10000.
     */
    public static  boolean   get10(){
        int result = new Random().nextInt(10000);
        boolean is10 = false;
        if (result > rate3 && result < rate4) {
            Log.e("result =========", result + "");
            Log.e("result =========", result + "");
            is10 = true;
        }
        return is10;

    }
    /**
     * With the defaults 0 and 2500 the hit range is 1–2499, 2499 of 10000.
     */
    public static  boolean   get25(){
        int result = new Random().nextInt(10000);
        boolean is25 = false;
        if (result > rate5 && result < rate6) {
            Log.e("result =========", result + "");
            Log.e("result =========", result + "");
            is25 = true;
        }
        return is25;

    }




}
