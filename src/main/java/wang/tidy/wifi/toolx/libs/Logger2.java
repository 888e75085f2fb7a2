package wang.tidy.wifi.toolx.libs;

/** The plain tag-and-message log that NoOpLogger implements; nothing else calls it. */
public interface Logger2 {
    /**
     * The tag is given on each call, unlike Logger's fixed area.
     */
    void log(String tag, String message);
}
