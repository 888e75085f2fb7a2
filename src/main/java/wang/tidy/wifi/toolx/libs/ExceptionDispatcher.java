/*
 * Hands an uncaught coroutine exception to each platform CoroutineExceptionHandler the coroutines
 * runtime lists. It then attaches the coroutine context as a suppressed diagnostic and passes the
 * exception to the runtime's final-resort propagation. A handler throwing
 * ExceptionSuccessfullyProcessed ends processing early.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.ExceptionsKt;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImplKt;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;
import java.util.Collection;
import java.util.Iterator;

public abstract class ExceptionDispatcher {

    public static final void handleException(CoroutineContext context, Throwable th) {
        Iterator<CoroutineExceptionHandler> iterator = ((Collection<CoroutineExceptionHandler>) CoroutineExceptionHandlerImplKt.getPlatformExceptionHandlers()).iterator();
        while (iterator.hasNext()) {
            CoroutineExceptionHandler handler = iterator.next();
            try {
                if (false) {
                    throw (ExceptionSuccessfullyProcessed) null;
                }
                handler.handleException(context, th);
            } catch (ExceptionSuccessfullyProcessed ignored) {
                return;
            } catch (Throwable th2) {
                // A handler that itself fails has both throwables combined into one, which is
                // passed to final-resort propagation.
                CoroutineExceptionHandlerImplKt.propagateExceptionFinalResort(CoroutineExceptionHandlerKt.handlerException(th, th2));
            }
        }
        try {
            // The diagnostic is best effort; any failure while adding it is swallowed, so the
            // original exception still reaches the final step.
            ExceptionsKt.addSuppressed(th, new DiagnosticCoroutineContextException(context));
        } catch (Throwable ignored) {
        }
        CoroutineExceptionHandlerImplKt.propagateExceptionFinalResort(th);
    }

}
