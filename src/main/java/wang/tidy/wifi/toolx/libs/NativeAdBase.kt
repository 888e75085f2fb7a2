package wang.tidy.wifi.toolx.libs

import android.content.Context
import android.graphics.Color
import android.view.View

/**
 * A native ad template built for one request: its style (the request's template type) picks the
 * layout ([admitValue]), and its colours follow the request's style (inverse: light text on dark).
 * The MAX template (NativeAdViewHolder) builds on it directly; the Google template and the card
 * placeholder through NativeAdTemplate, which names their views.
 */
abstract class NativeAdBase(val context: Context, val adOptions: AdOptions) {
    /**
     * Fixed at construction, so a later change to isStyleInverse does not recolor the template.
     */
    private val colors = Colors(adOptions.isStyleInverse)

    /**
     * The template's layout.
     */
    abstract val admitValue: Int

    /**
     * The template's root view.
     */
    abstract val adView: View

    /**
     * Defaults to 111 when the extras hold no template type. Such a request gets the 111 layout
     * and, being odd, the attribution color pair.
     */
    fun styleType(): Int = adOptions.extras.getInt(AdOptions.getTemplateTypeKey(), 111)

    fun colors(): Colors = colors

    /**
     * The template colours, dark on light, or light on dark for an inverse style. Odd style types
     * take the attribution pair, even ones the alternate pair.
     */
    class Colors(private val inverse: Boolean) {
        /**
         * Inverse styles swap this dark gray and white between the background and the title.
         */
        fun backgroundColor(): Int = if (inverse) Color.rgb(0x21, 0x21, 0x21) else Color.WHITE

        fun titleColor(): Int = if (inverse) Color.WHITE else Color.rgb(0x21, 0x21, 0x21)

        fun highlightTitleColor(): Int = titleColor()

        fun bodyColor(): Int = Color.GRAY

        fun highlightBodyColor(): Int = bodyColor()

        fun actionTextColor(): Int = Color.WHITE

        fun actionColor(): Int = Color.rgb(0x3D, 0x7B, 0xF7)

        fun attributionTextColor(): Int = Color.WHITE

        fun attributionColor(): Int = Color.rgb(0x3D, 0x7B, 0xF7)

        fun altAttributionTextColor(): Int = Color.WHITE

        fun altAttributionColor(): Int = Color.rgb(0xF5, 0xA6, 0x23)
    }
}
