package com.heytap.msp.mobad.api;

/**
 * Stand-in for the ad SDK's init parameters. The stand-in has no debug output of its own, so the
 * flag is not kept.
 */
public class InitParams {

    public static class Builder {
        public Builder setDebug(boolean debug) {
            return this;
        }

        public InitParams build() {
            return new InitParams();
        }
    }
}
