/*
 * Platform config registered under the name "ironSource" that stores the app key and reports a
 * fixed handler class name.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

public final class IronSourceAdapter extends PlatformConfig {
    public final String appKey;
    public final String handlerClassName;

    public IronSourceAdapter(String ironsourceKey) {
        super("ironSource");
        Intrinsics.checkNotNullParameter(ironsourceKey, "ironsourceKey");
        this.appKey = ironsourceKey;
        this.handlerClassName = "wang.tidy.moba.meta.IronSourceHandler";
    }

    @Override
    public String getHandlerClassName() {
        return this.handlerClassName;
    }

    @Override
    public boolean isEnabled(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        // Enabled only if the global AdvertConfig switch is on and the base check passes; the base
        // check is skipped when the switch is off.
        return AdvertConfig.companion.isConfigEnabled() && super.isEnabled(type);
    }
}
