/*
 * Lazy initializer that creates a new scheduled thread pool with one core thread on each invoke.
 * AdvertRemoteConfig wraps it in a per-instance Lazy, so each config's scheduled loads run one at
 * a time.
 */
package wang.tidy.wifi.toolx.libs;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ExecutorProvider extends Lambda implements Function0 {
    public static final ExecutorProvider INSTANCE = new ExecutorProvider();

    public ExecutorProvider() {
        super(0);
    }

    @Override
    public final ScheduledExecutorService invoke() {
        return Executors.newScheduledThreadPool(1);
    }
}
