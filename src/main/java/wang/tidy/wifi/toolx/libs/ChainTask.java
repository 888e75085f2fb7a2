package wang.tidy.wifi.toolx.libs;

/** One item of a ChainFactory's list; the first one's isPrimary picks the chain kind. */
public interface ChainTask {
    /**
     * Read on the first item only, to pick the chain kind.
     */
    boolean isPrimary();
}
