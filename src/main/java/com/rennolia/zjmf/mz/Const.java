/*
 * Holds the shared constants: integer command codes and JSON key names exchanged with the game
 * script, plus ad slot and app identifiers grouped per platform into nested classes. MainActivity
 * matches the command codes against the "cmd" field of incoming JSON and uses the same keys when
 * it builds replies, so a changed value here must still match what the script sends and expects.
 * The nested classes are inner classes, but Java allows them to hold compile-time constants, so
 * fields such as Const.PLAT_AD.BANNER_ID are read without any instance. isyuanClose is the only
 * field that is not final.
 */
package com.rennolia.zjmf.mz;

/**
 * 常量类
 */
public class Const {
    /**
     * Codes 6–11 name ad actions; MainActivity dispatches 6, 7 and 10 from incoming messages and
     * sends 8 back when a video completes.
     */
    public static final int CMD_SHOW_VIEDO = 6; //显示视频广告
    public static final int CMD_SHOW_INTERSTITIAL = 7;//显示插屏广告
    public static final int CMD_CLOSE_VIEDO = 8;
    public static final int CMD_CLOSE_INTERSTITIAL = 9;
    public static final int CMD_SHOW_BANNER = 10;
    public static final int CMD_HIDE_BANNER = 11;
    public static final String KEY_IS_NATIVE = "native";

    /**
     * Codes 1–5 travel in the same "cmd" field as the ad codes; of these, MainActivity handles
     * only NATIVE_CMD_INIT_AD (2), and it shows the banner for it.
     */
    public static final int NATIVE_CMD_INIT = 1;//初始化原生调用
    public static final int NATIVE_CMD_INIT_AD = 2;//显示banner广告
    public static final int NATIVE_CMD_HIDE_COVER = 3;

    public static final int NATIVE_CMD_VIBRATE = 4;
    public static final int NATIVE_CMD_SHOW_MORE = 5;

    /**
     * "cmd" carries one of the codes above and "flag" carries FLAG_TRUE or FLAG_FALSE, as in the
     * reply {"cmd":8,"flag":"1"} sent after a completed video.
     */
    public static final String CMD = "cmd";
    public static final String FLAG = "flag";
    public static final String GAME_TIME = "game_time";
    public static final String LAST_LOGIN_TIME = "last_login_time";

    public static final String FLAG_TRUE = "1";
    public static final String FLAG_FALSE = "0";
    public static final String EXIT = "exit";


    //放置人生 ID
    public static final String  App_Name = "放置人生";
    //TT
    public  class PLAT_TT{
        public static final String APP_ID = "YOUR_TT_APP_ID";
        public static final String SPLASH_ID = "YOUR_TT_SPLASH_ID";
        public static final String BANNER_ID = "YOUR_TT_BANNER_ID";
        public static final String INTERSTITIAL_ID = "YOUR_TT_INTERSTITIAL_ID";
        public static final String VEDIO_ID = "YOUR_TT_VIDEO_ID";
        public static final String FULL_VEDIO_ID = "YOUR_TT_FULL_VIDEO_ID";
    }
    //VIVO
    public static final String Vivo_App_Id = "YOUR_VIVO_APP_ID";
    public static final String Splash_VivoId = "YOUR_VIVO_SPLASH_ID";
    public static final String Banner_VivoId = "YOUR_VIVO_BANNER_ID";
    public static final String Chaping_VivoId = "YOUR_VIVO_INTERSTITIAL_ID";
    public static final String Vedio_VivoId = "YOUR_VIVO_VIDEO_ID";
    public static final String MediaID = "YOUR_VIVO_MEDIA_ID";
    public static final String App_secreat = "YOUR_APP_SECRET";
    public static final String App_key = "YOUR_APP_KEY";
        //放置人生 app id
   public static final String AppId = "YOUR_APP_ID";
    public class  PLAT_AD{
        /**
         * Aliases the outer AppId, so both names resolve to the same string.
         */
        public  static  final  String APP_ID = AppId;
        public  static  final  String SPLASH_ID = "YOUR_AD_SPLASH_ID";
        public  static  final  String INTERSTITIAL_ID = "YOUR_AD_INTERSTITIAL_ID";
        public  static  final  String BANNER_ID = "YOUR_AD_BANNER_ID";
        public  static  final  String VEDIO_ID = "YOUR_AD_VIDEO_ID";
        public  static  final  String  NATIVE_INTERSTITIAL = "YOUR_AD_NATIVE_INTERSTITIAL_ID";
    }

   /**
    * Not final, so any code can change it at runtime.
    */
   public static boolean isyuanClose = false;



   public class  PLAT_TEST {
       public  static  final  String APP_ID = "YOUR_TEST_APP_ID";
       public  static  final  String SPLASH_ID = "YOUR_TEST_SPLASH_ID";
       public  static  final  String INTERSTITIAL_ID = "YOUR_TEST_INTERSTITIAL_ID";
       public  static  final  String BANNER_ID = "YOUR_TEST_BANNER_ID";
       public  static  final  String VEDIO_ID = "YOUR_TEST_VIDEO_ID";
   }

    public class  PLAT_FLAG{
         /**
          * Numeric platform selectors, kept in the range from 100 up, apart from the command codes
          * 1–11.
          */
         public static  final  int PLAT_DEFAULT = 100;
         public static  final  int PLAT_TT = 101;
         public static  final  String VEDIO = "YOUR_FLAG_VIDEO_ID";
        public static  final  String INTERSTITIAL = "YOUR_FLAG_INTERSTITIAL_ID";
        public static  final  String BANNER = "YOUR_FLAG_BANNER_ID";


    }
    public static final String Youmeng = "YOUR_UMENG_APP_KEY";
    /**
     * OtherSdk initializes its analytics with its own literal key and the channel "oppo", not with
     * these fields.
     */
    public static final String Youmeng_Channl = "vivo";
    public static final String vivo_App_Name = "";
    public static final String vivo_CpId = "";
    public static final String vivo_App_secreat = "";
    public static final String vivo_App_key = "";


    /**
     * Declared as the boxed Boolean, so using it in a condition auto-unboxes it.
     */
    public static final Boolean IS_TEST = true;


}
