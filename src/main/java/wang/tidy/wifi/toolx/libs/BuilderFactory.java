package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the Builder that AdOptions.builderLazy holds.
 */
public final class BuilderFactory extends LambdaBase implements Function0 {
    public static final BuilderFactory INSTANCE = new BuilderFactory();

    public BuilderFactory() {
        super(0);
    }

    @Override
    public final AdOptions.Builder invoke() {
        return new AdOptions.Builder();
    }
}
