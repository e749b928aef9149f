// Plain stand-in for the Pangle ad SDK: not rebuilt; init succeeds and every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static volatile boolean initSuccess;
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {}

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        if (callback != null) callback.success();
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
