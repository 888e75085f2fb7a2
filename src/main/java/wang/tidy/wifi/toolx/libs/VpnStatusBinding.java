/*
 * Holds typed references to the views of the VPN status layout so callers need not look each one
 * up by id. inflate builds the layout from LayoutIds.activity_vpn_status, attaches it to a parent
 * only if asked, and hands the root to bind. bind looks up thirteen child views, either returning
 * a binding that stores them with the root or throwing with the name of the first id it could not
 * find.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

public final class VpnStatusBinding implements ViewBinding {
    /**
     * The layout root, cast from the view given to bind; getRoot returns it.
     */
    public final CoordinatorLayout rootView;

    public final AdmitAdView nativeBannerAd;

    public final AdmitAdView nativeAd;

    public final AppBarLayout appBarLayout;

    public final TextView connectTips;

    public final MaterialToolbar toolbar;

    public final TextView reportCountry;

    public final TextView reportDownload;

    public final TextView reportDuration;

    public final AppCompatImageView reportIcon;

    public final TextView reportStatus;

    public final TextView reportUpload;

    public final MaterialButton serverButton;

    public final RelativeLayout toolBarLayout;

    /**
     * Stores the views as given without checks; bind calls it only after every lookup has returned
     * a non-null view.
     */
    public VpnStatusBinding(CoordinatorLayout rootView, AdmitAdView nativeBannerAd,
                             AdmitAdView nativeAd, AppBarLayout appBarLayout, TextView connectTips, MaterialToolbar toolbar,
                             TextView reportCountry, TextView reportDownload, TextView reportDuration,
                             AppCompatImageView reportIcon, TextView reportStatus, TextView reportUpload,
                             MaterialButton serverButton, RelativeLayout toolBarLayout) {
        this.rootView = rootView;
        this.nativeBannerAd = nativeBannerAd;
        this.nativeAd = nativeAd;
        this.appBarLayout = appBarLayout;
        this.connectTips = connectTips;
        this.toolbar = toolbar;
        this.reportCountry = reportCountry;
        this.reportDownload = reportDownload;
        this.reportDuration = reportDuration;
        this.reportIcon = reportIcon;
        this.reportStatus = reportStatus;
        this.reportUpload = reportUpload;
        this.serverButton = serverButton;
        this.toolBarLayout = toolBarLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    public static VpnStatusBinding inflate(LayoutInflater inflater) {
        // With no parent, nothing is attached and the root's layout parameters are not resolved
        // against any container.
        return inflate(inflater, null, false);
    }

    public static VpnStatusBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                           boolean attachToParent) {
        // Inflation always passes false for attaching, so attachment happens only through the
        // explicit addView below. A true attachToParent needs a non-null parent, because addView
        // is called on it.
        View root = inflater.inflate(LayoutIds.activity_vpn_status, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind gets the inflated root even when it was attached, so the binding wraps that root
        // and not the parent.
        return bind(root);
    }

    /**
     * rootView must be a CoordinatorLayout: the cast before construction fails with
     * ClassCastException otherwise, and it runs only after all lookups have succeeded.
     */
    public static VpnStatusBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // Any break here skips the constructor and falls through to the error path after the
        // block.
        missingId: {
            id = AdmitIds.admit_native_banner_view;
            // A null result breaks out of the block, while a view of some other class would
            // instead fail at this cast.
            AdmitAdView nativeBannerAd = (AdmitAdView) ViewFinder.findChildViewById(rootView, id);
            if (nativeBannerAd == null) {
                break missingId;
            }

            id = AdmitIds.admit_native_view;
            AdmitAdView nativeAd = (AdmitAdView) ViewFinder.findChildViewById(rootView, id);
            if (nativeAd == null) {
                break missingId;
            }

            id = LayoutIds2.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = LayoutIds2.connectTips;
            TextView connectTips = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (connectTips == null) {
                break missingId;
            }

            id = LayoutIds2.linkbox_toolbar;
            // The toolbar field is filled from the view with id linkbox_toolbar, so the field name
            // and the id name differ.
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = LayoutIds2.reportCountry;
            TextView reportCountry = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (reportCountry == null) {
                break missingId;
            }

            id = LayoutIds2.reportDownload;
            TextView reportDownload = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (reportDownload == null) {
                break missingId;
            }

            id = LayoutIds2.reportDuration;
            TextView reportDuration = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (reportDuration == null) {
                break missingId;
            }

            id = LayoutIds2.reportIcon;
            AppCompatImageView reportIcon = (AppCompatImageView) ViewFinder.findChildViewById(rootView, id);
            if (reportIcon == null) {
                break missingId;
            }

            id = LayoutIds2.reportStatus;
            TextView reportStatus = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (reportStatus == null) {
                break missingId;
            }

            id = LayoutIds2.reportUpload;
            TextView reportUpload = (TextView) ViewFinder.findChildViewById(rootView, id);
            if (reportUpload == null) {
                break missingId;
            }

            id = LayoutIds2.serverBtn;
            // serverButton comes from the id serverBtn, another place where the field name and the
            // id name differ.
            MaterialButton serverButton = (MaterialButton) ViewFinder.findChildViewById(rootView, id);
            if (serverButton == null) {
                break missingId;
            }

            id = LayoutIds2.toolBarLayout;
            RelativeLayout toolBarLayout = (RelativeLayout) ViewFinder.findChildViewById(rootView, id);
            if (toolBarLayout == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups found a view.
            return new VpnStatusBinding((CoordinatorLayout) rootView, nativeBannerAd, nativeAd,
                    appBarLayout, connectTips, toolbar, reportCountry, reportDownload,
                    reportDuration, reportIcon, reportStatus, reportUpload, serverButton,
                    toolBarLayout);
        }
        // getResourceName turns the numeric id into its full name, of the form package:id/entry,
        // so the message says which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Binding cannot continue without every view, so a missing one ends it with a
        // NullPointerException that carries that name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
