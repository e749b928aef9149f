// Plain stand-in for the Pangle ad SDK: not rebuilt; init succeeds and every ad load answers "no ad".
package com.bytedance.sdk.openadsdk;

/** Which ad to load and at what size. */
public class AdSlot {
    private final String codeId;

    private AdSlot(Builder b) {
        codeId = b.codeId;
    }

    public String getCodeId() { return codeId; }

    public static class Builder {
        private String codeId;
        private float expressWidth;
        private float expressHeight;
        private int imageWidth;
        private int imageHeight;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            expressWidth = width;
            expressHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            imageWidth = width;
            imageHeight = height;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
