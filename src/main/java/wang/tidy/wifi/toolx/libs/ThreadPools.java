/*
 * Builds a named executor that runs tasks one at a time on a single max-priority thread created on
 * demand. Also builds a main-looper Handler that is asynchronous on Android P and later.
 */
package wang.tidy.wifi.toolx.libs;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class ThreadPools {

    public static @NonNull
    ThreadPoolExecutor createExecutor(String name) {
        ThreadFactory threadFactory = (command) -> createThread(name, command);
        LinkedBlockingDeque workQueue = new LinkedBlockingDeque<>();
        // Zero core threads, one maximum and an unbounded queue: the first task starts the thread,
        // later tasks queue and run in FIFO order, and the thread exits after 15 idle seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15, TimeUnit.SECONDS, workQueue, threadFactory);
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public static Thread createThread(String name, Runnable command) {
        Thread thread = new Thread(command, name);
        // 10 is Thread.MAX_PRIORITY.
        thread.setPriority(10);
        return thread;
    }

    public static @NonNull
    Handler createMainHandler() {
        // Before P a plain Handler is returned, so messages are not asynchronous there.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? AsyncHandlers.createHandler(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
    }

    /**
     * Keeps the API 28 call behind RequiresApi, reached only through the SDK check in
     * createMainHandler.
     */
    public static abstract class AsyncHandlers {
        @RequiresApi(Build.VERSION_CODES.P)
        @NonNull
        public static Handler createHandler(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
