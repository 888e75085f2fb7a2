/*
 * Abstract base for ad event listeners that keeps a required non-null type string; every event
 * hook has an empty body, so subclasses override only the events they need.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdListener {

    public final String type;

    public BaseAdListener(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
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
     * Unlike the other hooks, this one checks nothing, so adConfig and message may both arrive as
     * null.
     */
    public void onAdFailed(AdConfig adConfig, String message) {
    }

    public void onAdClicked(AdConfig adConfig) {
        Intrinsics.checkNotNullParameter(adConfig, "adInfo");
    }
}
