/*
 * Inflates the simple standard-center layout once and paints its background from the style
 * colours. Each template view getter then finds the matching id inside that root.
 */
package wang.tidy.wifi.toolx.libs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The placeholder of a native ad card: the card's template, empty, shown while no ad is there
 * (and as the preview in the layout editor).
 */
public final class NativeAdPlaceholder extends NativeAdTemplate {
    public final View rootView;

    public NativeAdPlaceholder(Context context, AdOptions adOptions) {
        super(context, adOptions);
        // With a null parent, the layout root's own layout parameters are dropped, so the caller
        // that adds the view supplies them.
        this.rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        this.rootView.setBackgroundColor(colors().backgroundColor());
    }

    public View getView() {
        return rootView;
    }

    @Override
    public View getRootView() {
        return rootView;
    }

    @Override
    public TextView getHeadlineView() {
        // Each getter searches the root on every call and returns null when the layout lacks that
        // id; no view is cached.
        return rootView.findViewById(AdmitIds.admit_ad_headline);
    }

    @Override
    public TextView getBodyView() {
        return rootView.findViewById(AdmitIds.admit_ad_body);
    }

    @Override
    public Button getCallToActionView() {
        return rootView.findViewById(AdmitIds.admit_ad_call_to_action);
    }

    @Override
    public ImageView getIconView() {
        return rootView.findViewById(AdmitIds.admit_ad_app_icon);
    }

    @Override
    public ViewGroup getMediaContainer() {
        return rootView.findViewById(AdmitIds.admit_ad_media);
    }

    @Override
    public int getLayoutId() {
        return AdmitLayouts.admit_max_simple_standard_center;
    }
}
