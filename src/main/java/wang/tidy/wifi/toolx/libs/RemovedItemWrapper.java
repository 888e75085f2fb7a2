/*
 * Wraps a coroutine lock-free list node so that it prints as Removed[...] with the node's own text
 * inside the brackets.
 */
package wang.tidy.wifi.toolx.libs;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

public final class RemovedItemWrapper {
    public final LockFreeLinkedListNode item;

    public RemovedItemWrapper(LockFreeLinkedListNode item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + item + ']';
    }
}
