/*
 * Holds ad configuration in two parts: a companion with global flags and helpers for parameter
 * lists, and an instance with per-type control objects, registered platform configs and a flat
 * list of candidate ad parameters. addPlatformConfig copies a platform's parameters into
 * candidates, sortCandidates orders them, and the selection methods then filter candidates by type
 * and tier. Values in the switches map override the defaults only while
 * configsSupplier().isCloudOpen() is true. initConfigs must run before any method that reads
 * configsSupplier.
 */
package wang.tidy.wifi.toolx.libs

import kotlin.Unit
import android.content.Context
import java.util.concurrent.atomic.AtomicInteger

class AdvertConfig {
    companion object {
        @JvmField val companion = this

        val logger: AdLogBuffer = AdLogBuffer.create(101)

        /**
         * Set only by initConfigs; reading it before that throws
         * UninitializedPropertyAccessException.
         */
        lateinit var configsSupplier: () -> Configs
            private set

        val instance: AdvertConfig by lazy { AdvertConfig() }

        var adsEnabled = true
        var fillEnabled = true
        var switchEnabled = true
        var debugMode = false
            private set

        var channelName = ""
        var versionCode = 10101
        var retentionDays = 365

        /**
         * Calls the callback on every element and does not stop at the first match, so side
         * effects run for the whole list. Returns true if any call returned true, and false for an
         * empty list.
         */
        inline fun <T : AdParameter> anyMatch(
            parameters: List<T>, callback: (T) -> Boolean,
        ): Boolean {
            var result = false
            for (element in parameters) if (callback(element) || result) result = true
            return result
        }

        /**
         * Tries elements in order until one callback returns true, logging each outcome. An empty
         * list logs a warning and returns false, and if no element succeeds the result is false.
         */
        inline fun <T : AdParameter> assignParameter(
            parameters: List<T>, callback: (T) -> Boolean,
        ): Boolean {
            val size = parameters.size
            if (size == 0) {
                logger.warn("AdvertConfig", "assignParameter", null, "fail - no parameters")
                return false
            }

            var result = false
            for (element in parameters) {
                result = callback(element)
                logger.info("AdvertConfig", "assignParameter", null, "${element.code} : ${result}")
                if (result) break
            }
            return result
        }

        /**
         * Makes a weighted random choice; a single element is returned without drawing. Example
         * with weights [1, 3]: total is 4 and bound is 0..3. Walking back from the last element,
         * accumulated becomes 3, so bounds 0 to 2 pick the second element; bound 3 reaches 4 and
         * picks the first.
         */
        fun <T : AdParameter> pickWeighted(parameters: List<T>): T {
            if (parameters.isNotEmpty()) {
                if (parameters.size == 1) return parameters.first()
                val types = parameters.toMutableList()

                // 计算位于权重区间的上限
                var total = 0
                for (e in types) if (e.weight > 0) total += e.weight
                // Math.random() lies in [0, 1), so bound runs from 0 to total - 1, and is 0 when
                // total is 0.
                val bound = (total * Math.random()).toInt()

                // 迭代权重获取元素
                var accumulated = 0
                for (size in types.size downTo 1) {
                    val e = types[size - 1]
                    accumulated += e.weight
                    // 是否在权重范围内
                    if (bound < accumulated) return e
                }
            }

            // Reached for an empty list, or when the loop ends without a match, for example when
            // every weight is zero.
            throw NullPointerException()
        }

        fun initConfigs(context: Context) {
            configsSupplier = context::configs
        }

        fun isConfigEnabled(): Boolean {
            // The elvis operator binds tighter than &&, so a missing ConsentManager instance
            // counts as consent given. adsEnabled set to false always disables ads.
            return adsEnabled && ConsentManager.instance?.canRequestAds() ?: true
        }

        fun createAdmobConfig(): AdMobHandler {
            return AdMobHandler()
        }

        fun createIronSourceConfig(ironsourceKey: String): IronSourceAdapter {
            return IronSourceAdapter(ironsourceKey)
        }

        fun createMaxConfig(): MaxConfig {
            return MaxConfig()
        }
    }

