package wang.tidy.wifi.toolx.libs

/**
 * One paid event of an ad, as the network reports it; AdEventTracker.logAdRevenue sends it to
 * analytics as "admit_ad_paid".
 */
class AdRevenueValue(
    val platform: String,
    val adUnitId: String,
    val format: String,
    val placement: String,
    val countryCode: String,
    val testName: String,
    val responseId: String,
    val networkName: String,
    val sourceId: String,
    val sourceName: String,
    val sourceInstanceId: String,
    val sourceInstanceName: String,
    val latencyMillis: Long,
    val ecpm: Double,
    val value: Double,
    val currency: String,
    val precisionType: PrecisionType,
) {
    /**
     * The order is the mapping: fromType picks by position, so code 2 gives PUBLISHER_PROVIDED,
     * and reordering these changes every code.
     */
    enum class PrecisionType { UNKNOWN, ESTIMATED, PUBLISHER_PROVIDED, PRECISE }

    /**
     * A code outside 0 to 3, such as -1 or 7, gives UNKNOWN; null and any name other than the
     * three listed also give UNKNOWN.
     */
    companion object {
        /** Google's precision codes 0 to 3. */
        fun fromType(type: Int): PrecisionType = PrecisionType.values().getOrElse(type) { PrecisionType.UNKNOWN }

        /** MAX's precision names. */
        fun precisionOf(precision: String?): PrecisionType = when (precision) {
            "exact" -> PrecisionType.PRECISE
            "publisher_defined" -> PrecisionType.PUBLISHER_PROVIDED
            "estimated" -> PrecisionType.ESTIMATED
            else -> PrecisionType.UNKNOWN
        }
    }
}
