// Plain stand-in for the Pangle ad SDK: not rebuilt; init succeeds and every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    private TTAdConstant() {}

    public static final int INTERACTION_TYPE_DOWNLOAD = 4;
}
