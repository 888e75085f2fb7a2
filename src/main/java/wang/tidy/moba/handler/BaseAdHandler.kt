/*
 * Base class for per-network ad handlers that routes generic has/load/show requests, chosen by the
 * AdParameter type string, to type-specific hooks implemented by subclasses or the mixed-in
 * adapter interfaces. Its companion holds process-wide state keyed by group name ("adMob",
 * "appLovin", "ironSource"): AtomicBoolean flag maps, the AdInitListener and one
 * InitSuccessListener per group. The companion also builds handlers and runs network init by
 * reflection on class names read from AdvertConfig. An instance looks up its shared state through
 * getConfig().group, so instances of the same group share flags and listener slots.
 * registerBaseAdvertHandlerListener must run before baseAdvertHandlerListener is read.
 */
package wang.tidy.moba.handler

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import wang.tidy.moba.handler.adapter.IBannerAdapter
import wang.tidy.wifi.toolx.libs.AdCallback
import wang.tidy.wifi.toolx.libs.AdInitListener
import wang.tidy.wifi.toolx.libs.AdLogBuffer
import wang.tidy.wifi.toolx.libs.AdOptions
import wang.tidy.wifi.toolx.libs.AdParameter
import wang.tidy.wifi.toolx.libs.AdvertConfig
import wang.tidy.wifi.toolx.libs.PlatformConfig
import wang.tidy.wifi.toolx.libs.NativeAdapter
import wang.tidy.wifi.toolx.libs.RewardInterstitialAdapter
import wang.tidy.wifi.toolx.libs.RewardVideoCallback
import wang.tidy.wifi.toolx.libs.SplashCallback

