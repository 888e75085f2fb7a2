package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.os.Bundle;

/**
 * Where analytics events go: AnalyticsManager hands each on to a tracker such as
 * FirebaseAnalyticsTracker.
 */
public interface AnalyticsTracker {
    void initialize(Context context, boolean enabled, AnalyticsTracker tracker);

    void logEvent(String eventName, Bundle params);

    void setUserProperty(String propertyName, String propertyValue);

    void trackEvent(String eventName);

    final class DefaultImpls {
        /**
         * Bit 4 leaves the tracker out (null).
         */
        public static void initialize$default(AnalyticsTracker tracker, Context context, boolean enabled, AnalyticsTracker delegate, int mask, Object marker) {
            // Mask 4 passes null in place of delegate, and mask 0 passes it on; marker is never
            // read.
            tracker.initialize(context, enabled, (mask & 4) != 0 ? null : delegate);
        }
    }

    /** The name the application calls the default-argument form by. */
    final class Defaults {
        /**
         * Only forwards to DefaultImpls, with the same mask rule.
         */
        public static void initialize(AnalyticsTracker tracker, Context context, boolean enabled, AnalyticsTracker delegate, int mask, Object marker) {
            DefaultImpls.initialize$default(tracker, context, enabled, delegate, mask, marker);
        }
    }
}
