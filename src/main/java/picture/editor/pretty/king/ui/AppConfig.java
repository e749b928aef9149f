package picture.editor.pretty.king.ui;

/**
 * What the remote config decides, and the ad and analytics ids. The ids and keys are placeholders
 * (see README): the ad SDK and Umeng only run as stand-ins or without an account here.
 */
public final class AppConfig {
    public static boolean closeAd;
    public static int vacation;
    public static String umengAppKey = "UMENG_APP_KEY_PLACEHOLDER";

    private static final String CONFIG_KEY = "picture.editor.pretty.king.ad";
    private static final String AD_APP_ID = "AD_APP_ID_PLACEHOLDER";
    private static final String SPLASH_CODE_ID = "SPLASH_CODE_ID_PLACEHOLDER";
    private static final String BANNER_CODE_ID = "BANNER_CODE_ID_PLACEHOLDER";
    private static final String INTERSTITIAL_CODE_ID = "INTERSTITIAL_CODE_ID_PLACEHOLDER";

    private static String appName;
    private static String huawei;
    private static String vivo;
    private static String xiaomi;
    private static String oppo;
    private static String three;

    private AppConfig() {
    }

    public static void setAppName(String value) {
        appName = value;
    }

    public static void setHuawei(String value) {
        huawei = value;
    }

    public static void setVivo(String value) {
        vivo = value;
    }

    public static void setXiaomi(String value) {
        xiaomi = value;
    }

    public static void setOppo(String value) {
        oppo = value;
    }

    public static void setThree(String value) {
        three = value;
    }

    public static String getConfigKey() {
        return CONFIG_KEY;
    }

    public static String getAdAppId() {
        return AD_APP_ID;
    }

    public static String getSplashCodeId() {
        return SPLASH_CODE_ID;
    }

    public static String getBannerCodeId() {
        return BANNER_CODE_ID;
    }

    public static String getInterstitialCodeId() {
        return INTERSTITIAL_CODE_ID;
    }
}
