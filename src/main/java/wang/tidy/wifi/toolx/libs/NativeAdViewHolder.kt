/*
 * Builds one MaxNativeAdView when constructed. The style type code picks a layout, a
 * MaxNativeAdViewBinder maps the shared view ids onto it, and the resulting view is colored from
 * colors() while its subviews are stored in the public fields. Construction does all the work, so
 * every field is set before renderNativeAd is called. Rendering only passes the prebuilt view and
 * an ad to the loader, and the same adView instance is reused on each call.
 */
package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder

/**
 * Builds a MaxNativeAdView for the current style type and exposes its views
 */
class NativeAdViewHolder(context: Context,
    adOptions: AdOptions
) : NativeAdBase(context, adOptions) {
    // Layout resource picked by the style type code
    override val admitValue: Int by lazy {
        // Any code not in this table falls back to the same layout as 111; being lazy, the choice
        // is computed once on first read.
        when(styleType()){
            111 -> AdmitLayouts.admit_max_simple_standard_center
            110 -> AdmitLayouts.admit_max_simple_standard_vertex
            101 -> AdmitLayouts.admit_max_simple_light_center
            100 -> AdmitLayouts.admit_max_simple_light_vertex
            201 -> AdmitLayouts.admit_max_medium_standard_center
            200 -> AdmitLayouts.admit_max_medium_standard_vertex
            203 -> AdmitLayouts.admit_max_medium_standard_plus_center
            202 -> AdmitLayouts.admit_max_medium_standard_plus_vertex
            211 -> AdmitLayouts.admit_max_medium_primary_center
            210 -> AdmitLayouts.admit_max_medium_primary_vertex
            213 -> AdmitLayouts.admit_max_medium_primary_plus_center
            212 -> AdmitLayouts.admit_max_medium_primary_plus_vertex
            215 -> AdmitLayouts.admit_max_medium_primary_max_center
            214 -> AdmitLayouts.admit_max_medium_primary_max_vertex
            231 -> AdmitLayouts.admit_max_medium_tertiary_center
            230 -> AdmitLayouts.admit_max_medium_tertiary_vertex
            221 -> AdmitLayouts.admit_max_medium_secondary_center
            220 -> AdmitLayouts.admit_max_medium_secondary_vertex
            223 -> AdmitLayouts.admit_max_medium_secondary_pro_center
            247 -> AdmitLayouts.admit_max_medium_inter_full_center
            243 -> AdmitLayouts.admit_max_medium_inter_secondary_center
            241 -> AdmitLayouts.admit_max_medium_inter_primary_center

            else -> AdmitLayouts.admit_max_simple_standard_center
        }

    }
    /**
     * The container found by [AdmitIds.admit_ad_container]; null if the layout lacks it.
     */
    val adContainer: ViewGroup?

    /**
     * The wrapper [ViewGroup] for the media view; null unless media is bound.
     */
    val mediaContainer: ViewGroup?

    /**
     * The ad options [ViewGroup].
     */
    val optionsContainer: ViewGroup?

    /**
     * The call-to-action button.
     */
    val ctaButton: Button

    /**
     * The body text view.
     */
    val bodyView: TextView?

    /**
     * The headline text view.
     */
    val titleView: TextView

    /**
     * The app icon view.
     */
    val iconView: ImageView


    override val adView: View

    init {
        // The view is created from this binder, so every id must be set before build().
        val nativeBinder = MaxNativeAdViewBinder.Builder(admitValue)
            .apply {
                setTitleTextViewId(AdmitIds.admit_ad_headline)
                setBodyTextViewId(AdmitIds.admit_ad_body)
                setIconImageViewId(AdmitIds.admit_ad_app_icon)
                setOptionsContentViewGroupId(AdmitIds.admit_ad_options_view)
                setCallToActionButtonId(AdmitIds.admit_ad_call_to_action)
                val adConfig = AdConfig.Companion
                // The media view id is registered only for style types in AdConfig's LOW_TIERS, so
                // other layouts are bound without a media view.
                if (adConfig.getLOW_TIERS().contains(styleType())){
                    setMediaContentViewGroupId(AdmitIds.admit_ad_media)
                }
            }
            .build()

        adView = MaxNativeAdView(nativeBinder, context).apply {
            mainView.setBackgroundColor(colors().backgroundColor())
            with(titleTextView){
                val adConfig = AdConfig.Companion
                // Style types in HIGH_TIERS take the highlight title color and all others the
                // plain title color; the body view below follows the same rule.
                if (adConfig.getHIGH_TIERS().contains(styleType())) {
                    setTextColor(colors().highlightTitleColor())
                } else {
                    setTextColor(colors().titleColor())
                }
                titleView = this
            }
            with(bodyTextView){
                val adConfig = AdConfig.Companion
                if (adConfig.getHIGH_TIERS().contains(styleType())) {
                    setTextColor(colors().highlightBodyColor())
                } else {
                    setTextColor(colors().bodyColor())
                }
                bodyView = this
            }
            with(callToActionButton){
                setTextColor(colors().actionTextColor())
                backgroundTintList = ColorStateList.valueOf(colors().actionColor())
                // The oval background replaces the default one, and the backgroundTintList set
                // above still tints the new drawable.
                if (adOptions.isActionOval) {
                    background = ContextCompat.getDrawable(context, AdmitDrawables.admit_bg_action_corner)
                }
                ctaButton = this
            }
            iconView = iconImageView
            optionsContainer = this.optionsContentViewGroup
            mediaContainer = this.mediaContentViewGroup
            // Looked up directly because the binder has no slot for it; null if the layout lacks
            // the id.
            adContainer = findViewById(AdmitIds.admit_ad_container)
            // The attribution label is required: the !! throws during construction if the chosen
            // layout has no such view, and its background must be non-null for the color filter
            // below.
            val bodyTextView: TextView = findViewById<TextView>(AdmitIds.admit_ad_attribution)!!
            // The parity of the style code picks the palette: 111 or 201 is odd and gets the
            // attribution colors, while 110 or 200 is even and gets the alt colors. SRC_ATOP
            // recolors the badge background and keeps its shape.
            if (styleType() % 2 != 0) {
                bodyTextView.setTextColor(colors().attributionTextColor())
                bodyTextView.background.colorFilter = PorterDuffColorFilter(colors().attributionColor(), PorterDuff.Mode.SRC_ATOP)
            } else {
                bodyTextView.setTextColor(colors().altAttributionTextColor())
                bodyTextView.background.colorFilter = PorterDuffColorFilter(colors().altAttributionColor(), PorterDuff.Mode.SRC_ATOP)

            }



        }

    }

    /**
     * Render the nativeAd view
     *
     * @param maxNativeAdLoader
     * @param nativeAd The ad to render into the view.
     * @return NativeAdView for renders
     */
    fun renderNativeAd(maxNativeAdLoader: MaxNativeAdLoader, nativeAd: MaxAd): MaxNativeAdView = (adView as MaxNativeAdView).also {
        // Each call renders into the same view built in init, so a second ad replaces the first
        // one's content.
        maxNativeAdLoader.render(it, nativeAd)
    }

}
