package wang.tidy.wifi.toolx.libs;

/**
 * The consent tips dialog's three buttons.
 */
public interface TipsListener {
    /**
     * The entry button; onRetry and onExit serve the other two.
     */
    void onEntry();

    void onRetry();

    void onExit();
}
