/*
 * A Material card that hosts one ad slot. Its constructor reads the slot settings from XML
 * attributes, falling back to the hosting activity's placement or to "Anywhere". It shows a
 * placeholder preview only in the layout editor and otherwise keeps the card GONE. Calling
 * initialize builds a CardAdRequest from those settings and, when a LifecycleOwner is given,
 * registers the view as an observer so create, resume, pause and destroy events reach that
 * request. Before initialize, request is null and every forwarding method does nothing.
 */
package wang.tidy.moba.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.R;
import com.google.android.material.card.MaterialCardView;

import java.util.concurrent.atomic.AtomicBoolean;

import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdPlacementProvider;
import wang.tidy.wifi.toolx.libs.NativeAdPlaceholder;
import wang.tidy.wifi.toolx.libs.AdvertConfig;
import wang.tidy.wifi.toolx.libs.ContextUtils;
import androidx.lifecycle.LifecycleOwner;
import kotlin.jvm.functions.Function0;
import androidx.lifecycle.DefaultLifecycleObserver;
import kotlin.jvm.internal.Intrinsics;
import wang.tidy.wifi.toolx.libs.Styleables;

public final class AdmitAdView extends MaterialCardView implements DefaultLifecycleObserver {

    /**
     * Guards initialize so the request is built and the observer is registered at most once, even
     * if calls come from several threads.
     */
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public String adType;
    public int templateType;
    public int position;
    public boolean autoShow;
    public boolean autoLoadIfNotFill;
    public boolean reusable;
    public boolean mixable;
    public boolean placeholder;
    public int maxShow;
    public String placement;
    public int reloadSeconds;
    public boolean actionOval;
    /**
     * Stays null until initialize runs, which is why every forwarding method checks it first.
     */
    public AdmitRequest request;

    public AdmitAdView(@NonNull Context context) {
        this(context, null);
    }

    public AdmitAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, R.attr.materialCardViewStyle);
    }

    public AdmitAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Activity activity = ContextUtils.findActivity(context);
        // Only an activity that implements AdPlacementProvider supplies a default placement; any
        // other activity, or a context with no activity, falls back to "Anywhere".
        AdPlacementProvider placementProvider = activity instanceof AdPlacementProvider ? (AdPlacementProvider) activity : null;
        TypedArray typedArray = context.getTheme()
                .obtainStyledAttributes(attrs, Styleables.AdmitAdView, defStyleAttr, 0);
        int type = typedArray.getInt(Styleables.AdmitAdView_admit_type, 1);
        // Maps the attribute value: 1 (also the default when absent) gives "NATIVE", 2 gives
        // "NATIVE_BANNER", and any other value gives "BANNER".
        adType = type != 1 ? (type != 2 ? "BANNER" : "NATIVE_BANNER") : "NATIVE";
        String defaultPlacement = placementProvider != null ? placementProvider.getPlacement() : null;
        if (defaultPlacement == null) {
            defaultPlacement = "Anywhere";
        }
        String xmlPlacement = typedArray.getString(Styleables.AdmitAdView_admit_placement);
        // An explicit admit_placement attribute overrides the placement taken from the activity.
        placement = xmlPlacement != null ? xmlPlacement : defaultPlacement;
        templateType = typedArray.getInt(Styleables.AdmitAdView_admit_template_type, 111);
        actionOval = typedArray.getBoolean(Styleables.AdmitAdView_admit_action_oval, false);
        maxShow = typedArray.getInt(Styleables.AdmitAdView_admit_max_show, 1);
        position = typedArray.getInt(Styleables.AdmitAdView_admit_position, 0);
        reloadSeconds = typedArray.getInt(Styleables.AdmitAdView_admit_reload_seconds, 40);
        autoShow = typedArray.getBoolean(Styleables.AdmitAdView_admit_auto_show, true);
        autoLoadIfNotFill = typedArray.getBoolean(Styleables.AdmitAdView_admit_auto_load_if_not_fill, true);
        reusable = typedArray.getBoolean(Styleables.AdmitAdView_admit_reusable, false);
        mixable = typedArray.getBoolean(Styleables.AdmitAdView_admit_mixable, false);
        // When the attribute is absent, the placeholder setting follows the global
        // native-placeholder setting of AdvertConfig.
        placeholder = typedArray.getBoolean(Styleables.AdmitAdView_admit_placeholder, AdvertConfig.companion.getInstance().getRules().isNativePlaceholder());
        // Recycled only after the last attribute read, because a recycled TypedArray must not be
        // read again.
        typedArray.recycle();
        // No ad is requested in the layout editor; a placeholder built from tester options gives
        // the preview visible content.
        if (isInEditMode()) {
            // mask 8 leaves the fourth option at its default value
            AdOptions options = AdOptions.Builder.createTester$default(AdOptions.Companion.getBuilder(), adType, placement, templateType, false, actionOval, 8, null);
            NativeAdPlaceholder preview = new NativeAdPlaceholder(context, options);
            addView(preview.getView());
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

     @Override
     public void onDestroy(@NonNull LifecycleOwner owner) {
         // The request frees its ad controller here only if the controller reported that it may be
         // destroyed.
         DefaultLifecycleObserver.super.onDestroy(owner);
         if (request != null) {
             request.onDestroy();
         }
     }

    /**
     * Stops the current ad controller through the request; before initialize it does nothing.
     */
    public final void stopAd() {
        if (request != null) {
            request.stopAd();
        }
    }

    /**
     * Stop and start are not forwarded, so the request receives only create, resume, pause and
     * destroy.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        if (request != null) {
            request.onPause();
        }
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if (request != null) {
            request.onResume();
        }
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
        if (request != null) {
            request.onCreate();
        }
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Keep
    public final void initialize(@NonNull Function0 admitSupplier, @Nullable LifecycleOwner owner) {
        // getAndSet checks and marks in one atomic step; any later call returns at once and the
        // settings of the first call stay in force.
        if (initialized.getAndSet(true)) return;
        // A banner slot always uses template 500 and is never mixable or reusable, whatever the
        // XML attributes said.
        if (Intrinsics.areEqual(adType, "BANNER")) {
            templateType = 500;
            mixable = false;
            reusable = false;
        }
        CardAdRequest cardRequest = new CardAdRequest(admitSupplier,
                this,
                position,
                templateType,
                reusable,
                autoLoadIfNotFill,
                owner != null,
                adType,
                placement,
                actionOval,
                placeholder,
                mixable,
                maxShow,
                reloadSeconds);
        cardRequest.initialize();
        // The request is stored only after its initialize returns, and before the observer is
        // added.
        request = cardRequest;
        if (owner != null) {
            Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle != null) {
                // addObserver replays the events up to the owner's current state, so a view
                // initialized on a resumed screen receives onCreate and onResume at once; request
                // must already be set for them to be forwarded.
                lifecycle.addObserver(this);
            }
        }
    }

    @Keep
    public final void requestAd() {
        if (request != null) {
            request.requestAd();
        }
    }

}
