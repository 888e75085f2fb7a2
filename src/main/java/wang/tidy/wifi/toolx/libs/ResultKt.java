package wang.tidy.wifi.toolx.libs;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResultKt {

    /**
     * Creates an instance of [Result] with the given [exception] as a failure.
     */
    public static final Object createFailure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    /**
     * Throws the exception if the result is a failure.
     */
    public static final void throwOnFailure(Object o) {
        // Any value that is not a Result.Failure passes through without effect, including null.
        if (o instanceof Result.Failure) throw sneakyThrow(((Result.Failure) o).exception);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable propagates unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