    /*
        Runtime
     */
    var requestCount = 0

    /**
     * Keyed by "type-tier". Values are AtomicInteger objects, created on demand by nextIndex or
     * pickOnePerTier, and both cast them back.
     */
    private val counters = mutableMapOf<String, Any>()

    /*
        Config
     */
    private val ctrls = mapOf(
        "BANNER" to BannerCtrl("default"),
        "INTERSTITIAL" to InterstitialConfig("default"),
        "APP_OPEN_AD" to SplashCtrl("default"),
        "NATIVE" to NativeCtrl("default"),
        "NATIVE_BANNER" to NativeBannerCtrl("default"),
        "REWARDED_INTERSTITIAL" to RewardInterstitialCtrl("default"),
        "REWARDED" to RewardVideoCtrl("default")
    )

    val rules = AdRules()

    val platformConfigs = mutableMapOf<String, PlatformConfig>()
    /**
     * Flattened parameters from enabled platform configs. They stay in insertion order until
     * sortCandidates runs.
     */
    val candidates = mutableListOf<AdParameter>()

    /**
     * Cloud switch values keyed as "switch.…". Only the exact string "ON" counts as on; any other
     * value counts as off.
     */
    var switches = mutableMapOf<String, String>()

    fun release() {}

    fun increaseRequestCount() {
        requestCount++
    }

    fun resetRequestCount() {
        requestCount = 0
    }

    fun clearCandidates() {
        candidates.clear()
    }

    inline fun forEachPlatformConfig(function: (PlatformConfig) -> Unit) {
        platformConfigs.values.forEach { function(it) }
    }

    fun tiersFor(adOptions: AdOptions) = rules.allowedTiers(configsSupplier().isCloudOpen(), adOptions)

    /**
     * A type missing from ctrls yields -1 for max fill, and 0 or false for the other settings.
     */
    fun maxFillOf(type: String): Int = ctrls[type]?.maxFill ?: -1
    fun maxLoadCounterOf(type: String): Int = ctrls[type]?.maxLoadCounter ?: 0

    fun reshowCoolSecondsOf(type: String): Int = ctrls[type]?.reshowCoolSeconds ?: 0

    fun isAutoLoad(type: String): Boolean = ctrls[type]?.autoLoad ?: false

    fun isAutoLoadOnReady(type: String): Boolean = ctrls[type]?.autoLoad4Ready ?: false

    fun isAutoLoadOnShow(type: String): Boolean = ctrls[type]?.autoLoad4Show ?: false

    fun isAutoLoadOnClose(type: String): Boolean = ctrls[type]?.autoLoad4Close ?: false

    fun resolveInterAhead(placement: String, defaultValue: Boolean): Boolean {
        var result = defaultValue
        val cloudOpen = configsSupplier().isCloudOpen()
        if (cloudOpen) {
            // The let block sets result from the stored value, and a missing key keeps the
            // default. While the cloud is closed, the map is not read.
            if (switches["switch.inter.ahead.${placement}"]?.let { result = "ON" == it } == null) result = defaultValue
        }
        return result
    }

    fun resolveInterMerge(placement: String, defaultValue: Boolean): Boolean {
        var result = defaultValue
        val cloudOpen = configsSupplier().isCloudOpen()
        if (cloudOpen) {
            if (switches["switch.inter.merge.${placement}"]?.let { result = "ON" == it } == null) result = defaultValue
        }
        return result
    }

    fun resolveInterOnce(placement: String, defaultValue: Boolean): Boolean {
        var result = defaultValue
        val cloudOpen = configsSupplier().isCloudOpen()
        if (cloudOpen) {
            // A missing key falls back to the default written as "ON" or "OFF", so the result then
            // equals defaultValue.
            val switch = switches["switch.inter.once.${placement}"] ?: if (defaultValue) "ON" else "OFF"
            result = "ON" == switch
        }
        return result
    }

