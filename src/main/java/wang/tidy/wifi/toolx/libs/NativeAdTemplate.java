package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * A native template as the Google renderer (GoogleNativeAdViewHolder) and the card placeholder
 * (NativeAdPlaceholder) name it: its views, its layout id and root view, which are the base's
 * layout and root.
 */
public abstract class NativeAdTemplate extends NativeAdBase {
    public NativeAdTemplate(Context context, AdOptions adOptions) {
        super(context, adOptions);
    }

    public abstract View getRootView();

    public abstract TextView getHeadlineView();

    public abstract TextView getBodyView();

    public abstract Button getCallToActionView();

    public abstract ImageView getIconView();

    public abstract ViewGroup getMediaContainer();

    public abstract int getLayoutId();

    /**
     * The admit value is the layout id, so each template reports the layout it inflates.
     */
    @Override
    public int getAdmitValue() {
        return getLayoutId();
    }

    /**
     * The base shows the template's root view, so a subclass only has to give getRootView.
     */
    @Override
    public View getAdView() {
        return getRootView();
    }
}
