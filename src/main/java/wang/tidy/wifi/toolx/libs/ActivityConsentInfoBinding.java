/*
 * Holds the views of layout activity_consent_info. inflate builds it with no parent, and bind
 * casts the root to LinearLayout and looks up the privacy toolbar and the info text by id. bind
 * does not check the lookups, so an absent view leaves its field null. A root of another type
 * throws ClassCastException.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout activity_consent_info: the views its screen reads.
 */
public final class ActivityConsentInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final Toolbar privacyToolbar;
    public final TextView infoText;

    public ActivityConsentInfoBinding(LinearLayout rootView, Toolbar privacyToolbar, TextView infoText) {
        this.rootView = rootView;
        this.privacyToolbar = privacyToolbar;
        this.infoText = infoText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityConsentInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_consent_info, null, false));
    }

    public static ActivityConsentInfoBinding bind(View rootView) {
        return new ActivityConsentInfoBinding((LinearLayout) rootView,
                (Toolbar) rootView.findViewById(R.id.privacy_toolbar),
                (TextView) rootView.findViewById(R.id.infoText));
    }
}