    fun resolveSwitch(
        subKey: String, defaultValue: () -> Boolean,
    ): Boolean {
        // The default lambda is evaluated on every call, even when a cloud switch overrides it
        // afterwards.
        var result = defaultValue()
        val cloudOpen = configsSupplier().isCloudOpen()
        if (cloudOpen) {
            val switch = switches["switch.$subKey"] ?: if (result) "ON" else "OFF"
            result = "ON" == switch
        }
        return result
    }

    fun resolvePlacementSwitch(
        adType: String,
        placement: String,
        defaultValue: Function2<String, String, Boolean>,
    ): Boolean {
        var result = defaultValue(adType, placement)

        if (configsSupplier().isCloudOpen()) {
            switches["switch.$adType.$placement"]?.let { result = "ON" == it }
        }

        // A placement that is switched on still returns false when isTypeEnabled rejects its ad
        // type.
        return result && isTypeEnabled(adType)
    }

    fun resolveSplashSwitch(placement: String, defaultValue: Boolean): Boolean {
        val cloudOpen = configsSupplier().isCloudOpen()
        if (cloudOpen) {
            // Unlike the other resolvers, this returns false whenever the cloud is closed,
            // whatever defaultValue is.
            val reference: Boolean = switches["switch.to.splash.${placement}"]?.let { "ON" == it } ?: defaultValue
            // A maxLoadCounter of zero or less means there is no daily cap. With a cap of 3,
            // splash is allowed only while today's APP_OPEN_AD load count is 0, 1 or 2.
            return reference && isTypeEnabled("APP_OPEN_AD") && (getSplashCtrl().maxLoadCounter <= 0 || getSplashCtrl().maxLoadCounter > AdEventTracker.getDailyLoadCount(
                type = "APP_OPEN_AD"
            ))
        }
        return false
    }

    fun isEcpmMode(): Boolean = configsSupplier().isCloudOpen() && "ECPM" == rules.tigerPloy
    /**
     * Requires four things: ads enabled with consent, a country not in rules.offCountry (this
     * check is skipped in debugMode), the isSwitch flag on the type's ctrl, and an open cloud for
     * native and banner types.
     */
    fun isTypeEnabled(type: String): Boolean =
        isConfigEnabled() &&
                (debugMode || !rules.offCountry.contains(configsSupplier().country())) &&
                (ctrls[type]?.isSwitch ?: false) &&
                isSupportedType(type)

    fun addPlatformConfig(group: String, appConfig: PlatformConfig) {
        platformConfigs[group] = appConfig
        // Disabled configs are still stored under their group but add no candidates.
        if (appConfig.enabled) {
            for (parameter in appConfig.parameters) {
                // Overwrites the parameter's own weight with the product; for example, platform
                // weight 2 and parameter weight 5 give 10. The parameter objects themselves are
                // changed, and each call appends them again.
                parameter.weight = appConfig.weight * parameter.weight
                candidates.add(parameter)
            }
        }
    }

    /**
     * 排序 Candidates <br/>
     * 按照层级递增，权重递减排序
     */
    fun sortCandidates() {
        // Lower tier comes first, and within a tier the higher weight comes first. The comparison
        // uses subtraction, so tiers 1 and 3 compare as -2.
        candidates.sortWith(Comparator { first, second ->
            if (first.tier == second.tier) second.weight - first.weight else first.tier - second.tier
        })
    }

    /**
     * Casts the config registered under the group key. The cast throws if nothing, or a config of
     * another type, is registered there.
     */
    fun getAdmobConfig(): AdMobHandler = platformConfigs["adMob"] as AdMobHandler
    fun getMaxConfig(): MaxConfig = platformConfigs["appLovin"] as MaxConfig
    fun getIronSourceConfig(): IronSourceAdapter = platformConfigs["ironSource"] as IronSourceAdapter

