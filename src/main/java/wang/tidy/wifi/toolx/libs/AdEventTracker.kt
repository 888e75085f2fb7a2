/*
 * Tracks the ad lifecycle in three stores and answers frequency queries from them. logAdEvent
 * writes last load and show times into an in-memory map on the caller's thread. It then, on an IO
 * coroutine, increments daily counters from the EntryRegistry and lifetime counters from
 * TotalCounterFactory. When AdvertConfig.switchEnabled is on, it also sends a named analytics
 * bundle. The getters rebuild the same dotted keys (event.group.type.code, with a T segment for
 * totals and "N" as the wildcard slot) to read the stores back. init must run before logAdEvent or
 * any daily getter, because dayCounterFactory is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.os.Bundle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object AdEventTracker {

    /**
     * Assigned only by init. Until then, every access to this property, including the ones inside
     * the launched coroutine, throws.
     */
    lateinit var dayCounterFactory: EntryRegistry
    /**
     * Holds lifetime counters with keys such as "E_AD_LOAD.T.admob.banner.N". It is built with the
     * object, so the total getters work without init.
     */
    private val totalCounterFactory = TotalCounterFactory()
    /**
     * Maps keys such as "E_AD_SHOW.N.banner" to epoch milliseconds. The map lives only in memory,
     * so after a process restart the last-time getters return 0. The concurrent map lets writes
     * from logAdEvent callers and reads from the getters run on different threads without extra
     * locking.
     */
    private val lastTimes = java.util.concurrent.ConcurrentHashMap<String, Long>()

    fun init(context: Context) {
        // Daily counters get their day tag from DaysTagProvider through DaysTagFunction.
        dayCounterFactory = EntryRegistry(DaysTagFunction(DaysTagProvider.getInstance(context)))
    }

    /**
     * 记录广告相关事件及其统计信息。
     */
    fun logAdEvent(
        eventType: AdEvent,
        adParameter: AdParameter,
        adOptions: AdOptions,
        errorMsg: String? = null
    ) {
        // Load and show times are kept at once (cool-downs read them), per type and per group.
        if (eventType == AdEvent.E_AD_LOAD || eventType == AdEvent.E_AD_SHOW || eventType == AdEvent.E_AD_SHOW_REUSABLE) {
            // Both show kinds are stamped under "E_AD_SHOW", so getLastShowTime also reflects
            // reusable shows. For example, a reusable show with platform "admob" and format
            // "banner" sets E_AD_SHOW.N.banner and E_AD_SHOW.admob.banner.
            val name = if (eventType == AdEvent.E_AD_LOAD) "E_AD_LOAD" else "E_AD_SHOW"
            // This "N" group key is the one the last-time getters read when their group argument
            // is left at its default. Each stamp calls currentTimeMillis separately, so the two
            // values can differ slightly.
            lastTimes["$name.N.${adParameter.format}"] = System.currentTimeMillis()
            lastTimes["$name.${adParameter.platform}.${adParameter.format}"] = System.currentTimeMillis()
        }
        // The counters below update asynchronously. A count getter called right after logAdEvent
        // may not yet see the increment, while the last-time stamps above are already visible.
        GlobalScope.launch(Dispatchers.IO) {
            when (eventType) {
                AdEvent.E_AD_LOAD,
                AdEvent.E_AD_CLICK,
                AdEvent.E_AD_SHOW,
                    AdEvent.E_AD_SHOW_REUSABLE -> {
                    // Keeps a daily count per ad unit, for example "E_AD_CLICK.N.N.unitA".
                    // getDailyClickCount(code = "unitA") reads this key.
                    dayCounterFactory.getOrCreate("${eventType.name}.N.N.${adParameter.unitName}")
                        .daily()
                        .increment()      // 计数 +1
                    // Keeps a daily count per platform and format. It is read with group =
                    // platform, type = format and code left as "N".
                    dayCounterFactory.getOrCreate("${eventType.name}.${adParameter.platform}.${adParameter.format}.N")
                        .daily().increment()  // 计数 +1
                    // Keeps a daily count per format across all platforms. It is read with only
                    // type set.
                    dayCounterFactory.getOrCreate("${eventType.name}.N.${adParameter.format}.N")
                        .daily().increment()
                    // The totals mirror the three daily keys, with "T" inserted after the event
                    // name. Because eventType.name is used, reusable shows count under
                    // E_AD_SHOW_REUSABLE and never under the E_AD_SHOW keys.
                    totalCounterFactory.counter("${eventType.name}.T.${adParameter.platform}.${adParameter.format}.N").increase() // 计数 +1
                    totalCounterFactory.counter("${eventType.name}.T.N.${adParameter.format}.N").increase()
                    totalCounterFactory.counter("${eventType.name}.T.N.N.${adParameter.unitName}").increase()
                }
                // 在关闭事件中仅记录总关闭次数
                AdEvent.E_AD_CLOSE -> {
                    // A close keeps only the per-format total, which is exactly the key
                    // getCloseCount(type) reads.
                    totalCounterFactory.counter("${eventType.name}.T.N.${adParameter.format}.N").increase()
                }

                else -> {
                    //do nothing
                }
            }
            // The switch is read when the coroutine runs, not when logAdEvent is called. The
            // counters above update whether it is on or off.
            if (AdvertConfig.switchEnabled) {
                when (eventType) {
                    AdEvent.E_AD_LOAD -> {
                        val bundle = Bundle().apply {
                            putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString(
                                "ad_unit_name",
                                adParameter.unitName
                            )
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                        }
                        // A load request is reported as a query. Its outcome arrives separately
                        // through E_AD_LOAD_SUCCESS or E_AD_LOAD_FAIL under "admit_ad_load".
                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_query",
                            bundle
                        )
                    }

                    AdEvent.E_AD_CLICK -> {
                        val bundle = Bundle().apply {
                            putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString(
                                "ad_unit_name",
                                adParameter.unitName
                            )
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                        }
                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_click", bundle
                        )
                    }

                    AdEvent.E_AD_SHOW -> {
                        val bundle = Bundle().apply {
                           putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString(
                                "ad_unit_name",
                                adParameter.unitName
                            )
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                            // success = 1 separates this from E_AD_SHOW_FAIL, which logs the same
                            // event name with success = 0.
                            putInt("success", 1)
                        }

                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_impression", bundle
                        )
                    }
                    AdEvent.E_AD_SHOW_REUSABLE -> {
                        val bundle = Bundle().apply {
                            putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString(
                                "ad_unit_name",
                                adParameter.unitName
                            )
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                            putInt("success", 1)
                        }

                        // Reusable shows get their own event name, so they stay apart from first
                        // impressions.
                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_re_impression", bundle
                        )
                    }

                    AdEvent.E_AD_LOAD_SUCCESS -> {
                        val bundle = Bundle().apply {
                            putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString("ad_unit_name", adParameter.unitName)
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                            // Only the two load-outcome branches attach
                            // adOptions.loadLatencyMillis.
                            putLong(
                                "latency_millis",
                                adOptions.loadLatencyMillis
                            )
                            putInt("success", 1)
                        }
                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_load", bundle
                        )
                    }

                    AdEvent.E_AD_LOAD_FAIL -> {
                        val bundle = Bundle().apply {
                            putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString(
                                "ad_unit_name",
                                adParameter.unitName
                            )
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                            putLong(
                                "latency_millis",
                                adOptions.loadLatencyMillis
                            )
                            putInt("success", 0)
                            // When errorMsg is null, the p_ad_error key is left out of the bundle
                            // rather than stored empty.
                            if (errorMsg != null) {
                                putString("p_ad_error", errorMsg)
                            }
                        }
                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_load", bundle
                        )
                    }

                    AdEvent.E_AD_SHOW_FAIL -> {
                        val bundle = Bundle().apply {
                            putString(
                                "ad_platform",
                                adParameter.platform
                            )
                            putString(
                                "ad_format",
                                adParameter.format
                            )
                            putString("ad_unit_name", adParameter.unitName)
                            putString("ad_source", adOptions.adNetwork)
                            putString("ad_placement", adOptions.placement)
                            putInt("success", 0)
                        }

                        // This uses the same event name as a successful impression; only success =
                        // 0 marks the failure.
                        AnalyticsManager.INSTANCE.logEvent(
                            "admit_ad_impression", bundle
                        )
                    }

                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    /**
     * Unlike logAdEvent, this checks the switch before launching, so a disabled switch schedules
     * no work at all. Format and placement come from adRevenueValue, not adParameter, and no
     * counters are touched.
     */
    fun logAdRevenue(adParameter: AdParameter, tag: String, adRevenueValue: AdRevenueValue) {
        if (!AdvertConfig.switchEnabled) {
            return
        }
        GlobalScope.launch(Dispatchers.IO) {
            val bundle = Bundle().apply {
                putString("ad_platform", adParameter.platform)
                putString("ad_unit_id", adRevenueValue.adUnitId)
                putString("ad_format", adRevenueValue.format)
                putString("ad_placement", adRevenueValue.placement)
                putString("p_ad_test_name", adRevenueValue.testName)
                putString("p_ad_country_code", adRevenueValue.countryCode)
                putString("p_ad_response_id", adRevenueValue.responseId)
                putString("p_ad_network_name", adRevenueValue.networkName)
                putString("p_ad_source_id", adRevenueValue.sourceId)
                putString("p_ad_source_name", adRevenueValue.sourceName)
                putString("p_ad_source_instance_id", adRevenueValue.sourceInstanceId)
                putString("p_ad_source_instance_name", adRevenueValue.sourceInstanceName)
                putLong("p_ad_latency_millis", adRevenueValue.latencyMillis)
                putDouble("p_ad_ecpm", adRevenueValue.ecpm)
                putDouble("value", adRevenueValue.value)
                putString("currency", adRevenueValue.currency)
                // The precision enum is sent by its constant name as a string.
                putString("precision_type", adRevenueValue.precisionType.name)
            }
            AnalyticsManager.INSTANCE.logEvent("admit_ad_paid", bundle)
        }
    }
    /**
     * 获取当天广告点击次数（格式为 E_AD_CLICK.[group].[type].[code]）。
     */
    fun getDailyClickCount(
        group: String = "N",
        type: String = "N",
        code: String = "N"
    ): Long {
        // With all defaults, this reads "E_AD_CLICK.N.N.N", a key logAdEvent never increments. The
        // keys it does write are N.N.unit, platform.format.N and N.format.N. Which day counts as
        // "daily" depends on the tag from DaysTagProvider.
        return dayCounterFactory.getOrCreate("E_AD_CLICK.$group.$type.$code").daily().count()
    }

    /**
     * Here type is the ad format and group the platform. The result is 0 when nothing matching was
     * stamped since the process started.
     */
    @JvmOverloads
    fun getLastShowTime(type: String, group: String = "N"): Long = lastTimes["E_AD_SHOW.$group.$type"] ?: 0L

    @JvmOverloads
    fun getLastLoadTime(type: String, group: String = "N"): Long = lastTimes["E_AD_LOAD.$group.$type"] ?: 0L

    /**
     * The argument is the format. Only E_AD_CLOSE events add to this total.
     */
    fun getCloseCount(type: String): Long {
        return totalCounterFactory.counter("E_AD_CLOSE.T.N.$type.N").total()
    }

    /**
     * 获取当天广告请求次数（格式为 E_AD_LOAD.[group].[type].[code]）。
     */
    fun getDailyLoadCount(
        group: String = "N",
        type: String = "N",
        code: String = "N"
    ): Long {
        // As with clicks, the all-"N" default key is never written, so callers must set type or
        // code. For example, type = "banner" reads the per-format count.
        return dayCounterFactory.getOrCreate(
            "E_AD_LOAD.$group.$type.$code"
        ).daily().count()
    }

    /**
     * 获取所有广告请求的总次数（格式为 E_AD_LOAD.T.[group].[type].[code]）。
     */
    fun getTotalLoadCount(
        group: String = "N",
        type: String = "N",
        code: String = "N"
    ): Long {
        // The written total keys are T.platform.format.N, T.N.format.N and T.N.N.unit. Leaving
        // every argument at "N" names a key that logAdEvent does not increment.
        return totalCounterFactory.counter("E_AD_LOAD.T.$group.$type.$code").total()
    }

    /**
     * 获取所有广告展示的总次数（格式为 E_AD_SHOW.T.[group].[type].[code]）。
     */
    fun getTotalShowCount(
        group: String = "N",
        type: String = "N",
        code: String = "N"
    ): Long {
        // This counts only E_AD_SHOW events. E_AD_SHOW_REUSABLE totals live under their own name
        // and are not included.
        return totalCounterFactory.counter("E_AD_SHOW.T.$group.$type.$code").total()
    }
}
