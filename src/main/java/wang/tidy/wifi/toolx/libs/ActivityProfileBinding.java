/*
 * Holds the views of layout activity_profile: the toolbar, the four setting rows and the ad card.
 * inflate builds the layout with no parent, and bind looks up each child by id and casts it to its
 * field type. Nothing is checked, so the binding is built even when a view is missing.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import wang.tidy.moba.widgets.AdmitAdView;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout activity_profile: the views its screen reads.
 */
public final class ActivityProfileBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar linkboxToolbar;
    public final LinearLayout settingAbout;
    public final LinearLayout settingPolicy;
    public final LinearLayout settingShare;
    public final LinearLayout settingContact;
    /**
     * The ad card on this screen, an AdmitAdView rather than a platform widget.
     */
    public final AdmitAdView admitNativeView;

    public ActivityProfileBinding(LinearLayout rootView, MaterialToolbar linkboxToolbar, LinearLayout settingAbout, LinearLayout settingPolicy, LinearLayout settingShare, LinearLayout settingContact, AdmitAdView admitNativeView) {
        this.rootView = rootView;
        this.linkboxToolbar = linkboxToolbar;
        this.settingAbout = settingAbout;
        this.settingPolicy = settingPolicy;
        this.settingShare = settingShare;
        this.settingContact = settingContact;
        this.admitNativeView = admitNativeView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityProfileBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_profile, null, false));
    }

    /**
     * findViewById returns null for an absent id, and null passes through the cast. So only a view
     * of the wrong type fails here, with ClassCastException.
     */
    public static ActivityProfileBinding bind(View rootView) {
        return new ActivityProfileBinding((LinearLayout) rootView,
                (MaterialToolbar) rootView.findViewById(R.id.linkbox_toolbar),
                (LinearLayout) rootView.findViewById(R.id.setting_about),
                (LinearLayout) rootView.findViewById(R.id.setting_policy),
                (LinearLayout) rootView.findViewById(R.id.setting_share),
                (LinearLayout) rootView.findViewById(R.id.setting_contact),
                (AdmitAdView) rootView.findViewById(R.id.admit_native_view));
    }
}
