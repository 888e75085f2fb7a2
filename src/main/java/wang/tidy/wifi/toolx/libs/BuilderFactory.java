/*
 * Lazy initializer behind AdOptions.builderLazy. Each invoke creates a new AdOptions.Builder, but
 * the Lazy calls it only once.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BuilderFactory extends Lambda implements Function0 {
    public static final BuilderFactory INSTANCE = new BuilderFactory();

    public BuilderFactory() {
        super(0);
    }

    @Override
    public final AdOptions.Builder invoke() {
        return new AdOptions.Builder();
    }
}
