package picture.editor.pretty.king.ui;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import picture.editor.pretty.king.App;

/** Starts the ad SDK and keeps the personal-recommendation switch. */
public final class AdManager {
    private static final String SP_NAME = "ad_settings";
    private static final String KEY_PERSONAL = "personal_recommend";

    private AdManager() {
    }

    public static void initSdk(TTAdSdk.InitCallback callback) {
        TTAdSdk.init(App.getContext(), new TTAdConfig.Builder().appId(AppConfig.getAdAppId()).build(), callback);
    }

    public static TTAdManager getTtAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isPersonalRecommendOpen() {
        return prefs().getBoolean(KEY_PERSONAL, true);
    }

    public static void setPersonalRecommendOpen(boolean open) {
        prefs().edit().putBoolean(KEY_PERSONAL, open).apply();
    }
}
