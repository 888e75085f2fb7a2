package wang.tidy.wifi.toolx.libs

/**
 * Told the result of each ad network's SDK start (BaseAdHandler.setAdInitListener).
 */
interface AdInitListener {
    /**
     * message may be null; success alone gives the outcome.
     */
    fun onResult(group: String, success: Boolean, message: String?)
}
