package com.google.android.gms.ads;

/**
 * Stand-in for the ad service's request (the ad service is not rebuilt here): a plain value that
 * the screens build and hand to their banner.
 */
public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {
        /**
         * Unlike the real builder, nothing can be set on the request here.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
