// Stand-in for the ad service's ad request: keeps what the stand-in's ads are made from, the banner's accepted size
// and the video's reward; the rest of the request changes nothing here.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    float expressViewAcceptedWidth;
    float expressViewAcceptedHeight;
    String rewardName;
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressViewAcceptedWidth = width;
            slot.expressViewAcceptedHeight = height;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setRewardName(String rewardName) {
            slot.rewardName = rewardName;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            slot.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setUserID(String userID) {
            return this;
        }

        public Builder setMediaExtra(String mediaExtra) {
            return this;
        }

        /**
         * Every build() returns the builder's single slot, so later setter calls change slots
         * already built; the real builder makes a new AdSlot each time.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
