package wang.tidy.wifi.toolx.libs;

import java.util.List;

/** What ChainFactory implements: whether its items make a single task, the chain they make, and the items. */
public interface ChainSource {
    /**
     * True when the items make one task rather than a chain.
     */
    boolean isSingleTask();

    TaskChain createChain();

    List getItems();
}
