/*
 * Builds and fills a native ad view whose layout is picked from an integer style code. The
 * constructor creates styleLazy, inflates the layout that getLayoutId resolves through
 * LayoutResolver, colours the headline, body, call-to-action and attribution views from colors(),
 * and keeps the asset views in final fields. bindNativeAd later copies a NativeAd's headline,
 * body, call-to-action and icon into those views, registers each with the NativeAdView found in
 * the layout, and attaches the ad last. styleType() and colors() are inherited and read
 * throughout.
 */
package wang.tidy.wifi.toolx.libs;

import kotlin.Lazy;
import androidx.core.content.ContextCompat;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class GoogleNativeAdViewHolder extends NativeAdTemplate {

    public final View rootView;
    public final TextView headlineView;
    public final TextView bodyView;
    public final Button callToActionView;
    public final ImageView iconView;
    public final ViewGroup headerContainer;
    public final ViewGroup optionsContainer;
    public final ViewGroup mediaContainer;
    /**
     * Resolves once, on the first getValue, to the layout id for styleType() and is cached for
     * later getLayoutId calls.
     */
    public final Lazy styleLazy;

    /**
     * Headline, call-to-action and attribution views are used right away without null checks, so
     * the layout chosen for the style must contain them with these types.
     */
    public GoogleNativeAdViewHolder(Context context, AdOptions adOptions) {
        super(context, adOptions);

        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(adOptions, "adOptions");

        // Must be assigned before getLayoutId below, which reads it; moving this after the inflate
        // would hit a null field.
        styleLazy = LazyKt.lazy(new LayoutResolver());

        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = getLayoutId();
        // Inflated without a parent, so the root carries no layout params from a container until a
        // caller adds it somewhere.
        View root = inflater.inflate(layoutId, null);

        root.setBackgroundColor(colors().backgroundColor());

        // Headline
        View headlineTmp = root.findViewById(AdmitIds.admit_ad_headline);
        TextView headline = (TextView) headlineTmp;
        AdConfig.Companion companion = AdConfig.Companion;
        // Styles in the config's high tier set get the highlight title colour; all others get the
        // normal title colour.
        if (companion.getHIGH_TIERS().contains(styleType())) {
            headline.setTextColor(colors().highlightTitleColor());
        } else {
            headline.setTextColor(colors().titleColor());
        }
        this.headlineView = headline;

        // Body
        View bodyTmp = root.findViewById(AdmitIds.admit_ad_body);
        TextView body = (TextView) bodyTmp;
        // findViewById may return no body view; styling is then skipped and bodyView stays null,
        // which bindNativeAd also checks.
        if (body != null) {
            if (companion.getHIGH_TIERS().contains(styleType())) {
                body.setTextColor(colors().highlightBodyColor());
            } else {
                body.setTextColor(colors().bodyColor());
            }
        }
        this.bodyView = body;

        // CTA
        View ctaTmp = root.findViewById(AdmitIds.admit_ad_call_to_action);
        Button cta = (Button) ctaTmp;
        cta.setTextColor(colors().actionTextColor());
        // The action colour tints the button's background rather than replacing it.
        ColorStateList ctabg = ColorStateList.valueOf(colors().actionColor());
        cta.setBackgroundTintList(ctabg);

        // accept AdOptions actionOval
        if (adOptions.isActionOval()) {
            // With actionOval set, the button background is swapped for the admit_bg_action_corner
            // drawable.
            Drawable backgroundDrawable = ContextCompat.getDrawable(context, AdmitDrawables.admit_bg_action_corner);
            cta.setBackground(backgroundDrawable);
        }
        this.callToActionView = cta;

        // Icon
        View iconTmp = root.findViewById(AdmitIds.admit_ad_app_icon);
        this.iconView = (ImageView) iconTmp;

        // Containers
        this.headerContainer = (ViewGroup) root.findViewById(AdmitIds.admit_ad_header_container);
        this.optionsContainer = (ViewGroup) root.findViewById(AdmitIds.admit_ad_options_view);
        this.mediaContainer = (ViewGroup) root.findViewById(AdmitIds.admit_ad_media);

        // Attribution
        TextView attribution = (TextView) root.findViewById(AdmitIds.admit_ad_attribution);
        // Odd style codes use the attribution colours and even ones the alternate set, e.g. 101
        // takes attributionColor and 100 takes altAttributionColor.
        int typeValue = styleType();
        if (typeValue % 2 != 0) {
            attribution.setTextColor(colors().attributionTextColor());
            // SRC_ATOP recolours the painted area of the existing background drawable without
            // changing its shape.
            attribution.getBackground().setColorFilter(new PorterDuffColorFilter(colors().attributionColor(), PorterDuff.Mode.SRC_ATOP));
        } else {
            attribution.setTextColor(colors().altAttributionTextColor());
            attribution.getBackground().setColorFilter(new PorterDuffColorFilter(colors().altAttributionColor(), PorterDuff.Mode.SRC_ATOP));
        }
        this.rootView = root;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public TextView getBodyView() {
        return bodyView;
    }

    @Override
    public Button getCallToActionView() {
        return callToActionView;
    }

    @Override
    public ImageView getIconView() {
        return iconView;
    }

    @Override
    public ViewGroup getMediaContainer() {
        return mediaContainer;
    }

    @Override
    public int getLayoutId() {
        // The first call runs LayoutResolver through the lazy; the boxed Integer it returns is
        // unboxed here.
        int styleType = ((Number) styleLazy.getValue()).intValue();
        return styleType;
    }

    @Override
    public TextView getHeadlineView() {
        return headlineView;
    }

    /**
     * Copies the ad's assets into the views built by the constructor and returns the NativeAdView
     * holding them; headline, body or call-to-action text may be null and is passed to setText as
     * is.
     */
    public final NativeAdView bindNativeAd(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");

        final String headline = nativeAd.getHeadline();
        final String body = nativeAd.getBody();
        final String cta = nativeAd.getCallToAction();
        final NativeAd.Image icon = nativeAd.getIcon();

        // The root itself is used when it is a NativeAdView; otherwise the admit_ad_view child is
        // looked up.
        View adViewTmp = getRootView() instanceof NativeAdView
                ? getRootView()
                : getRootView().findViewById(AdmitIds.admit_ad_view);

        NativeAdView adView = (NativeAdView) adViewTmp;

        TextView headlineView = getHeadlineView();
        headlineView.setText(headline);
        adView.setHeadlineView(headlineView);

        Button callToActionView = getCallToActionView();
        callToActionView.setText(cta);
        adView.setCallToActionView(callToActionView);

        // Without an icon, the view is hidden and not registered with the ad view.
        if (icon != null) {
            getIconView().setVisibility(View.VISIBLE);
            getIconView().setImageDrawable(icon.getDrawable());
            adView.setIconView(getIconView());
        } else {
            getIconView().setVisibility(View.GONE);
        }

        TextView bodyView = getBodyView();
        // A layout without a body view skips body binding entirely.
        if (bodyView != null) {
            bodyView.setText(body);
            adView.setBodyView(bodyView);
        }

        // The media view is only attached for styles in the config's low tier set
        if (AdConfig.Companion.getLOW_TIERS().contains(styleType())) {
            ViewGroup mediaContainer = getMediaContainer();
            // setMediaView receives null when the container is not a MediaView.
            MediaView mediaView = (mediaContainer instanceof MediaView) ? (MediaView) mediaContainer : null;
            adView.setMediaView(mediaView);
        }

        // The ad is attached after every asset view is registered, so the ad view sees the full
        // set.
        adView.setNativeAd(nativeAd);
        return adView;
    }

    // Maps the style type to its layout resource
    private final class LayoutResolver extends Lambda implements Function0 {
        /**
         * super(0) marks this as a zero-argument Function0, matching invoke below.
         */
        LayoutResolver() {
            super(0);
        }

        @Override
        public final Integer invoke() {
            int layoutId;
            // Among the listed codes, even values pick vertex layouts and odd values center
            // layouts, except 217, which picks the lite layout.
            switch (styleType()) {
                case 100:
                    layoutId = AdmitLayouts.admit_unified_simple_light_vertex;
                    break;
                case 101:
                    layoutId = AdmitLayouts.admit_unified_simple_light_center;
                    break;
                case 110:
                    layoutId = AdmitLayouts.admit_unified_simple_standard_vertex;
                    break;
                case 111:
                    layoutId = AdmitLayouts.admit_unified_simple_standard_center;
                    break;
                case 200:
                    layoutId = AdmitLayouts.admit_unified_medium_standard_vertex;
                    break;
                case 201:
                    layoutId = AdmitLayouts.admit_unified_medium_standard_center;
                    break;
                case 202:
                    layoutId = AdmitLayouts.admit_unified_medium_standard_plus_vertex;
                    break;
                case 203:
                    layoutId = AdmitLayouts.admit_unified_medium_standard_plus_center;
                    break;
                case 210:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_vertex;
                    break;
                case 211:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_center;
                    break;
                case 212:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_plus_vertex;
                    break;
                case 213:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_plus_center;
                    break;
                case 214:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_max_vertex;
                    break;
                case 215:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_max_center;
                    break;
                case 217:
                    layoutId = AdmitLayouts.admit_unified_medium_primary_lite;
                    break;
                case 220:
                    layoutId = AdmitLayouts.admit_unified_medium_secondary_vertex;
                    break;
                case 221:
                    layoutId = AdmitLayouts.admit_unified_medium_secondary_center;
                    break;
                case 223:
                    layoutId = AdmitLayouts.admit_unified_medium_secondary_pro_center;
                    break;
                case 230:
                    layoutId = AdmitLayouts.admit_unified_medium_tertiary_vertex;
                    break;
                case 231:
                    layoutId = AdmitLayouts.admit_unified_medium_tertiary_center;
                    break;
                case 241:
                    layoutId = AdmitLayouts.admit_unified_medium_inter_primary_center;
                    break;
                case 243:
                    layoutId = AdmitLayouts.admit_unified_medium_inter_secondary_center;
                    break;
                case 247:
                    layoutId = AdmitLayouts.admit_unified_medium_inter_full_center;
                    break;
                // Any unlisted code, e.g. 999, falls back to the same layout as 111.
                default:
                    layoutId = AdmitLayouts.admit_unified_simple_standard_center;
                    break;
            }
            return layoutId;
        }
    }

}
