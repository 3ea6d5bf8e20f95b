package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's start-up call (the ad service is not rebuilt here): there is no
 * service to start, so it returns at once.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing, while the real MobileAds starts the ads SDK.
     */
    public static void initialize(Context context) {
    }
}
