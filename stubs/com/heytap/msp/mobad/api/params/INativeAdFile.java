package com.heytap.msp.mobad.api.params;

/**
 * Stand-in for a picture file of a native ad of the ad SDK.
 */
public interface INativeAdFile {
    String getUrl();
}
