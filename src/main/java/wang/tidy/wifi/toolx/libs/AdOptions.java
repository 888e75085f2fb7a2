/*
 * Describes one ad request: the activity that asked, the ad type and placement, a render callback,
 * a lazily resolved tier set, and a Bundle of per-request flags. Callers get the shared Builder
 * through Companion.getBuilder(). Each create method there builds an instance from the activity's
 * simple class name and writes format-specific flags into extras under the KEY_* constants. The
 * is/get accessors read those flags back, and a key that was never written reads as false, 0 or
 * the placeholder network string. Tiers are resolved once, on the first getTiers() call, by
 * passing this instance to the AdvertConfig singleton.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.os.Bundle;

import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AdOptions {
    /**
     * Simple class name of the requesting activity, or the literal "Tester" for test requests;
     * isFullScreenActivity compares against this value.
     */
    public final String activityName;
    public final String type;
    public final String placement;
    public final Bundle extras;
    /**
     * Holds the tier set from AdvertConfig; it is computed on first access and then reused for the
     * life of this instance.
     */
    public final Lazy tiersLazy;
    /**
     * Takes the ad controller and a render function; AutoRenderCallback and the builder defaults
     * call that function with true right away.
     */
    public final Function2 renderCallback;

    public static final Companion Companion = new Companion(null);

    /**
     * The single Builder, created by BuilderFactory the first time Companion.getBuilder() is
     * called.
     */
    public static final Lazy builderLazy = LazyKt.lazy(BuilderFactory.INSTANCE);
    /**
     * Keys into extras. A flag that was never written reads back as its default, so builders may
     * skip writing false values.
     */
    public static final String REUSABLE_KEY = "KEY_REUSABLE";
    public static final String BANNER_WIDTH_KEY = "KEY_BANNER_WIDTH";
    public static final String TEMPLATE_TYPE_KEY = "KEY_TEMPLATE_TYPE";
    public static final String EXTRA_STYLE_INVERSE_KEY = "KEY_EXTRA_STYLE_INVERSE";
    public static final String EXTRA_ACTION_OVAL_KEY = "KEY_EXTRA_ACTION_OVAL";
    public static final String EXTRA_LOAD_IF_NOT_FILL_KEY = "KEY_EXTRA_LOAD_IF_NOT_FILL";
    public static final String EXTRA_LOAD_LATENCY_MILLIS_KEY = "KEY_EXTRA_LOAD_LATENCY_MILLIS";
    public static final String EXTRA_REQUEST_COUNTER_KEY = "KEY_EXTRA_REQUEST_COUNTER";
    public static final String EXTRA_IS_LOAD_ONCE_AFTER_SHOW_KEY = "KEY_EXTRA_IS_LOAD_ONCE_AFTER_SHOW";
    public static final String EXTRA_IS_AD_UNIT_SHOW_ONCE_KEY = "KEY_EXTRA_IS_AD_UNIT_SHOW_ONCE";
    public static final String EXTRA_IS_RESHOW_DOT_KEY = "KEY_EXTRA_IS_RESHOW_DOT";
    public static final String EXTRA_AD_NETWORK_KEY = "KEY_EXTRA_AD_NETWORK";

    /**
     * Kotlin default-argument constructor. Bit 4 of mask replaces placement with "Anywhere" and
     * bit 8 replaces renderCallback with AutoRenderCallback. The builders pass mask 8 with a null
     * callback, so createAppOpen, for example, keeps the given placement and gets the auto
     * callback.
     */
    public AdOptions(String activityName, String type, String placement, Function2 renderCallback, int mask, DefaultConstructorMarker marker) {
        this(activityName, type, (mask & 4) != 0 ? "Anywhere" : placement, (mask & 8) != 0 ? AutoRenderCallback.INSTANCE : renderCallback);
    }
    /**
     * Marker overload that forwards every argument unchanged; the banner and native builders use
     * it because they pass their own callback.
     */
    public AdOptions(String activityName, String type, String placement, Function2 renderCallback, DefaultConstructorMarker marker) {
        this(activityName, type, placement, renderCallback);
    }

    public AdOptions(String activityName, String type, String placement, Function2 renderCallback) {
        this.activityName = activityName;
        this.type = type;
        this.placement = placement;
        this.renderCallback = renderCallback;
        // Deferred so that AdvertConfig is not queried while the object is being built; the
        // initializer holds this instance and reads it later.
        this.tiersLazy = LazyKt.lazy(new TiersInitializer(this));
        // Each instance owns a fresh Bundle, so flags set on one request never appear on another.
        this.extras = new Bundle();
    }

    public final Function2 getRenderCallback() {
        return this.renderCallback;
    }

    public final String getType() {
        return this.type;
    }

    public final String getPlacement() {
        return this.placement;
    }

    public final String getActivityName() {
        return this.activityName;
    }

    public final Bundle getExtras() {
        return this.extras;
    }

    /**
     * The first call runs TiersInitializer; later calls return the same set even if AdvertConfig
     * changes afterwards.
     */
    public final Set<Integer> getTiers() {
        return (Set) this.tiersLazy.getValue();
    }

    /**
     * Each boolean flag reads false when its key is absent from extras.
     */
    public final boolean isLoadOnceAfterShow() {
        return this.extras.getBoolean(EXTRA_IS_LOAD_ONCE_AFTER_SHOW_KEY, false);
    }

    public final void setLoadOnceAfterShow(boolean value) {
        this.extras.putBoolean(EXTRA_IS_LOAD_ONCE_AFTER_SHOW_KEY, value);
    }

    public final boolean isAdUnitShowOnce() {
        return this.extras.getBoolean(EXTRA_IS_AD_UNIT_SHOW_ONCE_KEY, false);
    }

    public final void setAdUnitShowOnce(boolean value) {
        this.extras.putBoolean(EXTRA_IS_AD_UNIT_SHOW_ONCE_KEY, value);
    }

    public final boolean isReshowDot() {
        return this.extras.getBoolean(EXTRA_IS_RESHOW_DOT_KEY, false);
    }

    public final void setReshowDot(boolean value) {
        this.extras.putBoolean(EXTRA_IS_RESHOW_DOT_KEY, value);
    }

    /**
     * No setter exists for this flag; only the banner, native, native-banner and tester builders
     * write it.
     */
    public final boolean isReusable() {
        return this.extras.getBoolean(REUSABLE_KEY, false);
    }

    public final boolean isLoadIfNotFill() {
        return this.extras.getBoolean(EXTRA_LOAD_IF_NOT_FILL_KEY, false);
    }

    public final boolean isStyleInverse() {
        return this.extras.getBoolean(EXTRA_STYLE_INVERSE_KEY, false);
    }

    public final boolean isActionOval() {
        return this.extras.getBoolean(EXTRA_ACTION_OVAL_KEY, false);
    }

    /**
     * True only when the requesting activity's simple name is exactly "AdmitFullScreenActivity".
     */
    public final boolean isFullScreenActivity() {
        return Intrinsics.areEqual(this.activityName, "AdmitFullScreenActivity");
    }

    /**
     * No request binds a unit to itself, so the handler that shows the unit binds it.
     */
    public final boolean shouldBind() {
        return false;
    }

    /**
     * Returns 0 until setLoadLatencyMillis has stored a value.
     */
    public final long getLoadLatencyMillis() {
        return this.extras.getLong(EXTRA_LOAD_LATENCY_MILLIS_KEY, 0L);
    }

    public final void setLoadLatencyMillis(long millis) {
        this.extras.putLong(EXTRA_LOAD_LATENCY_MILLIS_KEY, millis);
    }

    public final void setAdNetwork(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.extras.putString(EXTRA_AD_NETWORK_KEY, value);
    }

    public final String getAdNetwork() {
        // Falls back to "UN_STRING" when no network has been set, so callers always get a non-null
        // string.
        String adNetwork = this.extras.getString(EXTRA_AD_NETWORK_KEY, "UN_STRING");
        Intrinsics.checkNotNullExpressionValue(adNetwork, "getString(...)");
        return adNetwork;
    }

    @Override
    public String toString() {
        String type = this.type;
        String placement = this.placement;
        // Reading the tiers here resolves them if they were not resolved yet, so logging an
        // instance queries AdvertConfig.
        Set<Integer> tiers = getTiers();
        return "AdOptions ==> [type:" + type + " , placement:" + placement + " ], tiers:" + tiers + ",  extras:" + this.extras;
    }

    /** Lazily resolves the tiers for this ad request. */
    private static final class TiersInitializer extends Lambda implements Function0 {
        private final AdOptions adOptions;

        TiersInitializer(AdOptions adOptions) {
            super(0);
            this.adOptions = adOptions;
        }

        @Override
        public final Set<Integer> invoke() {
            // Passes the whole request to the AdvertConfig singleton's tiersFor and keeps whatever
            // set comes back.
            return AdvertConfig.companion.getInstance().tiersFor(adOptions);
        }
    }

    /**
     * Holds no state. Each create method derives activityName from
     * activity.getClass().getSimpleName() and returns a new AdOptions.
     */
    public static final class Builder {
        public final AdOptions createInterstitial(Activity activity, String placement) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Companion companion = AdOptions.Companion;
            String simpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            AdOptions adOptions = new AdOptions(simpleName, "INTERSTITIAL", placement, null, 8, null);
            // Case-sensitive match: placement "home.DOT" turns the reshow-dot flag on, while
            // "home.dot" leaves it false.
            if (StringsKt.contains(adOptions.getPlacement(), ".DOT", false)) {
                AdOptions.applyReshowDot(adOptions, true);
            }
            return adOptions;
        }

        public final AdOptions createWithType(Activity activity, String type, String placement) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Companion companion = AdOptions.Companion;
            String simpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            AdOptions adOptions = new AdOptions(simpleName, type, placement, null, 8, null);
            // Same reshow-dot rule as createInterstitial, but applied only when type is exactly
            // "INTERSTITIAL"; a "NATIVE" request whose placement contains ".DOT" keeps the flag
            // false.
            if (Intrinsics.areEqual(type, "INTERSTITIAL") && StringsKt.contains(adOptions.getPlacement(), ".DOT", false)) {
                AdOptions.applyReshowDot(adOptions, true);
            }
            return adOptions;
        }

        /**
         * Builds a BANNER request with the caller's callback and records the template type,
         * load-if-not-fill and reusable flags in extras.
         */
        public final AdOptions createBanner(Activity activity, String placement, int templateType, boolean loadIfNotFill, int bannerWidth, boolean reusable, Function2 renderCallback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intrinsics.checkNotNullParameter(renderCallback, "renderCallback");
            Companion companion = AdOptions.Companion;
            String simpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            AdOptions adOptions = new AdOptions(simpleName, "BANNER", placement, renderCallback, null);
            // The width is stored only when positive; with 0 or a negative width the key stays
            // absent from extras.
            if (bannerWidth > 0) {
                adOptions.getExtras().putInt(AdOptions.Companion.getBannerWidthKey(), bannerWidth);
            }
            adOptions.getExtras().putInt(AdOptions.Companion.getTemplateTypeKey(), templateType);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getLoadIfNotFillKey(), loadIfNotFill);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getReusableKey(), reusable);
            return adOptions;
        }

        public final AdOptions createAppOpen(Activity activity, String placement) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Companion companion = AdOptions.Companion;
            String simpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            return new AdOptions(simpleName, "APP_OPEN_AD", placement, null, 8, null);
        }

        /**
         * Builds a NATIVE request. Template type, reusable, style-inverse and load-if-not-fill are
         * always written; action-oval is written only when true.
         */
        public final AdOptions createNative(Activity activity, String placement, int templateType, boolean styleInverse, boolean reusable, boolean loadIfNotFill, boolean actionOval, Function2 renderCallback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intrinsics.checkNotNullParameter(renderCallback, "renderCallback");
            Companion companion = AdOptions.Companion;
            String simpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            AdOptions adOptions = new AdOptions(simpleName, "NATIVE", placement, renderCallback, null);
            adOptions.getExtras().putInt(AdOptions.Companion.getTemplateTypeKey(), templateType);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getReusableKey(), reusable);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getStyleInverseKey(), styleInverse);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getLoadIfNotFillKey(), loadIfNotFill);
            // Skipping the write for false gives the same result, because isActionOval defaults to
            // false.
            if (actionOval) {
                adOptions.getExtras().putBoolean(AdOptions.Companion.getActionOvalKey(), true);
            }
            return adOptions;
        }

        // Bits of mask select which arguments fall back to their default values.
        public static AdOptions createNative$default(Builder builder, Activity activity, String placement, int templateType, boolean styleInverse, boolean reusable, boolean loadIfNotFill, boolean actionOval, Function2 renderCallback, int mask, Object marker) {
            // For example, mask 2|8|128 = 138 yields placement "Anywhere", style-inverse taken
            // from the AdvertConfig rules, and BuilderAutoRenderCallbackB as the callback, while
            // reusable, load-if-not-fill and action-oval keep the values passed in.
            return builder.createNative(activity, (mask & 2) != 0 ? "Anywhere" : placement, templateType, (mask & 8) != 0 ? AdvertConfig.companion.getInstance().getRules().isStyleInverse() : styleInverse, (mask & 16) != 0 ? false : reusable, (mask & 32) != 0 ? false : loadIfNotFill, (mask & 64) != 0 ? false : actionOval, (mask & 128) != 0 ? BuilderAutoRenderCallbackB.INSTANCE : renderCallback);
        }

        /**
         * Same as createNative, except the type is NATIVE_BANNER.
         */
        public final AdOptions createNativeBanner(Activity activity, String placement, int templateType, boolean styleInverse, boolean reusable, boolean loadIfNotFill, boolean actionOval, Function2 renderCallback) {
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(placement, "placement");
            Intrinsics.checkNotNullParameter(renderCallback, "renderCallback");
            Companion companion = AdOptions.Companion;
            String simpleName = activity.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(simpleName, "getSimpleName(...)");
            AdOptions adOptions = new AdOptions(simpleName, "NATIVE_BANNER", placement, renderCallback, null);
            adOptions.getExtras().putInt(AdOptions.Companion.getTemplateTypeKey(), templateType);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getReusableKey(), reusable);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getStyleInverseKey(), styleInverse);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getLoadIfNotFillKey(), loadIfNotFill);
            if (actionOval) {
                adOptions.getExtras().putBoolean(AdOptions.Companion.getActionOvalKey(), true);
            }
            return adOptions;
        }

        public static AdOptions createNativeBanner$default(Builder builder, Activity activity, String placement, int templateType, boolean styleInverse, boolean reusable, boolean loadIfNotFill, boolean actionOval, Function2 renderCallback, int mask, Object marker) {
            // Uses the same mask bits as createNative$default; the only difference is
            // BuilderAutoRenderCallbackA as the default callback.
            return builder.createNativeBanner(activity, (mask & 2) != 0 ? "Anywhere" : placement, templateType, (mask & 8) != 0 ? AdvertConfig.companion.getInstance().getRules().isStyleInverse() : styleInverse, (mask & 16) != 0 ? false : reusable, (mask & 32) != 0 ? false : loadIfNotFill, (mask & 64) != 0 ? false : actionOval, (mask & 128) != 0 ? BuilderAutoRenderCallbackA.INSTANCE : renderCallback);
        }

        /**
         * Builds a request without an activity. activityName is the literal "Tester", reusable is
         * forced false, and load-if-not-fill is never written, so it reads false.
         */
        public final AdOptions createTester(String type, String placement, int templateType, boolean styleInverse, boolean actionOval) {
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(placement, "placement");
            // Mask 8 supplies AutoRenderCallback as the render callback; placement stays as
            // passed.
            AdOptions adOptions = new AdOptions("Tester", type, placement, null, 8, null);
            adOptions.getExtras().putInt(AdOptions.Companion.getTemplateTypeKey(), templateType);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getReusableKey(), false);
            adOptions.getExtras().putBoolean(AdOptions.Companion.getStyleInverseKey(), styleInverse);
            if (actionOval) {
                adOptions.getExtras().putBoolean(AdOptions.Companion.getActionOvalKey(), true);
            }
            return adOptions;
        }

        public static AdOptions createTester$default(Builder builder, String type, String placement, int templateType, boolean styleInverse, boolean actionOval, int mask, Object marker) {
            // Bit 2 defaults placement to "Anywhere", bit 8 takes style-inverse from the
            // AdvertConfig rules, and bit 16 sets action-oval to false.
            return builder.createTester(type, (mask & 2) != 0 ? "Anywhere" : placement, templateType, (mask & 8) != 0 ? AdvertConfig.companion.getInstance().getRules().isStyleInverse() : styleInverse, (mask & 16) != 0 ? false : actionOval);
        }
    }

    /**
     * These getters forward to the static accessors, so Companion calls and static calls return
     * the same key strings.
     */
    public static final class Companion {
        public Companion() {
        }
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Triggers builderLazy on first use; later calls return the same Builder.
         */
        public final Builder getBuilder() {
            return (Builder) AdOptions.getBuilderLazy().getValue();
        }

        public final String getReusableKey() {
            return AdOptions.getReusableKey();
        }

        public final String getBannerWidthKey() {
            return AdOptions.getBannerWidthKey();
        }

        public final String getTemplateTypeKey() {
            return AdOptions.getTemplateTypeKey();
        }

        public final String getStyleInverseKey() {
            return AdOptions.getStyleInverseKey();
        }

        public final String getActionOvalKey() {
            return AdOptions.getActionOvalKey();
        }

        public final String getLoadIfNotFillKey() {
            return AdOptions.getLoadIfNotFillKey();
        }
    }

    /**
     * Static helper the builders use to set the reshow-dot flag on a newly built request.
     */
    public static final void applyReshowDot(AdOptions adOptions, boolean value) {
        adOptions.setReshowDot(value);
    }

    public static final Lazy getBuilderLazy() {
        return builderLazy;
    }

    public static final String getReusableKey() {
        return REUSABLE_KEY;
    }

    public static final String getBannerWidthKey() {
        return BANNER_WIDTH_KEY;
    }

    public static final String getTemplateTypeKey() {
        return TEMPLATE_TYPE_KEY;
    }

    public static final String getStyleInverseKey() {
        return EXTRA_STYLE_INVERSE_KEY;
    }

    public static final String getActionOvalKey() {
        return EXTRA_ACTION_OVAL_KEY;
    }

    public static final String getLoadIfNotFillKey() {
        return EXTRA_LOAD_IF_NOT_FILL_KEY;
    }
}