abstract class BaseAdHandler : IBannerAdapter, NativeAdapter,
    SplashCallback, RewardVideoCallback, RewardInterstitialAdapter {

    companion object {

        /**
         * Generated once when the companion is initialized, so every handler in the process gets
         * the same value from getCodeOnly.
         */
        private val codeOnly: String = UUID.randomUUID().toString()
        private val adBaseLog: AdLogBuffer = AdLogBuffer.create(200)

        /**
         * Plain maps whose AtomicBoolean values are handed out by reference, so callers flip the
         * shared flag itself. Groups beyond these three get an entry lazily through getOrPut.
         */
        private val isMobileAdsInitializeActivityMap: MutableMap<String, AtomicBoolean> = mutableMapOf(
            Pair("adMob", AtomicBoolean(false)),
            Pair("appLovin", AtomicBoolean(false)),
            Pair("ironSource", AtomicBoolean(false)),
        )
        private val isMobileAdsInitializeCalledMap: MutableMap<String, AtomicBoolean> = mutableMapOf(
            Pair("adMob", AtomicBoolean(false)),
            Pair("appLovin", AtomicBoolean(false)),
            Pair("ironSource", AtomicBoolean(false)),
        )

        private val isCreatedMap: MutableMap<String, AtomicBoolean> = mutableMapOf(
            Pair("adMob", AtomicBoolean(false)),
            Pair("appLovin", AtomicBoolean(false)),
            Pair("ironSource", AtomicBoolean(false)),
        )

        /**
         * Static, so a listener set by one handler is seen by all of them until destroy or
         * setAdInitListener(null).
         */
        private var adInitListener: AdInitListener? = null
        private var onInitSuccessListenerMap = mutableMapOf<String, InitSuccessListener>()

        /**
         * On success the group's success listener is removed, so it is consumed once; on failure it
         * stays registered for a later attempt. Either way the AdInitListener, if set, is told.
         */
        private val onInitListener: InitCallback = object : InitCallback {
            override fun onResult(group: String, success: Boolean, message: String?) {
                if (success) {
                    onInitSuccessListenerMap.remove(group)
                    getAdInitListener()?.onResult(group, success, message)
                } else {
                    getAdInitListener()?.onResult(group, success, message)
                }
            }
        }

        /**
         * Clears only the listeners; the created and initialize flag maps keep their values, so a
         * group already marked stays marked.
         */
        @JvmStatic
        fun destroy() {
            adInitListener = null
            onInitSuccessListenerMap.clear()
        }

        @JvmStatic
        fun getCodeOnly() = codeOnly

        @JvmStatic
        fun getOnInitListener(): InitCallback {
            return onInitListener
        }

        @JvmStatic
        fun getAdConfig(): AdvertConfig {
            return AdvertConfig.instance
        }

        @JvmStatic
        fun getAdInitListener(): AdInitListener? {
            return adInitListener
        }

        @JvmStatic
        fun setAdInitListener(adInitListener: AdInitListener?) {
            BaseAdHandler.adInitListener = adInitListener
        }

        /**
         * An unknown group returns without doing anything. The handler class must declare a static
         * init(Application); invoke(null, ...) fails on an instance method. A Context that is not
         * an Application makes invoke throw IllegalArgumentException. Reflection errors such as a
         * missing class propagate to the caller.
         */
        @JvmStatic
        fun initialize(group: String, application: Context) {
            // Calls the static init(Application) of the configured handler class
            val className: String = when (group) {
                "adMob" -> AdvertConfig.instance.getAdmobConfig().handlerClassName
                "appLovin" -> AdvertConfig.instance.getMaxConfig().handlerClassName
                "ironSource" -> AdvertConfig.instance.getIronSourceConfig().handlerClassName
                else -> return
            }
            Class.forName(className)
                .getMethod("init", Application::class.java)
                .invoke(null, application)
        }

        /**
         * Each known group needs a public no-arg constructor on its configured class. A class that
         * is not a BaseAdHandler fails at the cast with ClassCastException. Unknown groups return
         * null instead of throwing.
         */
        @JvmStatic
        fun createHandler(group: String): BaseAdHandler? {
            return when (group) {
                "adMob" -> {
                    Class.forName(AdvertConfig.instance.getAdmobConfig().handlerClassName).getConstructor().newInstance() as BaseAdHandler
                }
                "appLovin" -> {
                    Class.forName(AdvertConfig.instance.getMaxConfig().handlerClassName).getConstructor().newInstance() as BaseAdHandler
                }
                "ironSource" -> {
                    Class.forName(AdvertConfig.instance.getIronSourceConfig().handlerClassName).getConstructor().newInstance() as BaseAdHandler
                }
                else -> {
                    null
                }
            }
        }

        /**
         * Returns the stored flag, not a copy, so callers can use compareAndSet on it; an unknown
         * group gets a new false flag that is kept.
         */
        @JvmStatic
        fun isCreated(group: String): AtomicBoolean {
            return isCreatedMap.getOrPut(group) { AtomicBoolean(false) }
        }


    }


    /**
     * Reading it before registerBaseAdvertHandlerListener throws
     * UninitializedPropertyAccessException.
     */
    lateinit var baseAdvertHandlerListener: AdCallback
        private set

    /**
     * Its group string keys every per-instance lookup of shared flags and listeners below.
     */
    abstract fun getConfig(): PlatformConfig

    abstract fun onInitActivity(activity: Activity)

    abstract fun onHasInterstitial(parameter: AdParameter): Boolean

    abstract fun onLoadInterstitial(activity: Activity, adOptions: AdOptions, parameter: AdParameter): Boolean

    abstract fun onShowInterstitial(activity: Activity, adOptions: AdOptions, parameter: AdParameter): Boolean

    /**
     * Two handler instances whose configs share a group receive the same AtomicBoolean, so setting
     * it in one is visible in the other.
     */
    fun isMobileAdsInitializeActivity(): AtomicBoolean {
        val groupKey = getConfig().group
        return isMobileAdsInitializeActivityMap.getOrPut(groupKey) { AtomicBoolean(false) }
    }

    fun isMobileAdsInitializeCalled(): AtomicBoolean {
        val groupKey = getConfig().group
        return isMobileAdsInitializeCalledMap.getOrPut(groupKey) { AtomicBoolean(false) }
    }

    /**
     * Matching is on exact, case-sensitive strings: "REWARDED" goes to onHasRewardVideo, while
     * "rewarded" or any unlisted type yields false.
     */
    fun onHasAd(parameter: AdParameter): Boolean {
        return when (parameter.type) {
            "INTERSTITIAL" -> {
                onHasInterstitial(parameter)
            }
            "APP_OPEN_AD" -> {
                onHasSplash(parameter)
            }
            "REWARDED" -> {
                onHasRewardVideo(parameter)
            }
            "REWARDED_INTERSTITIAL" -> {
                onHasRewardInterstitial(parameter)
            }
            "NATIVE_BANNER" -> {
                onHasNativeBanner(parameter)
            }
            "NATIVE" -> {
                onHasNative(parameter)
            }
            "BANNER" -> {
                onHasBanner(parameter)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Uses the same seven type strings as onHasAd; the returned Boolean comes straight from the
     * type-specific loader.
     */
    fun onLoadAd(activity: Activity, adOptions: AdOptions, parameter: AdParameter): Boolean {
        return when (parameter.type) {
            "INTERSTITIAL" -> {
                onLoadInterstitial(activity, adOptions, parameter)
            }
            "APP_OPEN_AD" -> {
                onLoadSplash(activity, adOptions, parameter)
            }
            "REWARDED" -> {
                onLoadRewardVideo(activity, adOptions, parameter)
            }
            "REWARDED_INTERSTITIAL" -> {
                onLoadRewardInterstitial(activity, adOptions, parameter)
            }
            "NATIVE_BANNER" -> {
                onLoadNativeBanner(activity, adOptions, parameter)
            }
            "NATIVE" -> {
                onLoadNative(activity, adOptions, parameter)
            }
            "BANNER" -> {
                onLoadBanner(activity, adOptions, parameter)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Only four types can be shown here. APP_OPEN_AD, BANNER and NATIVE_BANNER fall to false, and
     * NATIVE goes to onShowNativeInter rather than a plain native show.
     */
    fun onShowAd(activity: Activity, adOptions: AdOptions, parameter: AdParameter): Boolean {
        return when (parameter.type) {
            "INTERSTITIAL" -> {
                onShowInterstitial(activity, adOptions, parameter)
            }
            "REWARDED" -> {
                onShowRewardVideo(activity, adOptions, parameter)
            }
            "REWARDED_INTERSTITIAL" -> {
                onShowRewardInterstitial(activity, adOptions, parameter)
            }
            "NATIVE" -> {
                onShowNativeInter(activity, adOptions, parameter)
            }
            else -> {
                false
            }
        }
    }

    /**
     * Open so subclasses can also pass the callback on to their own components, but an override
     * must still set the property.
     */
    open fun registerBaseAdvertHandlerListener(listener: AdCallback) {
        this.baseAdvertHandlerListener = listener
    }

    /**
     * One slot per group: a second registration from any handler of the same group replaces the
     * first. A successful init result removes it.
     */
    fun registerInitSuccessListener(listener: InitSuccessListener) {
        onInitSuccessListenerMap[getConfig().group] = listener
    }

    /**
     * Removes whatever listener the group holds, even one registered by another instance.
     */
    fun unRegisterInitSuccessListener() {
        onInitSuccessListenerMap.remove(getConfig().group)
    }

    @Keep
    open fun onCreate(activity: Activity) {
    }

    @Keep
    open fun onPause(activity: Activity) {
    }

    @Keep
    open fun onResume(activity: Activity) {
    }

    @Keep
    open fun onRestart(activity: Activity) {
    }

    @Keep
    open fun onDestroy(activity: Activity) {
    }

    /**
     * Marker type with no methods; it is only stored and removed per group.
     */
    interface InitSuccessListener

    /**
     * Called with a group name, the outcome and an optional message; the companion's
     * onInitListener forwards these to the AdInitListener.
     */
    interface InitCallback {
        fun onResult(group: String, success: Boolean,  message: String?)
    }

}
