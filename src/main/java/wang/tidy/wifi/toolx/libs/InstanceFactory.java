package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;

public final class InstanceFactory extends LambdaBase implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    /**
     * Each call builds a new monitor. Sharing comes from the lazy wrapper holding this factory.
     */
    @Override
    public final ForegroundMonitor invoke(){
        return new ForegroundMonitor();

    }
}
