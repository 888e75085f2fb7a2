/*
 * Binds a layout with a ConstraintLayout root that holds an AdmitAdView and a close ImageView,
 * giving typed access to both. inflate builds the layout from LayoutIds and passes it to bind.
 * bind finds each child by id and throws as soon as either one is missing.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

public final class AdmitInterNativeLiteBinding implements ViewBinding {
    public final AdmitAdView admitNativeView;

    public final ConstraintLayout rootView;

    public final ImageView closeBtn;

    public AdmitInterNativeLiteBinding(ConstraintLayout rootView, AdmitAdView admitNativeView, ImageView closeBtn) {
        this.rootView = rootView;
        this.admitNativeView = admitNativeView;
        this.closeBtn = closeBtn;
    }

    public static AdmitInterNativeLiteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AdmitInterNativeLiteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view itself; addView does it when asked, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(LayoutIds.activity_admit_inter_native_lite, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AdmitInterNativeLiteBinding bind(View rootView) {
        int id = AdmitIds.admit_native_view;
        AdmitAdView admitNativeView = (AdmitAdView) ViewFinder.findChildViewById(rootView, id);
        if (admitNativeView != null) {
            id = AdmitIds.closeBtn;
            ImageView closeBtn = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeBtn != null) {
                // The root is cast to ConstraintLayout, so a root of another type throws
                // ClassCastException here.
                return new AdmitInterNativeLiteBinding((ConstraintLayout) rootView, admitNativeView, closeBtn);
            }
        }
        // id still holds whichever lookup failed: admit_native_view if the ad view was missing, or
        // closeBtn if only the button was missing.
        String message = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(message));
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
