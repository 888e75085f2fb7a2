/*
 * Zero-argument function object that builds a new ForegroundMonitor on each invoke;
 * ForegroundMonitor's lazy singleton uses INSTANCE.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda implements Function0 {

    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final ForegroundMonitor invoke(){
        return new ForegroundMonitor();

    }
}
