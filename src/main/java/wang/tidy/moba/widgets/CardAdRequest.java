/*
 * Drives one ad slot inside a container view, choosing between native, native-banner and banner
 * delivery by the current adType string. initialize runs once: it may switch a native type to
 * BANNER when fallback is enabled and the placement lacks that unit, and it caps reloadSeconds by
 * the config refresh time. onCreate shows a placeholder or hides the container, then waits for a
 * global layout pass after initialize before the first requestAd. requestAd checks the refresh and
 * request gates, then shows native ads through the ad info or loads the banner unit.
 */
package wang.tidy.moba.widgets;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import wang.tidy.wifi.toolx.libs.AdOptions;
import kotlin.jvm.functions.Function0;
import wang.tidy.wifi.toolx.libs.BaseAdController;
import wang.tidy.wifi.toolx.libs.BaseAdLoader;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import wang.tidy.wifi.toolx.libs.NativeAdPlaceholder;
import kotlin.jvm.internal.Intrinsics;

public final class CardAdRequest extends AdmitRequest {
	/**
	 * Only when this is true and the chosen options allow loading when unfilled does onCreate put
	 * a placeholder into the container; otherwise the container is hidden.
	 */
	public final boolean autoRender;
	/**
	 * Each of the three lazies builds its AdOptions on first getter call and caches it, so the
	 * activity, placement and flags read at that moment stay fixed for this request.
	 */
	public final Lazy defaultSupplier;
	/**
	 * Read by the native suppliers only when they build, so a change after the first build has no
	 * effect on the cached options.
	 */
	public boolean actionOval;
	public final Lazy nativeSupplier;
	public final Lazy nativeBannerSupplier;
	public final String placement;
	/**
	 * Besides allowing the switch to BANNER in initialize, this forces loadIfNotFill to false in
	 * both native option sets.
	 */
	public final boolean bannerFallback;

	/**
	 * Nothing is built here: the suppliers only capture the flags, and the activity is fetched on
	 * first option access.
	 */
	public CardAdRequest(Function0 admitSupplier, ViewGroup nativeContainer, int position, int templateType, boolean isReusable, boolean loadIfNotFill, boolean autoLoad, String adType, String placement, boolean actionOval, boolean autoRender, boolean bannerFallback, int maxShow, int reloadSeconds) {
		super(adType, nativeContainer, autoLoad, maxShow, reloadSeconds, admitSupplier);
		Intrinsics.checkNotNullParameter(admitSupplier, "admitSupplier");
		Intrinsics.checkNotNullParameter(nativeContainer, "nativeContainer");
		Intrinsics.checkNotNullParameter(adType, "adType");
		Intrinsics.checkNotNullParameter(placement, "mPlacement");
		this.placement = placement;
		this.actionOval = actionOval;
		this.autoRender = autoRender;
		this.bannerFallback = bannerFallback;
		this.defaultSupplier = LazyKt.lazy(new DefaultAdSupplier(loadIfNotFill, isReusable));
		this.nativeSupplier = LazyKt.lazy(new NativeAdSupplier(loadIfNotFill, templateType, isReusable));
		this.nativeBannerSupplier = LazyKt.lazy(new NativeBannerAdSupplier(loadIfNotFill, templateType, isReusable));
	}

	public final AdOptions getDefaultAd() {
		return (AdOptions) this.defaultSupplier.getValue();
	}

	public final String getPlacement() {
		return this.placement;
	}

	public final AdOptions getBannerAd() {
		return (AdOptions) this.nativeBannerSupplier.getValue();
	}

	public final AdOptions getNativeAd() {
		return (AdOptions) this.nativeSupplier.getValue();
	}

	private final class DefaultAdSupplier extends Lambda implements Function0 {
		final boolean loadIfNotFill;
		final boolean isReusable;

		@Override
		public final AdOptions invoke() {
			// The provider's result is cast to Activity, and a renderer bound to this request is
			// handed to the banner options.
			return AdOptions.Companion.getBuilder().createBanner((Activity) CardAdRequest.this.getAdInfo().getActivityProvider().invoke(),
					CardAdRequest.this.getPlacement(), 500, loadIfNotFill, -1, isReusable,
					new BannerRenderRef(CardAdRequest.this));
		}

		DefaultAdSupplier(boolean loadIfNotFill, boolean isReusable) {
			super(0);
			this.loadIfNotFill = loadIfNotFill;
			this.isReusable = isReusable;
		}
	}

	private final class NativeAdSupplier extends Lambda implements Function0 {
		final boolean loadIfNotFill;
		final int templateType;
		final boolean isReusable;

