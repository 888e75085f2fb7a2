/*
 * Stateless singleton initializer that returns the shared AdvertConfig from its companion; handing
 * it to LazyKt.lazy defers that lookup until first use.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AdManagerFactory extends Lambda implements Function0 {
    public static final AdManagerFactory INSTANCE = new AdManagerFactory();

    public AdManagerFactory() {
        super(0);
    }

    @Override
    public final AdvertConfig invoke() {
        return AdvertConfig.Companion.getInstance();
    }
}
