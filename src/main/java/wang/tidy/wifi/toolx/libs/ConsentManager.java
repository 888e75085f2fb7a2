/*
 * Holds the process-wide consent state that gates ad loading. Companion.initialize records the
 * device region, initializes ConsentState and stores the subclass built by the supplier in the
 * static instance; the static and companion queries read that instance and answer false while it
 * is null. Each instance keeps the last request time and a once-succeeded flag in a preference
 * store, and tracks request, form and ads-SDK progress in AtomicBooleans. Subclasses run the
 * actual request and form and report to callback, which persists success, starts the ads SDK at
 * most once when canRequestAds holds, and passes each event on to the registered listeners. A
 * screen joins through attachActivity and leaves through detachActivity.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public abstract class ConsentManager {
    /**
     * Property references handed to the preference delegates: index 0 goes with lastRequestTime
     * and index 1 with isRequestOnceSuccess. The setters and the getter pick them by position, so
     * the order of this array must match.
     */
    public static final KProperty[] properties = {Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConsentManager.class, "lastRequestTime", "getLastRequestTime()J", 0)), Reflection.mutableProperty1(new MutablePropertyReference1Impl(ConsentManager.class, "isRequestOnceSuccess", "isRequestOnceSuccess()Z", 0))};

    public static final Companion companion = new Companion(null);
    /**
     * Preference key under which lastRequestTime$delegate stores the time, defaulting to 0.
     */
    public static final String lastRequestTimeKey = "IAB_REQUEST_LAST_TIME";
    /**
     * Preference key for the once-succeeded flag, defaulting to false.
     */
    public static final String requestOnceSuccessKey = "IAB_REQUEST_ONCE_SUCCESS";
    /**
     * Buffer used by initializeMobileAds; the companion's getLogger hands out debugLogger instead,
     * so the two write to separate buffers.
     */
    public static final AdLogBuffer infoLogger = AdLogBuffer.Companion.create(1);
    public static final AdLogBuffer debugLogger = AdLogBuffer.Companion.create(4);

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Replaced by Companion.initialize with the device region. Until then this default is not a
     * key of euCountryNames, so isConsentGiven returns false while gdprApplies is unknown.
     */
    public static String regionCode = "UN_STRING";

    /**
     * The 28 two-letter region codes treated as GDPR regions when ConsentState has not yet said
     * whether GDPR applies; only the keys are looked up in this class.
     */
    public static final Map<String, String> euCountryNames = MapsKt.mapOf(TuplesKt.to("AT", "奥地利"), TuplesKt.to("BE", "比利时"), TuplesKt.to("BG", "保加利亚"), TuplesKt.to("CY", "塞浦路斯"), TuplesKt.to("HR", "克罗地亚"), TuplesKt.to("CZ", "捷克"), TuplesKt.to("DK", "丹麦"), TuplesKt.to("EE", "爱沙尼亚"), TuplesKt.to("FI", "芬兰"), TuplesKt.to("FR", "法国"), TuplesKt.to("DE", "德国"), TuplesKt.to("GR", "希腊"), TuplesKt.to("HU", "匈牙利"), TuplesKt.to("IE", "爱尔兰"), TuplesKt.to("IT", "意大利"), TuplesKt.to("LV", "拉脱维亚"), TuplesKt.to("LT", "立陶宛"), TuplesKt.to("LU", "卢森堡"), TuplesKt.to("MT", "马耳他"), TuplesKt.to("NL", "荷兰"), TuplesKt.to("PL", "波兰"), TuplesKt.to("PT", "葡萄牙"), TuplesKt.to("RO", "罗马尼亚"), TuplesKt.to("SK", "斯洛伐克"), TuplesKt.to("SI", "斯洛文尼亚"), TuplesKt.to("ES", "西班牙"), TuplesKt.to("SE", "瑞典"), TuplesKt.to("GB", "英国"));

    /**
     * Null until Companion.initialize runs; every static and companion query below falls back to
     * false while it is null.
     */
    public static ConsentManager instance;
    /**
     * Gate that callback turns on when a form is dismissed with consent and that reset turns off.
     */
    public final DaysTagProvider consentGate;
    /**
     * Marks that this run's request has been answered; attachActivity starts no new request once
     * it is set.
     */
    public final AtomicBoolean consentChecked;
    /**
     * Marks a request in flight; attachActivity also skips requesting while it is set, so
     * reopening a screen mid-request does not start a second one.
     */
    public final AtomicBoolean consentRequesting;
    public final ConsentListener callback;
    /**
     * Whether the consent form is on screen; isFormNotShowing and isShowConsentInfoRequired read
     * it.
     */
    public final AtomicBoolean formShowing;
    /**
     * Listeners that callback calls from the last added to the first; addListener keeps duplicates
     * out.
     */
    public final List<ConsentListener> listeners;
    /**
     * Set once by initializeMobileAds and not cleared by reset, so the ads SDK is started at most
     * once per instance.
     */
    public final AtomicBoolean mobileAdsInitialized;
    /**
     * Backed by store under lastRequestTimeKey; reset writes 0 here.
     */
    public final PreferenceProperty lastRequestTime$delegate;
    public final PreferenceProperty requestOnceSuccess$delegate;
    public final PreferenceStore store;

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getRegionCode() {
            return ConsentManager.access$getRegionCode$cp();
        }

        public final Map<String, String> getEuCountryNames() {
            return ConsentManager.access$getEuCountryNames$cp();
        }

        public final ConsentManager getInstance() {
            return ConsentManager.access$getInstance$cp();
        }

        public final AdLogBuffer getLogger() {
            return ConsentManager.access$getLogger$cp();
        }

        /**
         * Outside GDPR, ads are allowed without consulting ConsentState; inside GDPR, ConsentState
         * decides.
         */
        public final boolean canShowAds() {
            return !isGdpr() || ConsentState.INSTANCE.canShowAds();
        }

        /**
         * Same rule as canShowAds, applied to personalized ads.
         */
        public final boolean canShowPersonalizedAds() {
            return !isGdpr() || ConsentState.INSTANCE.canShowPersonalizedAds();
        }

        /**
         * Decides by ConsentState's gdprApplies value: 1 gives true, any other known value gives
         * false, and -1 falls back to the region. So with gdprApplies -1, a region code of "FR"
         * gives true while "US" gives false.
         */
        public final boolean isConsentGiven() {
            ConsentState state = ConsentState.INSTANCE;
            int gdprApplies = state.getGdprApplies();
            // -1: not yet known, fall back to the device region
            if (gdprApplies == -1) {
                return ConsentManager.getEuCountryNamesFromCompanion().containsKey(ConsentManager.getRegionCodeFromCompanion());
            }
            return gdprApplies == 1;
        }

        public final boolean isGdpr() {
            return ConsentState.INSTANCE.isGdpr();
        }

        /**
         * With no instance this returns false, so a false result does not by itself mean a form is
         * showing.
         */
        public final boolean isFormNotShowing() {
            ConsentManager instance = getInstance();
            if (instance != null) {
                return !instance.getFormShowing().get();
            }
            return false;
        }

        /**
         * Delegates to the subclass's isFormRequired, or returns false when initialize has not
         * run.
         */
        public final boolean isFormRequired() {
            ConsentManager instance = getInstance();
            if (instance != null) {
                return instance.isFormRequired();
            }
            return false;
        }

        public final boolean isPrivacyOptionsRequired() {
            ConsentManager instance = getInstance();
            if (instance != null) {
                return instance.isPrivacyOptionsRequired();
            }
            return false;
        }

        /**
         * The region code and ConsentState are set before the supplier runs, so a subclass
         * constructor built by it can already read both. Each call replaces the instance.
         */
        public final void initialize(Context context, Function1 cmpManagerSupplier) {
            Intrinsics.checkNotNull(context, "context");
            Intrinsics.checkNotNull(cmpManagerSupplier, "cmpManagerSupplier");
            ConsentManager.applyRegionCode(LocaleUtils.getRegionCode(context));
            ConsentState.INSTANCE.init(context);
            ConsentManager.access$setInstance$cp((ConsentManager) cmpManagerSupplier.invoke(context));
        }

        /**
         * Stores the code as given; isConsentGiven matches it exactly against the keys of
         * euCountryNames.
         */
        public final void setRegionCode(String code) {
            Intrinsics.checkNotNull(code, "<set-?>");
            ConsentManager.access$setRegionCode$cp(code);
        }
    }

    /**
     * Forwards to the gate.
     */
    public final void setGateEnabled(boolean enabled) {
        this.consentGate.setEnabled(enabled);
    }

    /**
     * Persists through the preference delegate, so the value outlives the process.
     */
    public final void setLastRequestTime(long time) {
        this.lastRequestTime$delegate.setValue(this, properties[0], Long.valueOf(time));
    }

    public final void setRequestOnceSuccess(boolean success) {
        this.requestOnceSuccess$delegate.setValue(this, properties[1], Boolean.valueOf(success));
    }

    /**
     * Clears the gate and both persisted values, after which needsConsentRequest is true again. It
     * does not touch the in-memory flags or the listeners.
     */
    public void reset() {
        setGateEnabled(false);
        setLastRequestTime(0L);
        setRequestOnceSuccess(false);
    }

    /**
     * Duplicates are detected with equals, so a listener added twice is still called once per
     * event.
     */
    public final void addListener(ConsentListener listener) {
        Intrinsics.checkNotNull(listener, "listener");
        if (this.listeners.contains(listener)) {
            return;
        }
        this.listeners.add(listener);
    }

    public final void removeListener(ConsentListener listener) {
        Intrinsics.checkNotNull(listener, "listener");
        // Removes the first equal entry and does nothing when the listener is absent.
        kotlin.jvm.internal.TypeIntrinsics.asMutableCollection((Collection) this.listeners).remove(listener);
    }

    public abstract boolean canRequestAds();

    public abstract boolean isPrivacyOptionsRequired();

    public abstract void showPrivacyOptionsForm(AppCompatActivity context);

    /**
     * true replays a dismissed-with-consent event through callback, leaving statusMsg at its
     * default; that enables the gate, may start the ads SDK and notifies listeners. false calls
     * reset instead.
     */
    public final void updateConsent(boolean enabled) {
        if (enabled) {
            ConsentFormListener.DefaultImpls.onConsentFormDismissed$default(this.callback, true, null, 2, null);
            return;
        }
        reset();
    }

    /**
     * The context is used only to reach the gate and the ".IAB.GDPR" preference store; it is not
     * kept in a field.
     */
    public ConsentManager(Context context) {
        Intrinsics.checkNotNull(context, "mContext");
        this.consentGate = ConsentGate.get(context);
        PreferenceStore prefs = PreferenceStore.Companion.createWithSpace(context, ".IAB.GDPR");
        this.store = prefs;
        this.lastRequestTime$delegate = PreferenceDelegates.longPreference(prefs, lastRequestTimeKey, 0L);
        this.requestOnceSuccess$delegate = PreferenceDelegates.booleanPreference(prefs, requestOnceSuccessKey, false);
        this.consentRequesting = new AtomicBoolean(false);
        this.formShowing = new AtomicBoolean(false);
        this.consentChecked = new AtomicBoolean(false);
        this.mobileAdsInitialized = new AtomicBoolean(false);
        this.listeners = new ArrayList<>();

        // The one listener subclasses report to. Each method walks listeners by index from the
        // end, so listeners added last run first, and a listener that removes itself during its
        // call only shifts entries already visited.
        this.callback = new ConsentListener() {
            @Override
            public void onInitializeMobileAds() {
                for (int size = getListeners().size() - 1; -1 < size; size--) {
                    getListeners().get(size).onInitializeMobileAds();
                }
            }

            // The success flag is persisted before listeners run, so they already see
            // needsConsentRequest as false. Listeners are told before the ads SDK may start.
            @Override
            public void onConsentRequestSuccess() {
                ConsentManager.this.setRequestOnceSuccess(true);
                AdLogBuffer logger = ConsentManager.getLoggerFromCompanion();
                logger.log("ConsentManager", "onConsentRequestSuccess", null, "意见征求信息请求 -> 索取同意聲明資訊成功, isGDPR:" + companion.isGdpr() + ", canRequestAds：" + ConsentManager.this.canRequestAds() + ", canShowAds:" + companion.canShowAds() + ", canShowPersonalizedAds:" + companion.canShowPersonalizedAds() + ", 是否需要校验表单：" + ConsentManager.this.isFormRequired());
                for (int size = getListeners().size() - 1; -1 < size; size--) {
                    getListeners().get(size).onConsentRequestSuccess();
                }
                if (ConsentManager.this.canRequestAds()) {
                    ConsentManager.this.initializeMobileAds();
                }
            }

            // Unlike onConsentRequestSuccess, the ads SDK may start here before listeners are
            // told. The gate is enabled only when consent was granted and is never disabled here.
            @Override
            public void onConsentFormDismissed(boolean newConsentStatus, String statusMsg) {
                if (newConsentStatus) {
                    ConsentManager.this.setGateEnabled(true);
                }
                AdLogBuffer logger = ConsentManager.getLoggerFromCompanion();
                logger.log("ConsentManager", "onConsentFormDismissed", null, "关闭意见征求信息表单, isGDPR:" + companion.isGdpr() + ", canRequestAds：" + ConsentManager.this.canRequestAds() + ", canShowAds:" + companion.canShowAds() + ", canShowPersonalizedAds:" + companion.canShowPersonalizedAds());
                if (ConsentManager.this.canRequestAds()) {
                    ConsentManager.this.initializeMobileAds();
                }
                for (int size = getListeners().size() - 1; -1 < size; size--) {
                    getListeners().get(size).onConsentFormDismissed(newConsentStatus, statusMsg);
                }
            }

            @Override
            public void onConsentStateChanged() {
                for (int size = getListeners().size() - 1; -1 < size; size--) {
                    getListeners().get(size).onConsentStateChanged();
                }
            }
        };
    }

    public final List<ConsentListener> getListeners() {
        return this.listeners;
    }

    public final ConsentListener getCallback() {
        return this.callback;
    }

    /**
     * compareAndSet lets only the first caller through, so a success event and a dismiss event
     * together start the SDK once; later calls do nothing.
     */
    public final void initializeMobileAds() {
        // only the first caller starts the SDK
        if (this.mobileAdsInitialized.compareAndSet(false, true)) {
            infoLogger.log("PolicyManager", "initializeMobileAdsSdk", null, "意见征求信息请求 准备初始化广告SDK");
            this.callback.onInitializeMobileAds();
        }
    }

    public final boolean isGateEnabled() {
        return this.consentGate.isEnabled();
    }

    public abstract boolean isFormRequired();

    public abstract void loadConsentForm(AppCompatActivity activity);

    public abstract void requestConsentInfo(AppCompatActivity activity);

    public final AtomicBoolean getConsentRequesting() {
        return this.consentRequesting;
    }

    public final AtomicBoolean getFormShowing() {
        return this.formShowing;
    }

    public final AtomicBoolean getConsentChecked() {
        return this.consentChecked;
    }

    public final AtomicBoolean getMobileAdsInitialized() {
        return this.mobileAdsInitialized;
    }

    /**
     * Reads the persisted flag through the delegate and unboxes it.
     */
    public final boolean isRequestOnceSuccess() {
        return (Boolean) this.requestOnceSuccess$delegate.getValue(this, properties[1]);
    }

    public abstract CmpType getConsentType();

    /**
     * Same value as companion.getInstance; null before initialize.
     */
    public static ConsentManager getInstance() {
        return instance;
    }

    /**
     * Consent is still to be asked for: a manager is set and no request has succeeded yet.
     */
    public static boolean needsConsentRequest() {
        ConsentManager manager = instance;
        return manager != null && !manager.isRequestOnceSuccess();
    }

    /**
     * The request of this run has been answered.
     */
    public static boolean isConsentDone() {
        ConsentManager manager = instance;
        return manager != null && manager.getConsentChecked().get();
    }

    /**
     * The consent form was showing when the request screen came back.
     */
    public static boolean isShowConsentInfoRequired() {
        ConsentManager manager = instance;
        return manager != null && manager.getFormShowing().get();
    }

    /**
     * A request was under way when the request screen came back.
     */
    public static boolean isResumeCmpRequired() {
        ConsentManager manager = instance;
        return manager != null && manager.getConsentRequesting().get();
    }

    /**
     * The request screen: it hears how the request goes, and the request starts when it opens.
     */
    public CmpListener cmpListener;
    /**
     * Forwards consent events to cmpListener and reads the field on each event, so a screen set or
     * cleared later takes effect. The ads-init event is dropped.
     */
    public final ConsentListener cmpRelay = new ConsentListener() {
        @Override
        public void onInitializeMobileAds() {
        }

        @Override
        public void onConsentRequestSuccess() {
            if (cmpListener != null) {
                cmpListener.onConsentStatusChecked();
            }
        }

        @Override
        public void onConsentFormDismissed(boolean newConsentStatus, String statusMsg) {
            if (cmpListener != null) {
                cmpListener.onFormDismissed();
            }
        }

        @Override
        public void onConsentStateChanged() {
            if (cmpListener != null) {
                cmpListener.onConsentInfoUpdated();
            }
        }
    };

    /**
     * An activity that is not a CmpListener leaves any earlier cmpListener in place, yet the relay
     * is still registered; addListener keeps the relay from being added twice. A request starts
     * only when none has been answered and none is in flight.
     */
    public final void attachActivity(AppCompatActivity activity) {
        if (activity instanceof CmpListener) {
            this.cmpListener = (CmpListener) activity;
        }
        addListener(this.cmpRelay);
        if (!this.consentChecked.get() && !this.consentRequesting.get()) {
            requestConsentInfo(activity);
        }
    }

    /**
     * cmpListener is cleared only when it is this activity, so detaching an older screen keeps a
     * newer one set; the relay is removed in both cases.
     */
    public final void detachActivity(AppCompatActivity activity) {
        if (this.cmpListener == activity) {
            this.cmpListener = null;
        }
        removeListener(this.cmpRelay);
    }

    /**
     * Tells the current screen the status was checked, without issuing a request.
     */
    public final void onConsentDone(AppCompatActivity activity) {
        if (this.cmpListener != null) {
            this.cmpListener.onConsentStatusChecked();
        }
    }

    /**
     * Issues a new request regardless of consentChecked or consentRequesting, unlike
     * attachActivity.
     */
    public final void resumeConsent(AppCompatActivity activity) {
        requestConsentInfo(activity);
    }

    /**
     * Loads the form directly through the subclass.
     */
    public final void resumeCmp(AppCompatActivity activity) {
        loadConsentForm(activity);
    }

    public abstract void startConsentFlow();


    /**
     * The companion reads and writes the static fields through these accessors.
     */
    public static final /* synthetic */ void access$setInstance$cp(ConsentManager consentManager) {
        instance = consentManager;
    }

    public static final /* synthetic */ void access$setRegionCode$cp(String code) {
        regionCode = code;
    }

    public static final /* synthetic */ String access$getRegionCode$cp() {
        return regionCode;
    }

    public static final /* synthetic */ Map access$getEuCountryNames$cp() {
        return euCountryNames;
    }

    public static final /* synthetic */ ConsentManager access$getInstance$cp() {
        return instance;
    }

    /**
     * Companion.getLogger resolves here, so it returns debugLogger.
     */
    public static final /* synthetic */ AdLogBuffer access$getLogger$cp() {
        return debugLogger;
    }

    /**
     * Static forwarders to the companion, used by callback and by Companion.isConsentGiven.
     */
    public static final String getRegionCodeFromCompanion() {
        return companion.getRegionCode();
    }

    public static final Map getEuCountryNamesFromCompanion() {
        return companion.getEuCountryNames();
    }

    public static final AdLogBuffer getLoggerFromCompanion() {
        return companion.getLogger();
    }

    /**
     * Used by Companion.initialize; stores the code through the companion setter.
     */
    public static final void applyRegionCode(String code) {
        companion.setRegionCode(code);
    }

}
