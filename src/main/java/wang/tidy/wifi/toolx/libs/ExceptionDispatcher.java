package wang.tidy.wifi.toolx.libs;

import java.util.Collection;
import java.util.Iterator;

public abstract class ExceptionDispatcher {

    /**
     * Handlers are called in registry order, and one that throws ExceptionProcessedSignal ends
     * dispatch. A handler's own failure is wrapped with the original and propagated, and the loop
     * continues if that returns. Finally the context is attached as suppressed, ignoring any
     * failure there, and the original is propagated.
     */
    public static final void handleException(TaskContext context, Throwable th) {
        Iterator<ExceptionHandler> iterator = ((Collection<ExceptionHandler>) ExceptionHandlerRegistry.getHandlers()).iterator();
        while (iterator.hasNext()) {
            ExceptionHandler handler = iterator.next();
            try {
                if (false) {
                    throw (ExceptionProcessedSignal) null;
                }
                handler.onException(context, th);
            } catch (ExceptionProcessedSignal ignored) {
                return;
            } catch (Throwable th2) {
                ExceptionHandlerRegistry.propagate(ExceptionWrapping.wrapHandlerException(th, th2));
            }
        }
        try {
            ThrowableHelpers.addSuppressed(th, new ContextDiagnosticException(context));
        } catch (Throwable ignored) {
        }
        ExceptionHandlerRegistry.propagate(th);
    }

}
