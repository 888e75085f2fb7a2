/*
 * Configuration block applied to a Firebase Remote Config settings builder that sets the minimum
 * interval between fetches to three hours.
 */
package wang.tidy.wifi.toolx.libs;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class FetchIntervalSettings extends Lambda implements Function1 {
    public static final FetchIntervalSettings INSTANCE = new FetchIntervalSettings();

    public FetchIntervalSettings() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        invoke((FirebaseRemoteConfigSettings.Builder) value);
        return Unit.INSTANCE;
    }

    public final void invoke(FirebaseRemoteConfigSettings.Builder settingsBuilder) {
        Intrinsics.checkNotNullParameter(settingsBuilder, "$this$remoteConfigSettings");
        // TimeUnit converts 3 hours to 10800 seconds.
        settingsBuilder.setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(3L));
    }
}
