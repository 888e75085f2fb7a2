/*
 * Sends events and user properties to Firebase Analytics through the AnalyticsTracker interface.
 * initialize stores the Firebase Analytics instance in firebaseAnalytics. logEvent,
 * setUserProperty and trackEvent all read that field, so initialize must run before any of them.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseAnalyticsTracker implements AnalyticsTracker {
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void logEvent(String eventName, Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            // Kotlin's helper always throws UninitializedPropertyAccessException, so a call made
            // before initialize fails here and the null is never used.
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.logEvent(eventName, params);
    }

    @Override
    public void initialize(Context context, boolean debugMode, AnalyticsTracker tracker) {
        Intrinsics.checkNotNullParameter(context, "context");
        // The instance comes from the default Firebase app, not from context; debugMode and
        // tracker do not affect it.
        firebaseAnalytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    @Override
    public void setUserProperty(String key, String value) {
        Intrinsics.checkNotNullParameter(key, "propertyName");
        Intrinsics.checkNotNullParameter(value, "propertyValue");
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        analytics.setUserProperty(key, value);
    }

    @Override
    public void trackEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        FirebaseAnalytics analytics = firebaseAnalytics;
        if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            analytics = null;
        }
        // An empty Bundle makes this the same as logEvent with no parameters.
        analytics.logEvent(eventName, new Bundle());
    }
}
