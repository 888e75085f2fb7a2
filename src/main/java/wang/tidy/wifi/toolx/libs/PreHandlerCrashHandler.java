/*
 * Coroutine exception handler that, only on API levels 26 and 27, passes each coroutine exception
 * to the thread pre-handler obtained reflectively from Thread.getUncaughtExceptionPreHandler.
 * getPreHandler looks up the reflective Method and caches it in _preHandler, which starts out
 * holding the handler itself as a "not yet looked up" marker so that a null result can be cached
 * too. On other API levels, or when no handler is found, handleException does nothing else.
 */
package wang.tidy.wifi.toolx.libs;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class PreHandlerCrashHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    // 缓存反射得到的 Thread.getUncaughtExceptionPreHandler，尚未查找时为 this
    private volatile Object _preHandler;

    public PreHandlerCrashHandler() {
        super(CoroutineExceptionHandler.Key);

        this._preHandler = this;
    }

    /**
     * Returns the cached Method, or null when the lookup failed; a lookup that throws, or that
     * finds a method that is not public and static, caches null so reflection is not tried again.
     */
    public final Method getPreHandler() {
        Object cached = this._preHandler;
        if (cached != this) {
            return (Method) cached;
        }
        Method method = null;
        try {
            Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler");
            if (Modifier.isPublic(declaredMethod.getModifiers()) && Modifier.isStatic(declaredMethod.getModifiers())) {
                method = declaredMethod;
            }
        } catch (Throwable ignored) {
        }
        this._preHandler = method;
        return method;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // 仅在 Android 8.0/8.1 上把异常交给系统的预处理器
        if (26 <= Build.VERSION.SDK_INT && 27 >= Build.VERSION.SDK_INT) {
            Method preHandlerMethod = this.getPreHandler();
            Object handler;
            if (preHandlerMethod != null) {
                try {
                // Invoked with a null receiver because the method had to be static; reflection
                // failures are rethrown wrapped in RuntimeException.
                handler = preHandlerMethod.invoke(null);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            } else {
                handler = null;
            }

            // A result that is not an UncaughtExceptionHandler, including null, is ignored.
            Thread.UncaughtExceptionHandler previousHandler = handler instanceof Thread.UncaughtExceptionHandler
                    ? (Thread.UncaughtExceptionHandler) handler : null;
            if (previousHandler != null) {
                previousHandler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
