/*
 * Sends analytics calls through one shared static instance to an optional delegate tracker. Each
 * logEvent, setUserProperty and trackEvent call is first written to the log buffer, then passed on
 * only once initialize has run and debug mode is off. Initialize must come first: it stores the
 * context, debug flag and delegate in static fields and initializes the delegate as well.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsManager implements AnalyticsTracker {
    public static final AnalyticsManager INSTANCE = new AnalyticsManager();
    public static final AdLogBuffer logger;
    public static final String TAG = "AnalyticsManager";
    public static Context appContext;
    public static boolean debugEnabled;
    public static AnalyticsTracker delegate;
    public static final AtomicBoolean initialized;
    public static String fileTypeKey;
    public static String fileCountKey;
    public static String fileMoveKey;

    static {
        logger = AdLogBuffer.Companion.create(301);
        initialized = new AtomicBoolean(false);
        fileTypeKey = "file_type";
        fileCountKey = "file_count";
        fileMoveKey = "file_move";
    }

    public final boolean isReady() {
        // Forwarding requires a completed initialize call, and is off in debug mode.
        return this.initialized.get() && !this.debugEnabled;
    }

    /**
     * Maps true to "Y" and false to "N".
     */
    public final String boolToFlag(boolean value) {
        String flag = value ? "Y" : "N";
        return flag;
    }

    @Override
    public void initialize(Context context, boolean enabled, AnalyticsTracker analyticsTracker) {
        Intrinsics.checkNotNullParameter(context, "context");
        // getAndSet lets only the first call take effect; any later call returns here unchanged,
        // even with a different tracker or flag.
        if (INSTANCE.initialized.getAndSet(true)) {
            return;
        }
        INSTANCE.appContext = context;
        INSTANCE.debugEnabled = enabled;
        // With a null tracker the manager is still marked initialized, so later calls are logged
        // but never forwarded.
        if (analyticsTracker != null) {
            INSTANCE.delegate = analyticsTracker;
            // Mask 4 leaves the third parameter at its default value
            AnalyticsTracker.DefaultImpls.initialize$default(analyticsTracker, context, enabled, null, 4, null);
        }
    }

    @Override
    public void logEvent(String eventName, Bundle params) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        Intrinsics.checkNotNullParameter(params, "params");
        // The call is logged before the readiness check, so the buffer also records events sent
        // before initialize or while in debug mode.
        AdLogBuffer adLogBuffer = logger;
        String tag = TAG;
        adLogBuffer.log(tag, "logEvent", null, "[" + eventName + "] ==> " + params);
        if (!this.isReady()) {
            return;
        }
        AnalyticsTracker analyticsTracker = this.delegate;
        if (analyticsTracker != null) {
            analyticsTracker.logEvent(eventName, params);
        }
    }

    @Override
    public void setUserProperty(String propertyName, String propertyValue) {
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        Intrinsics.checkNotNullParameter(propertyValue, "propertyValue");
        AdLogBuffer adLogBuffer = logger;
        String tag = TAG;
        adLogBuffer.log(tag, "logEvent", null, propertyName + ":" + propertyValue);
        // If the manager is not ready, the property is dropped without error after being logged.
        if (!this.isReady()) {
            return;
        }
        AnalyticsTracker analyticsTracker = this.delegate;
        if (analyticsTracker != null) {
            analyticsTracker.setUserProperty(propertyName, propertyValue);
        }
    }

    @Override
    public void trackEvent(String eventName) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        logger.log(TAG, "logEvent", null, String.valueOf(eventName));
        // Like the other calls, the event is logged every time but reaches the delegate only when
        // the manager is ready.
        if (!this.isReady()) {
            return;
        }
        AnalyticsTracker analyticsTracker = this.delegate;
        if (analyticsTracker != null) {
            analyticsTracker.trackEvent(eventName);
        }
    }
}