		@Override
		public final AdOptions invoke() {
			AdOptions.Builder builder = AdOptions.Companion.getBuilder();
			// Throws ClassCastException if the provider returns an activity that is not an
			// AppCompatActivity.
			AppCompatActivity activity = (AppCompatActivity) CardAdRequest.this.getAdInfo().getActivityProvider().invoke();
			String placement = CardAdRequest.this.getPlacement();
			boolean actionOval = CardAdRequest.isActionOval(CardAdRequest.this);
			// Example: bannerFallback true and constructor flag true gives false, so onCreate
			// hides the container instead of adding a placeholder.
			boolean loadIfNotFill = !CardAdRequest.isBannerFallback(CardAdRequest.this) && this.loadIfNotFill;
			NativeRenderRef renderRef = new NativeRenderRef(CardAdRequest.this);
			return AdOptions.Builder.createNative$default(builder, activity, placement, templateType, false, isReusable, loadIfNotFill, actionOval, renderRef, 8, null);
		}

		NativeAdSupplier(boolean loadIfNotFill, int templateType, boolean isReusable) {
			super(0);
			this.loadIfNotFill = loadIfNotFill;
			this.templateType = templateType;
			this.isReusable = isReusable;
		}
	}

	private final class NativeBannerAdSupplier extends Lambda implements Function0 {
		final boolean loadIfNotFill;
		final int templateType;
		final boolean isReusable;

		@Override
		public final AdOptions invoke() {
			AdOptions.Builder builder = AdOptions.Companion.getBuilder();
			AppCompatActivity activity = (AppCompatActivity) CardAdRequest.this.getAdInfo().getActivityProvider().invoke();
			String placement = CardAdRequest.this.getPlacement();
			boolean actionOval = CardAdRequest.isActionOval(CardAdRequest.this);
			boolean loadIfNotFill = !CardAdRequest.isBannerFallback(CardAdRequest.this) && this.loadIfNotFill;
			NativeBannerRenderRef renderRef = new NativeBannerRenderRef(CardAdRequest.this);
			return AdOptions.Builder.createNativeBanner$default(builder, activity, placement, templateType, false, isReusable, loadIfNotFill, actionOval, renderRef, 8, null);
		}

		NativeBannerAdSupplier(boolean loadIfNotFill, int templateType, boolean isReusable) {
			super(0);
			this.loadIfNotFill = loadIfNotFill;
			this.templateType = templateType;
			this.isReusable = isReusable;
		}
	}

	/**
	 * getAndSet makes this idempotent; only the first call switches the type or caps
	 * reloadSeconds.
	 */
	public void initialize() {
		if (getReady().getAndSet(true)) {
			return;
		}
		String adType = getAdType();
		if (Intrinsics.areEqual(adType, "NATIVE")) {
			// no native unit for this placement: fall back to a banner
			if (this.bannerFallback && !getAdInfo().hasNative(this.placement)) {
				setAdType("BANNER");
				// The cap keeps the smaller value, e.g. config refresh 30 and current 60 gives 30.
				setReloadSeconds(Math.min(companion.getConfig().getBannerCtrl().getRefreshSeconds(), getReloadSeconds()));
			} else {
				setReloadSeconds(Math.min(companion.getConfig().getNativeCtrl().getRefreshSeconds(), getReloadSeconds()));
			}
		} else if (Intrinsics.areEqual(adType, "NATIVE_BANNER")) {
			// Same fallback rule as NATIVE, checked against native-banner units.
			if (this.bannerFallback && !getAdInfo().hasNativeBanner(this.placement)) {
				setAdType("BANNER");
				setReloadSeconds(Math.min(companion.getConfig().getBannerCtrl().getRefreshSeconds(), getReloadSeconds()));
			} else {
				setReloadSeconds(Math.min(companion.getConfig().getNativeBannerCtrl().getRefreshSeconds(), getReloadSeconds()));
			}
		} else {
			// BANNER and any unrecognised type take the banner refresh cap.
			setReloadSeconds(Math.min(companion.getConfig().getBannerCtrl().getRefreshSeconds(), getReloadSeconds()));
		}
		String tag = getTag();
		companion.getDebugLogger().log(tag, "CardRequest.initialize", null, "[广告View初始化] : adType:" + getAdType());
	}

	@Override
	public AdOptions getAdOptions() {
		String adType = getAdType();
		// Follows the current adType, so after a fallback to BANNER the default banner options are
		// built and used.
		return Intrinsics.areEqual(adType, "NATIVE") ? getNativeAd() : Intrinsics.areEqual(adType, "NATIVE_BANNER") ? getBannerAd() : getDefaultAd();
	}

