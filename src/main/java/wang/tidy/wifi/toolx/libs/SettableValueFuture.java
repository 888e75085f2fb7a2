/*
 * Resolvable future whose set, setException and setFuture are public, so any holder can complete
 * it. Each returns the base class's result, which is true only if that call resolved the future.
 */
package wang.tidy.wifi.toolx.libs;

import com.google.common.util.concurrent.ListenableFuture;
import androidx.concurrent.futures.AbstractResolvableFuture;

public final class SettableValueFuture extends AbstractResolvableFuture {

    public static SettableValueFuture create() {
        return new SettableValueFuture();
    }

    @Override
    public boolean set(Object value) {
        return super.set(value);
    }

    @Override
    public boolean setException(Throwable throwable) {
        return super.setException(throwable);
    }

    @Override
    public boolean setFuture(ListenableFuture future) {
        return super.setFuture(future);
    }

}
