package wang.tidy.wifi.toolx.libs

internal fun <T> box(t: T? = null): Any? = t

/**
 * Returns the new holder: null, one bare value, or an ArrayList. Callers must keep the result.
 */
internal fun <T> addToInlineList(list: Any?, t: T): Any? {
    return if (list == null) {
        // A single value is held directly
        box(t)
    } else if (list is ArrayList<*>) {
        // Already a list: append in place
        (list as ArrayList<Any?>).add(t)
        box(list)
    } else {
        // Second value: move both into a new list
        box(ArrayList<Any?>(4).apply {
            add(list)
            add(t)
        })
    }
}
