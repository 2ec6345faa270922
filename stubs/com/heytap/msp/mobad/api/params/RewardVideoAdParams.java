package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for the ad SDK's reward video parameters. The stand-in answers without a network, so
 * the fetch timeout is not kept.
 */
public class RewardVideoAdParams {

    public static class Builder {
        public Builder setFetchTimeout(long fetchTimeout) {
            return this;
        }

        public RewardVideoAdParams build() {
            return new RewardVideoAdParams();
        }
    }
}
