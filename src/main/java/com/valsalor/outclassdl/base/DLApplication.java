/*
 * Sets up app-wide services once when the process starts. It keeps a Firebase Analytics instance
 * for other code to fetch, starts the Mobile Ads SDK and plants a CrashlyticsTree for Timber
 * logging.
 */
package com.valsalor.outclassdl.base;

import android.app.Application;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import timber.log.Timber;

public class DLApplication extends Application {

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Returns null until onCreate has run.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        MobileAds.initialize(this);
        Timber.plant(new CrashlyticsTree());
    }
}
