package wang.tidy.wifi.toolx.libs

/**
 * A store that can be refreshed. WifiDatabase hands refreshDatabase to this default, which
 * leaves the seeded table as it is.
 */
interface Refreshable {
    /**
     * The body is empty, so calling it changes nothing unless an implementer overrides it.
     */
    fun refreshDatabase() {
    }
}
