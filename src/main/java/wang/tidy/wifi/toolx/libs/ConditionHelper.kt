package wang.tidy.wifi.toolx.libs

/**
 * Typed Any so it can be held or returned where values of any type are.
 */
internal val CONDITION_FALSE: Any = Symbol("CONDITION_FALSE")

// Returns the node held by a RemovedItemWrapper, otherwise this itself as a node
internal fun Any.asLockFreeNode(): ContentItem =
    (this as? RemovedItemWrapper)?.ref ?: this as ContentItem
