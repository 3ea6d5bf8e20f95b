/*
 * Non-instantiable holder whose init hands the given context to MobileAds.initialize, which starts
 * the Mobile Ads SDK.
 */
package com.valsalor.outclassdl.base;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

/**
 * Starts the ad service for the screens that show banners.
 */
public final class AdHelper {

    private AdHelper() {
    }

    public static void init(Context context) {
        MobileAds.initialize(context);
    }
}
