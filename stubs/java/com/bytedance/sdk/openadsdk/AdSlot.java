// Stand-in for the Pangle ad SDK's AdSlot (an ad service, not rebuilt): only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * Describes an ad request.
 */
public class AdSlot {

    private final String mCodeId;
    private final int mAdCount;
    private final float mExpressWidthDp;
    private final float mExpressHeightDp;

    private AdSlot(Builder builder) {
        mCodeId = builder.mCodeId;
        mAdCount = builder.mAdCount;
        mExpressWidthDp = builder.mExpressWidthDp;
        mExpressHeightDp = builder.mExpressHeightDp;
    }

    public String getCodeId() {
        return mCodeId;
    }

    public int getAdCount() {
        return mAdCount;
    }

    /** Builds an AdSlot. */
    public static class Builder {
        private String mCodeId;
        private int mAdCount = 1;
        private float mExpressWidthDp;
        private float mExpressHeightDp;

        public Builder setCodeId(String codeId) {
            mCodeId = codeId;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mAdCount = adCount;
            return this;
        }

        /**
         * The size is stored with no getter, unlike the SDK's AdSlot, which exposes the accepted
         * express width and height.
         */
        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            mExpressWidthDp = widthDp;
            mExpressHeightDp = heightDp;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
