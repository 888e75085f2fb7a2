/*
 * Abstract callback that takes a value and a Kotlin continuation and returns an untyped result.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.coroutines.Continuation;
import kotlin.Unit;

public abstract class ContinuationBase {

    public abstract Object apply(Object value, Continuation<Unit> continuation);
}
