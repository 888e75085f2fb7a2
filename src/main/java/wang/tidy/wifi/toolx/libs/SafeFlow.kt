/*
 * Subclasses emit through doCollect, while collect wraps the caller's collector in kotlinx's
 * internal SafeCollector, reached by suppressing visibility checks, and bound to the current
 * coroutine context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package wang.tidy.wifi.toolx.libs

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

/** Collects through a [SafeCollector] and releases it once collection ends. */
public abstract class SafeFlow<T> : Flow<T> {
    public abstract suspend fun doCollect(collector: FlowCollector<@UnsafeVariance T>)

    public final override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            doCollect(safeCollector)
        } finally {
            // Runs in finally, so the wrapper is released even when emission throws.
            safeCollector.releaseIntercepted()
        }
    }
}
