// Stands in for Firebase Analytics' FirebaseAnalytics (not served): sends nothing; it keeps each
// event and user property it is given (for tests to read) and writes it to the log.
package com.google.firebase.analytics;

import android.os.Bundle;
import android.util.Log;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    /** Logged events in order: each name with its parameters (logged from any thread, as the real one is). */
    public final List<Map.Entry<String, Bundle>> events = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, String> userProperties = new LinkedHashMap<>();

    public static synchronized FirebaseAnalytics getInstance() {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new AbstractMap.SimpleImmutableEntry<>(name, params == null ? new Bundle() : new Bundle(params)));
        Log.i(TAG, "event " + name + " " + params);
    }

    /**
     * A null value is kept as null, where the SDK clears the property.
     */
    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
        Log.i(TAG, "user property " + name + "=" + value);
    }
}