    /**
     * Returns the current count for the type and tier, then advances it, so the first call gives
     * 0. The same counter drives round-robin selection in pickOnePerTier.
     */
    fun nextIndex(type: String, tier: Int): Int {
        val counter = counters.getOrPut("${type}-${tier}") { AtomicInteger(0) } as AtomicInteger
        return counter.getAndIncrement()
    }

    fun getInterstitialCtrl(): InterstitialConfig = ctrls["INTERSTITIAL"] as InterstitialConfig
    fun getNativeBannerCtrl(): NativeBannerCtrl = ctrls["NATIVE_BANNER"] as NativeBannerCtrl
    fun getRewardInterstitialCtrl(): RewardInterstitialCtrl = ctrls["REWARDED_INTERSTITIAL"] as RewardInterstitialCtrl
    fun getRewardVideoCtrl(): RewardVideoCtrl = ctrls["REWARDED"] as RewardVideoCtrl
    fun getNativeCtrl(): NativeCtrl = ctrls["NATIVE"] as NativeCtrl
    fun getSplashCtrl(): SplashCtrl = ctrls["APP_OPEN_AD"] as SplashCtrl
    fun getBannerCtrl(): BannerCtrl = ctrls["BANNER"] as BannerCtrl

    /**
     * Matches on type alone and ignores tiers.
     */
    fun candidatesFor(adOptions: AdOptions): List<AdParameter> {
        val result = mutableListOf<AdParameter>()

        for (parameter in candidates)
            if (parameter.type == adOptions.type) result.add(parameter)

        return result
    }

    fun filterByTiers(adOptions: AdOptions): List<AdParameter> {
        val tiers = adOptions.tiers
        return candidates.asSequence()
            .filter { it.type == adOptions.type && it.tier in tiers }
            .toList()
    }

    /**
     * 一个tier仅仅挑出一个作为候选者
     */
    fun pickOnePerTier(smartLoad: Boolean, adOptions: AdOptions): List<AdParameter> {
        // The tier set depends on smartLoad, the cloud state and the options, as decided by rules.
        val tiers = rules.loadTiers(smartLoad, configsSupplier().isCloudOpen(), adOptions)

        // groupBy keeps first-seen order, so the output follows candidate order; after
        // sortCandidates, that is ascending tier.
        val grouped = candidates.asSequence()
            .filter { it.type == adOptions.type && it.tier in tiers }
            .groupBy { it.tier }

        val result = ArrayList<AdParameter>(grouped.size)

        for ((tier, candidatesInTier) in grouped) {
            val chosen = if (candidatesInTier.size > 1) {
                // "WeightRule" draws by weight, "RandomRule" picks uniformly, and any other value
                // rotates by the shared counter.
                when (rules.tigerRibbon) {
                    "WeightRule" -> {
                        pickWeighted(candidatesInTier)
                    }
                    "RandomRule" -> {
                        candidatesInTier.random()
                    }
                    else -> {
                        // Only reads the counter; the rotation advances through nextIndex.
                        // Example: a counter of 4 with 3 candidates picks index 1.
                        val counter = counters.getOrPut("${adOptions.type}-${tier}") { AtomicInteger(0) } as AtomicInteger
                        candidatesInTier.get(counter.get() % candidatesInTier.size)
                    }
                }
            } else candidatesInTier.first()

            result.add(chosen)
        }

        return result
    }

    /**
     * Native, native banner and banner types count as supported only while the cloud is open; all
     * other types always do.
     */
    fun isSupportedType(type: String): Boolean {
        return when (type) {
            "NATIVE", "NATIVE_BANNER", "BANNER" -> configsSupplier().isCloudOpen()
            else -> true
        }
    }

}
