package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base listener with no-op callbacks. type and most adConfig arguments must be non-null.
 */
public abstract class AdEventListener2 {

    public final String type;

    public AdEventListener2(String str) {
        Intrinsics.checkNotNullParameter(str, "type");
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }

    public void onAdLoaded(AdConfig adConfig, boolean flag) {
        Intrinsics.checkNotNullParameter(adConfig, "adInfo");
    }

    public void onAdDismissed(boolean flag, AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adInfo");
    }

    /**
     * Unlike the other callbacks, this one performs no null check, so a null adConfig is accepted.
     */
    public void onAdFailed(AdConfig adConfig, String message) {
    }

    public void onAdClicked(AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adInfo");
    }
}
