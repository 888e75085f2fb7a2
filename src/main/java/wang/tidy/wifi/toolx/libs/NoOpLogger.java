package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.Intrinsics;

/**
 * Checks both arguments with Intrinsics, then discards the message.
 */
public final class NoOpLogger implements Logger2 {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void log(String tag, String message) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(message, "message");
    }
}
