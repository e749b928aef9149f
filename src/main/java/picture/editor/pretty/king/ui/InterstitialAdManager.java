package picture.editor.pretty.king.ui;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

/** Loads the interstitial (full-screen) ad ahead and shows it when asked. */
public final class InterstitialAdManager {
    private static InterstitialAdManager instance;
    private TTFullScreenVideoAd loadedAd;
    private boolean autoShow;

    private InterstitialAdManager() {
    }

    public static synchronized InterstitialAdManager getInstance() {
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public void init(Activity activity) {
        load(activity);
    }

    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    public void show(Activity activity) {
        if (loadedAd != null) {
            loadedAd.showFullScreenVideoAd(activity);
            loadedAd = null;
        } else {
            autoShow = true;
            load(activity);
        }
    }

    private void load(final Activity activity) {
        if (activity == null || !TTAdSdk.isInitSuccess()) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AppConfig.getInterstitialCodeId()).build();
        AdManager.getTtAdManager().createAdNative(activity).loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                loadedAd = null;
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                loadedAd = ad;
                if (autoShow) {
                    autoShow = false;
                    show(activity);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }
        });
    }
}
