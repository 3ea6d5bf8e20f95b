package com.valsalor.outclassdl.base;

import android.app.Application;

import com.google.android.gms.ads.n;
import com.google.firebase.analytics.FirebaseAnalytics;
import j.a.a_2;

public class DLApplication extends Application {

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Null until onCreate assigns it, so this getter returns null if called before application
     * startup completes.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        return this.firebaseAnalytics;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        n.a(this);
        a_2.b(new CrashlyticsTree());
    }
}
