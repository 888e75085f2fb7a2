/*
 * Builds a task chain from a shared, uncopied list of ChainTask items; the first item's primary
 * flag picks PrimaryTaskChain or DefaultTaskChain, and createChain needs a non-empty list.
 */
package wang.tidy.wifi.toolx.libs;

import java.util.List;

public class ChainFactory implements ChainSource {
    public final List mItems;

    public ChainFactory(List data) {
        mItems = data;
    }

    @Override
    public boolean isSingleTask() {
        // The size check runs first, so an empty list returns false without reading an item.
        return mItems.size() == 1 && ((ChainTask) mItems.get(0)).isPrimary();
    }

    @Override
    public TaskChain createChain() {
        // The first item alone decides the chain type; an empty list makes get(0) throw
        // IndexOutOfBoundsException.
        return ((ChainTask) mItems.get(0)).isPrimary() ? new PrimaryTaskChain(mItems) : new DefaultTaskChain(mItems);
    }

    @Override
    public List getItems() {
        return mItems;
    }
}
