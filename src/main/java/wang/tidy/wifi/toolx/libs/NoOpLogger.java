package wang.tidy.wifi.toolx.libs;

/**
 * Checks both arguments with ParamChecks, then discards the message.
 */
public final class NoOpLogger implements Logger2 {
    public static final NoOpLogger INSTANCE = new NoOpLogger();

    @Override
    public void log(String tag, String message) {
        ParamChecks.requireParam(tag, "tag");
        ParamChecks.requireParam(message, "message");
    }
}
