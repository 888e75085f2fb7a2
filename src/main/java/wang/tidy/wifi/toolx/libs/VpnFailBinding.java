/*
 * Binds the report layout for the not-connected state and requires every view it exposes. inflate
 * inflates against the optional parent, attaches only on request, then passes the root to bind.
 * bind checks each id in turn. It either builds the binding from the root and eight found views,
 * or throws at the first missing one.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the not-connected report, on the report layout (activity_vpn_status) that VpnStatusBinding binds.
 */
public final class VpnFailBinding implements ViewBinding {
  /**
   * Cast from the root in bind, so the layout's root must be a CoordinatorLayout.
   */
  public final CoordinatorLayout rootView;

  public final MaterialToolbar linkboxToolbar;

  /**
   * Found under the id connectTips; several fields here differ in name from their ids, e.g.
   * statusText is reportStatus.
   */
  public final TextView titleText;

  public final TextView statusText;

  public final TextView serverLocationText;

  public final AppCompatImageView countryFlagImage;

  public final MaterialButton serverBtn;

  public final AdmitAdView admitNativeView;

  public final AdmitAdView admitNativeBannerView;

  public VpnFailBinding(CoordinatorLayout rootView, MaterialToolbar linkboxToolbar, TextView titleText, TextView statusText, TextView serverLocationText, AppCompatImageView countryFlagImage, MaterialButton serverBtn, AdmitAdView admitNativeView, AdmitAdView admitNativeBannerView) {
    this.rootView = rootView;
    this.linkboxToolbar = linkboxToolbar;
    this.titleText = titleText;
    this.statusText = statusText;
    this.serverLocationText = serverLocationText;
    this.countryFlagImage = countryFlagImage;
    this.serverBtn = serverBtn;
    this.admitNativeView = admitNativeView;
    this.admitNativeBannerView = admitNativeBannerView;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static VpnFailBinding inflate(LayoutInflater inflater) {
    // No parent, so the root's layout params are not resolved against one and nothing is attached.
    return inflate(inflater, null, false);
  }

  public static VpnFailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attaching off lets the inflater build LayoutParams of the parent's
    // type without adding the view. Attachment happens below, and only when asked for.
    View root = inflater.inflate(LayoutIds.activity_vpn_status, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws when a view is missing, naming the first missing id.
   */
  public static VpnFailBinding bind(View rootView) {
    // id always holds the last id tried, so after an early exit it names the view that was not
    // found.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The return is reached only
    // when all eight lookups succeed.
    missingId: {
      id = LayoutIds2.linkbox_toolbar;
      MaterialToolbar linkboxToolbar = rootView.findViewById(id);
      if (linkboxToolbar == null) {
        break missingId;
      }

      id = LayoutIds2.connectTips;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = LayoutIds2.reportStatus;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = LayoutIds2.reportCountry;
      TextView serverLocationText = rootView.findViewById(id);
      if (serverLocationText == null) {
        break missingId;
      }

      id = LayoutIds2.reportIcon;
      AppCompatImageView countryFlagImage = rootView.findViewById(id);
      if (countryFlagImage == null) {
        break missingId;
      }

      id = LayoutIds2.serverBtn;
      MaterialButton serverBtn = rootView.findViewById(id);
      if (serverBtn == null) {
        break missingId;
      }

      // The two ad views take their ids from AdmitIds; the rest come from LayoutIds2.
      id = AdmitIds.admit_native_view;
      AdmitAdView admitNativeView = rootView.findViewById(id);
      if (admitNativeView == null) {
        break missingId;
      }

      id = AdmitIds.admit_native_banner_view;
      AdmitAdView admitNativeBannerView = rootView.findViewById(id);
      if (admitNativeBannerView == null) {
        break missingId;
      }

      return new VpnFailBinding((CoordinatorLayout) rootView, linkboxToolbar, titleText, statusText, serverLocationText, countryFlagImage, serverBtn, admitNativeView, admitNativeBannerView);
    }
    // getResourceName gives the full package:type/entry name, so a missing serverBtn yields a
    // message ending in id/serverBtn.
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
