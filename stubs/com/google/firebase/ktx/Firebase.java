// Stands in for Firebase's Kotlin entry point object (com.google.firebase.ktx.Firebase, not
// served), the receiver of the remote config and analytics getters.
package com.google.firebase.ktx;

import android.content.Context;

public final class Firebase {
    public static final Firebase INSTANCE = new Firebase();

    private Firebase() {
    }

    /**
     * The application, which the real SDK gets through its init provider: read from the running
     * ActivityThread here, as providers are not started under Robolectric.
     */
    public static Context applicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
