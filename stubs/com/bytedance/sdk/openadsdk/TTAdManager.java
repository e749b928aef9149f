// Plain stand-in for the Pangle ad SDK: not rebuilt; init succeeds and every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdManager {
    /** Code passed to every listener's onError: no ad is ever available. */
    public static final int NO_AD = 204;
    private static final String NO_AD_MSG = "no ad (stand-in SDK)";

    TTAdManager() {}

    public TTAdNative createAdNative(Context context) {
        return new NoAdNative();
    }

    private static final class NoAdNative implements TTAdNative {
        private final Handler main = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMs) {
            if (listener != null) main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
            if (listener != null) main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
            if (listener != null) main.post(() -> listener.onError(NO_AD, NO_AD_MSG));
        }
    }
}
