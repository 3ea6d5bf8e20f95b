/*
 * Holds a FirebaseAnalytics instance given at construction and sends each caller-supplied Bundle
 * to it as a "select_content" event.
 */
package com.valsalor.outclassdl.base;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsLogger {
    private FirebaseAnalytics analytics;

    public AnalyticsLogger(FirebaseAnalytics firebaseAnalytics){
        this.analytics = firebaseAnalytics;
    }

    public void logSelectContent(Bundle parameters){
        analytics.logEvent("select_content", parameters);
    }
}
