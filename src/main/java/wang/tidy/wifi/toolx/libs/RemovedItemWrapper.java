package wang.tidy.wifi.toolx.libs;

/**
 * Marks a content item as removed while keeping the item itself.
 */
public final class RemovedItemWrapper {
    public final ContentItem item;

    public RemovedItemWrapper(ContentItem item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // For an item whose text is x, this yields Removed[x].
        return "Removed[" + item + ']';
    }
}