	@Override
	public boolean isAutoShow() {
		String adType = getAdType();
		// Each type needs the ad info enabled plus the session's permission for that type.
		return Intrinsics.areEqual(adType, "NATIVE") ? getAdInfo().isEnabled() && getAdInfo().getSession().canShowNativeAd() : Intrinsics.areEqual(adType, "NATIVE_BANNER") ? getAdInfo().isEnabled() && getAdInfo().getSession().canShowNativeBannerAd() : getAdInfo().isEnabled() && getAdInfo().getSession().canShowBanner();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (isAutoShow()) {
			String adType = getAdType();
			boolean isNativeAd = Intrinsics.areEqual(adType, "NATIVE");
			// True when adType is NATIVE or NATIVE_BANNER.
			if (true == isNativeAd ? isNativeAd : Intrinsics.areEqual(adType, "NATIVE_BANNER")) {
				// getAdOptions may build the lazy options here, so the activity provider must
				// already return an activity.
				if (this.autoRender && getAdOptions().isLoadIfNotFill()) {
					Context context = getContainer().getContext();
					Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
					NativeAdPlaceholder holder = new NativeAdPlaceholder(context, getAdOptions());
					getContainer().addView(holder.getView());
					getContainer().setVisibility(View.VISIBLE);
				} else {
					getContainer().setVisibility(View.GONE);
				}
			} else if (this.autoRender && getAdOptions().isLoadIfNotFill()) {
				Context context = getContainer().getContext();
				Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
				NativeAdPlaceholder holder = new NativeAdPlaceholder(context, getAdOptions());
				getContainer().addView(holder.getView());
				getContainer().setVisibility(View.VISIBLE);
			} else {
				getContainer().setVisibility(View.GONE);
			}
		} else {
			getContainer().setVisibility(View.GONE);
		}
		// Registered whether or not the container was hidden, so a request can still follow
		// layout.
		ViewTreeObserver observer = getContainer().getViewTreeObserver();
		observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// Nothing happens until initialize has set ready, so layout passes before it are
				// ignored without removing the listener.
				if (CardAdRequest.this.getReady().get() && CardAdRequest.this.isInitAd() && !CardAdRequest.this.isHangUp()) {
					AtomicBoolean rendering = CardAdRequest.this.getRendering();
					// only the first layout pass after initialization triggers a request
					if (!rendering.getAndSet(true)) {
						String adType = CardAdRequest.this.getAdType();
						boolean isNativeAd = Intrinsics.areEqual(adType, "NATIVE");
						// Native types request directly; a banner must first be created in the
						// container, and requestAd runs only if createBanner returns true.
						if (isNativeAd ? isNativeAd : Intrinsics.areEqual(adType, "NATIVE_BANNER")) {
							CardAdRequest.this.requestAd();
						} else if (CardAdRequest.this.getAdInfo().createBanner(CardAdRequest.this.getAdOptions(), CardAdRequest.this.getContainer())) {
							CardAdRequest.this.requestAd();
						}
						// The listener is removed after the first qualifying pass even when
						// canShow refused. Rendering stays true, so later layouts never retry.
						// The container's current observer: the one taken at onCreate is merged away
						// once the container is attached.
						ViewTreeObserver current = CardAdRequest.this.getContainer().getViewTreeObserver();
						if (current.isAlive()) {
							current.removeOnGlobalLayoutListener(this);
						}
					}
				}
			}
		});
	}

	@Override
	public boolean requestAd() {
		// These two values feed only the logs; the condition calls both checks again.
		boolean isTime = shouldRefresh();
		boolean isMulti = shouldRequestAd();
		// Stays true when the gate refuses and on the banner path; only the native paths return
		// the show call's outcome.
		boolean result = true;
		BaseAdLoader loader = null;
		if (shouldRefresh() && shouldRequestAd()) {
			// Runs before any show or load call, whatever its outcome.
			recordShow();
			String tag = getTag();
			StringBuilder formatLog = new StringBuilder();
			StringBuilder logLine = formatLog.append("availRequest:");
			logLine.append(true).append(" ," + isTime + " , " + isMulti);
			companion.getErrorLogger().log(tag, "MixAdmitRequest:requestAd", null, formatLog.toString());
			String adType = getAdType();
			if (Intrinsics.areEqual(adType, "NATIVE")) {
				result = getAdInfo().showNativeAd(getAdOptions(), getContainer());
			} else if (Intrinsics.areEqual(adType, "NATIVE_BANNER")) {
				result = getAdInfo().showNativeBannerAd(getAdOptions(), getContainer());
			} else {
				// The banner path loads only when the unit is a BaseAdLoader; any other unit is
				// left untouched.
				BaseAdController adLoader = getAdUnit();
				if (adLoader instanceof BaseAdLoader) {
					loader = (BaseAdLoader) adLoader;
				}
				if (loader != null) {
					loader.loadAd();
				}
			}
		} else {
			AdmitRequest.companion.getErrorLogger().log(getTag(), "MixAdmitRequest:requestAd", null, "availRequest:" + false + " ," + isTime + " , " + isMulti);
		}
		return result;
	}

	/**
	 * Static accessor used by the inner suppliers.
	 */
	public static final boolean isActionOval(CardAdRequest request) {
		return request.actionOval;
	}

	public static final boolean isBannerFallback(CardAdRequest request) {
		return request.bannerFallback;
	}
}
