/*
 * Thread helpers built on java.util.concurrent and Android's Handler. newPriorityThreadPool makes
 * a single-worker pool whose worker applies an Android thread priority on start. executeAsync runs
 * a callable on any executor and delivers its result on the main thread. submitWithTimeout blocks
 * the caller for a bounded time and maps failures onto exceptions.
 */
package wang.tidy.wifi.toolx.libs;

import android.os.Looper;
import androidx.core.util.Consumer;
import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public abstract class ThreadUtils {

    public static class PriorityThreadFactory implements ThreadFactory {
        public String name;
        public int priority;

        public static class PriorityThread extends Thread {
            public final int priority;

            public PriorityThread(Runnable runnable, String name, int priority) {
                super(runnable, name);
                this.priority = priority;
            }

            @Override
            public void run() {
                // setThreadPriority(int) changes the calling thread, so it must run here inside
                // the new thread rather than in the constructor, which runs on the creator's
                // thread.
                android.os.Process.setThreadPriority(this.priority);
                super.run();
            }
        }

        public PriorityThreadFactory(String name, int priority) {
            this.name = name;
            this.priority = priority;
        }

        @Override
        public Thread newThread(Runnable runnable) {
            return new PriorityThread(runnable, this.name, this.priority);
        }
    }

    public static ThreadPoolExecutor newPriorityThreadPool(String name, int priority, int keepAliveMillis) {
        PriorityThreadFactory priorityThreadFactory = new PriorityThreadFactory(name, priority);
        // With zero core threads and an unbounded queue, the pool starts a thread only when none
        // exists, so tasks run one at a time in submission order; an idle worker exits after
        // keepAliveMillis.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, keepAliveMillis, TimeUnit.MILLISECONDS, new LinkedBlockingDeque(), priorityThreadFactory);
        // This call requires keepAliveMillis above zero; otherwise it throws
        // IllegalArgumentException.
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        return threadPoolExecutor;
    }

    public static <T> void executeAsync(Executor executor, Callable<T> callable, Consumer consumer) {
        // The Handler is bound to the main looper, so the consumer always runs on the main thread
        // while the callable runs on the executor.
        executor.execute(new ResultTask(new Handler(Looper.getMainLooper()), callable, consumer));
    }

    public static <T> T submitWithTimeout(ExecutorService executorService, Callable<T> callable, int timeoutMillis) throws InterruptedException {
        Future<T> submit = executorService.submit(callable);
        try {
            // A timeout surfaces as InterruptedException with the message timeout, and a
            // callable's exception is wrapped in RuntimeException, so catching
            // InterruptedException also catches timeouts.
            return submit.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            throw new RuntimeException(e);
        } catch (InterruptedException e) {
            throw e;
        } catch (TimeoutException unused) {
            throw new InterruptedException("timeout");
        }
    }

    public static class ResultTask<T> implements Runnable {
        public Callable<T> callable;
        public Consumer consumer;
        public Handler handler;

        public ResultTask(Handler handler, Callable<T> callable, Consumer consumer) {
            this.callable = callable;
            this.consumer = consumer;
            this.handler = handler;
        }

        @Override
        public void run() {
            T result = null;
            try {
                // Any exception from the callable is dropped and the consumer receives null.
                result = this.callable.call();
            } catch (Exception unused) {
            }
            final Consumer consumer = this.consumer;
            final T value = result;
            this.handler.post(new Runnable() {
                @Override
                public void run() {
                    consumer.accept(value);
                }
            });
        }
    }
}
