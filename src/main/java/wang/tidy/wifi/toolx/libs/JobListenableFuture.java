/*
 * Exposes a coroutine Job as a Guava ListenableFuture whose state lives in a ResolvableFuture.
 * addListener and the Future methods delegate straight to that future, while the constructor
 * registers a completion handler on the job that mirrors how the job ended. A value reaches the
 * future only through setResult, and it must be set before the job completes normally, or the
 * handler throws IllegalArgumentException. If the job is cancelled, the future is cancelled too.
 * Any other failure fails the future with the exception's cause, or with the exception itself when
 * it has none.
 */
package wang.tidy.wifi.toolx.libs;

import androidx.concurrent.futures.ResolvableFuture;
import kotlinx.coroutines.Job;
import com.google.common.util.concurrent.ListenableFuture;
import kotlin.jvm.functions.Function1;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class JobListenableFuture implements ListenableFuture {

    public final Job job;

    public final ResolvableFuture future;

    public JobListenableFuture(Job job, ResolvableFuture future) {
        Intrinsics.checkNotNullParameter(job, "job");
        Intrinsics.checkNotNullParameter(future, "underlying");
        this.job = job;
        this.future = future;

        final class CompletionHandler extends Lambda implements Function1 {
            public CompletionHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object cause) {
                invoke((Throwable) cause);
                return Unit.INSTANCE;
            }

            public final void invoke(Throwable throwable) {
                if (throwable == null) {
                    // Normal completion: the future must already be done.
                    boolean isDone = JobListenableFuture.getFuture(JobListenableFuture.this).isDone();
                    String message = "Failed requirement.";
                    if (!isDone) {
                        throw new IllegalArgumentException(message.toString());
                    }
                } else {
                    if (throwable instanceof CancellationException) {
                        ResolvableFuture cancelledFuture = JobListenableFuture.getFuture(JobListenableFuture.this);
                        boolean mayInterruptIfRunning = true;
                        cancelledFuture.cancel(mayInterruptIfRunning);
                    } else {
                        ResolvableFuture failedFuture = JobListenableFuture.getFuture(JobListenableFuture.this);
                        Throwable cause;
                        // Unwraps one level only: a job failing with a RuntimeException that wraps
                        // an IOException fails the future with the IOException, while an exception
                        // with no cause is used as it is.
                        if ((cause = throwable.getCause()) == null) {
                            cause = throwable;
                        }

                        failedFuture.setException(cause);
                    }
                }
            }
        }

        // Registered last, after both fields are set, because the handler reads future and runs
        // immediately if the job has already finished.
        job.invokeOnCompletion(new CompletionHandler());
    }

    @Override
    public void addListener(Runnable runnable, Executor executor) {
        this.future.addListener(runnable, executor);
    }

    public final void setResult(Object value) {
        this.future.set(value);
    }

    /**
     * Static accessor that the inner CompletionHandler uses to reach this instance's future.
     */
    public static final ResolvableFuture getFuture(JobListenableFuture target) {
        return target.future;
    }

    /**
     * Acts on the future only; nothing here cancels the job.
     */
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return this.future.cancel(mayInterruptIfRunning);
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return this.future.get();
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return this.future.get(timeout, unit);
    }

    @Override
    public boolean isCancelled() {
        return this.future.isCancelled();
    }

    @Override
    public boolean isDone() {
        return this.future.isDone();
    }
}
