package picture.editor.pretty.king.ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import picture.editor.pretty.king.base.BaseActivity;

/** A screen that shows a banner and passes the interstitial ad gate before saving. */
public abstract class AdBaseActivity extends BaseActivity {
    public static long adTimeoutMs;
    public static long lastLaunchTime;
    public static boolean launchedFromSplash;

    /** Shows the interstitial when ads are on, the vacation mode asks for it and the timeout has passed. */
    public static void showInterstitialIfDue(Activity activity) {
        if (!AppConfig.closeAd && AppConfig.vacation == 2 && launchedFromSplash
                && System.currentTimeMillis() - lastLaunchTime >= adTimeoutMs) {
            lastLaunchTime = System.currentTimeMillis();
            InterstitialAdManager.getInstance().show(activity);
        }
    }

    protected void loadBanner(final FrameLayout container, final ViewGroup container2) {
        if (AppConfig.closeAd || !TTAdSdk.isInitSuccess() || container == null) {
            return;
        }
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AppConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(ScreenUtil.getWidthDp(this), 60)
                .build();
        AdManager.getTtAdManager().createAdNative(this).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                container.removeAllViews();
                if (container2 != null) {
                    container2.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || isFinishing()) {
                    return;
                }
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
                ads.get(0).render();
            }
        });
    }

    /** The save button's ad gate; the screen saves in onLayoutReady(). */
    protected void onSaveClick() {
        showInterstitialIfDue(this);
        onLayoutReady();
    }

    protected void onLayoutReady() {
    }

    protected void checkStoragePermission() {
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        checkStoragePermission();
    }
}
