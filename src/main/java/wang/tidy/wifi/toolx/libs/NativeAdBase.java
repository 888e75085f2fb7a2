package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native ad template built for one request: its style (the request's template type) picks the
 * layout, and its colours follow the request's style (inverse: light text on dark).
 */
public abstract class NativeAdBase {
    private final Context context;
    private final AdOptions adOptions;
    private final Colors colors;

    public NativeAdBase(Context context, AdOptions adOptions) {
        ParamChecks.checkNotNullParameter(context, "context");
        ParamChecks.checkNotNullParameter(adOptions, "adOptions");
        this.context = context;
        this.adOptions = adOptions;
        this.colors = new Colors(adOptions.isStyleInverse2());
    }

    public final Context getContext() {
        return context;
    }

    public final AdOptions getAdOptions() {
        return adOptions;
    }

    public final int getStyleType() {
        return adOptions.getExtras().getInt(AdOptions.Companion.getTemplateTypeKey(), 111);
    }

    public final Colors getColors() {
        return colors;
    }

    public abstract View getRootView();

    public abstract TextView getHeadlineView();

    public abstract TextView getBodyView();

    public abstract Button getCallToActionView();

    public abstract ImageView getIconView();

    public abstract ViewGroup getMediaContainer();

    public abstract int getLayoutId();

    /**
     * The template colours, dark on light, or light on dark for an inverse style.
     */
    public static final class Colors {
        private final boolean inverse;

        public Colors(boolean inverse) {
            this.inverse = inverse;
        }

        public int getBackgroundColor() {
            return inverse ? Color.rgb(0x21, 0x21, 0x21) : Color.WHITE;
        }

        public int getHeadlineColor() {
            return inverse ? Color.WHITE : Color.rgb(0x21, 0x21, 0x21);
        }

        public int getHighTierHeadlineColor() {
            return getHeadlineColor();
        }

        public int getBodyColor() {
            return Color.GRAY;
        }

        public int getHighTierBodyColor() {
            return getBodyColor();
        }

        public int getActionTextColor() {
            return Color.WHITE;
        }

        public int getActionBackgroundColor() {
            return Color.rgb(0x3D, 0x7B, 0xF7);
        }

        public int getAttributionTextColor() {
            return Color.WHITE;
        }

        public int getAttributionBackgroundColor() {
            return Color.rgb(0xF5, 0xA6, 0x23);
        }

        public int getOddAttributionTextColor() {
            return Color.WHITE;
        }

        public int getOddAttributionBackgroundColor() {
            return Color.rgb(0x3D, 0x7B, 0xF7);
        }
    }
}
