/*
 * Holds final references to the views of the main proxy screen layout, so callers reach each one
 * as a field. An instance comes from inflate, which builds the layout from
 * LayoutIds.activity_main_proxy and passes the new tree to bind, or from calling bind on a tree
 * the caller already has. bind looks up thirty-three child views one at a time, two by AdmitIds
 * and the rest by LayoutIds2, and builds the object only when every lookup succeeds. After
 * construction the references never change, and getRoot returns the CoordinatorLayout at the top
 * of the tree.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.makeramen.roundedimageview.RoundedImageView;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

public final class ActivityMainProxyBinding implements ViewBinding {
  /**
   * The tree given to bind, cast to CoordinatorLayout; getRoot hands back this same reference.
   */
  public final CoordinatorLayout rootView;

  /**
   * Both ad slots share the AdmitAdView type but use different AdmitIds entries: this one
   * admit_native_banner_view, nativeAdView admit_native_view.
   */
  public final AdmitAdView bannerAdView;

  public final AdmitAdView nativeAdView;

  /**
   * This field and every field after it take their IDs from LayoutIds2, mostly under the same
   * name; appBar uses appBarLayout, linkboxToolbar uses linkbox_toolbar and locationDivider uses
   * location_divider.
   */
  public final AppBarLayout appBar;

  public final AppCompatImageView connectBooster;

  public final TextView connectLocation;

  public final TextView connectStatus;

  public final RelativeLayout connectUpBtn;

  public final MaterialToolbar linkboxToolbar;

  /**
   * Declared as a plain View, so bind accepts any view class found under location_divider.
   */
  public final View locationDivider;

  public final RoundedImageView locationIcon;

  public final TextView locationName;

  public final TextView locationTitle;

  public final LinearLayout optLayout;

  public final LinearLayout policyBtn;

  public final LinearLayout protocolBtn;

  public final AppCompatTextView protocolText;

  public final AppCompatImageView proxyHistory;

  public final ImageView proxyTips;

  public final MaterialButton quickBtn;

  public final RelativeLayout serverLayout;

  public final MaterialButton tapAsBtn;

  public final MaterialButton tapErBtn;

  public final MaterialButton tapNrBtn;

  public final TextView textServerCountry;

  public final TextView tips;

  public final TextView vnDuration;

  public final AppCompatImageView vnFinger;

  public final AppCompatImageView vnStatusBg;

  public final AppCompatImageView vnStatusIcon;

  public final ShimmerFrameLayout vnStatusLayout;

  public final ProgressBar vnStatusProgressBar;

  public final TextView vnStatusText;

  public final LinearLayout wifiBtn;

  /**
   * Only stores the given references and checks none of them, so a null passed here is kept as it
   * is; bind is the path that makes sure every view was found first.
   */
  public ActivityMainProxyBinding(CoordinatorLayout rootView,
      AdmitAdView bannerAdView, AdmitAdView nativeAdView,
      AppBarLayout appBar, AppCompatImageView connectBooster,
      TextView connectLocation, TextView connectStatus,
      RelativeLayout connectUpBtn, MaterialToolbar linkboxToolbar,
      View locationDivider, RoundedImageView locationIcon,
      TextView locationName, TextView locationTitle, LinearLayout optLayout,
      LinearLayout policyBtn, LinearLayout protocolBtn,
      AppCompatTextView protocolText, AppCompatImageView proxyHistory,
      ImageView proxyTips, MaterialButton quickBtn,
      RelativeLayout serverLayout, MaterialButton tapAsBtn,
      MaterialButton tapErBtn, MaterialButton tapNrBtn,
      TextView textServerCountry, TextView tips, TextView vnDuration,
      AppCompatImageView vnFinger, AppCompatImageView vnStatusBg,
      AppCompatImageView vnStatusIcon, ShimmerFrameLayout vnStatusLayout,
      ProgressBar vnStatusProgressBar, TextView vnStatusText,
      LinearLayout wifiBtn) {
    this.rootView = rootView;
    this.bannerAdView = bannerAdView;
    this.nativeAdView = nativeAdView;
    this.appBar = appBar;
    this.connectBooster = connectBooster;
    this.connectLocation = connectLocation;
    this.connectStatus = connectStatus;
    this.connectUpBtn = connectUpBtn;
    this.linkboxToolbar = linkboxToolbar;
    this.locationDivider = locationDivider;
    this.locationIcon = locationIcon;
    this.locationName = locationName;
    this.locationTitle = locationTitle;
    this.optLayout = optLayout;
    this.policyBtn = policyBtn;
    this.protocolBtn = protocolBtn;
    this.protocolText = protocolText;
    this.proxyHistory = proxyHistory;
    this.proxyTips = proxyTips;
    this.quickBtn = quickBtn;
    this.serverLayout = serverLayout;
    this.tapAsBtn = tapAsBtn;
    this.tapErBtn = tapErBtn;
    this.tapNrBtn = tapNrBtn;
    this.textServerCountry = textServerCountry;
    this.tips = tips;
    this.vnDuration = vnDuration;
    this.vnFinger = vnFinger;
    this.vnStatusBg = vnStatusBg;
    this.vnStatusIcon = vnStatusIcon;
    this.vnStatusLayout = vnStatusLayout;
    this.vnStatusProgressBar = vnStatusProgressBar;
    this.vnStatusText = vnStatusText;
    this.wifiBtn = wifiBtn;
  }

  /**
   * Returns the narrower CoordinatorLayout type allowed by ViewBinding, so callers of getRoot need
   * no cast.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root gets no layout parameters derived
   * from a parent.
   */
  public static ActivityMainProxyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root afterwards, so the inflater returns
   * the inflated root rather than the parent and bind gets the right tree; passing the parent
   * still lets the inflater build matching layout parameters.
   */
  public static ActivityMainProxyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_main_proxy, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing view: each step stores its ID in id before the lookup, so when a
   * lookup returns null the break carries that ID down to the error message.
   */
  public static ActivityMainProxyBinding bind(View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor call; the block ends in a return,
    // so reaching the code after it always means a view was missing.
    missingId: {
      id = AdmitIds.admit_native_banner_view;
      AdmitAdView bannerAdView = ViewFinder.findView(rootView, id);
      if (bannerAdView == null) {
        break missingId;
      }

      id = AdmitIds.admit_native_view;
      AdmitAdView nativeAdView = ViewFinder.findView(rootView, id);
      if (nativeAdView == null) {
        break missingId;
      }

      // For example, if both ad views exist but appBarLayout does not, the search stops here with
      // id holding LayoutIds2.appBarLayout, and none of the later views are looked up.
      id = LayoutIds2.appBarLayout;
      AppBarLayout appBar = ViewFinder.findView(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = LayoutIds2.connectBooster;
      AppCompatImageView connectBooster = ViewFinder.findView(rootView, id);
      if (connectBooster == null) {
        break missingId;
      }

      id = LayoutIds2.connectLocation;
      TextView connectLocation = ViewFinder.findView(rootView, id);
      if (connectLocation == null) {
        break missingId;
      }

      id = LayoutIds2.connectStatus;
      TextView connectStatus = ViewFinder.findView(rootView, id);
      if (connectStatus == null) {
        break missingId;
      }

      id = LayoutIds2.connectUpBtn;
      RelativeLayout connectUpBtn = ViewFinder.findView(rootView, id);
      if (connectUpBtn == null) {
        break missingId;
      }

      id = LayoutIds2.linkbox_toolbar;
      MaterialToolbar linkboxToolbar = ViewFinder.findView(rootView, id);
      if (linkboxToolbar == null) {
        break missingId;
      }

      id = LayoutIds2.location_divider;
      View locationDivider = ViewFinder.findView(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = LayoutIds2.locationIcon;
      RoundedImageView locationIcon = ViewFinder.findView(rootView, id);
      if (locationIcon == null) {
        break missingId;
      }

      id = LayoutIds2.locationName;
      TextView locationName = ViewFinder.findView(rootView, id);
      if (locationName == null) {
        break missingId;
      }

      id = LayoutIds2.locationTitle;
      TextView locationTitle = ViewFinder.findView(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = LayoutIds2.optLayout;
      LinearLayout optLayout = ViewFinder.findView(rootView, id);
      if (optLayout == null) {
        break missingId;
      }

      id = LayoutIds2.policyBtn;
      LinearLayout policyBtn = ViewFinder.findView(rootView, id);
      if (policyBtn == null) {
        break missingId;
      }

      id = LayoutIds2.protocolBtn;
      LinearLayout protocolBtn = ViewFinder.findView(rootView, id);
      if (protocolBtn == null) {
        break missingId;
      }

      id = LayoutIds2.protocolText;
      AppCompatTextView protocolText = ViewFinder.findView(rootView, id);
      if (protocolText == null) {
        break missingId;
      }

      id = LayoutIds2.proxyHistory;
      AppCompatImageView proxyHistory = ViewFinder.findView(rootView, id);
      if (proxyHistory == null) {
        break missingId;
      }

      id = LayoutIds2.proxyTips;
      ImageView proxyTips = ViewFinder.findView(rootView, id);
      if (proxyTips == null) {
        break missingId;
      }

      id = LayoutIds2.quickBtn;
      MaterialButton quickBtn = ViewFinder.findView(rootView, id);
      if (quickBtn == null) {
        break missingId;
      }

      id = LayoutIds2.serverLayout;
      RelativeLayout serverLayout = ViewFinder.findView(rootView, id);
      if (serverLayout == null) {
        break missingId;
      }

      id = LayoutIds2.tapAsBtn;
      MaterialButton tapAsBtn = ViewFinder.findView(rootView, id);
      if (tapAsBtn == null) {
        break missingId;
      }

      id = LayoutIds2.tapErBtn;
      MaterialButton tapErBtn = ViewFinder.findView(rootView, id);
      if (tapErBtn == null) {
        break missingId;
      }

      id = LayoutIds2.tapNrBtn;
      MaterialButton tapNrBtn = ViewFinder.findView(rootView, id);
      if (tapNrBtn == null) {
        break missingId;
      }

      id = LayoutIds2.textServerCountry;
      TextView textServerCountry = ViewFinder.findView(rootView, id);
      if (textServerCountry == null) {
        break missingId;
      }

      id = LayoutIds2.tips;
      TextView tips = ViewFinder.findView(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = LayoutIds2.vnDuration;
      TextView vnDuration = ViewFinder.findView(rootView, id);
      if (vnDuration == null) {
        break missingId;
      }

      id = LayoutIds2.vnFinger;
      AppCompatImageView vnFinger = ViewFinder.findView(rootView, id);
      if (vnFinger == null) {
        break missingId;
      }

      id = LayoutIds2.vnStatusBg;
      AppCompatImageView vnStatusBg = ViewFinder.findView(rootView, id);
      if (vnStatusBg == null) {
        break missingId;
      }

      id = LayoutIds2.vnStatusIcon;
      AppCompatImageView vnStatusIcon = ViewFinder.findView(rootView, id);
      if (vnStatusIcon == null) {
        break missingId;
      }

      id = LayoutIds2.vnStatusLayout;
      ShimmerFrameLayout vnStatusLayout = ViewFinder.findView(rootView, id);
      if (vnStatusLayout == null) {
        break missingId;
      }

      id = LayoutIds2.vnStatusProgressBar;
      ProgressBar vnStatusProgressBar = ViewFinder.findView(rootView, id);
      if (vnStatusProgressBar == null) {
        break missingId;
      }

      id = LayoutIds2.vnStatusText;
      TextView vnStatusText = ViewFinder.findView(rootView, id);
      if (vnStatusText == null) {
        break missingId;
      }

      id = LayoutIds2.wifiBtn;
      LinearLayout wifiBtn = ViewFinder.findView(rootView, id);
      if (wifiBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CoordinatorLayout, even
      // after every child view was found.
      return new ActivityMainProxyBinding((CoordinatorLayout) rootView, bannerAdView, nativeAdView,
          appBar, connectBooster, connectLocation, connectStatus, connectUpBtn, linkboxToolbar,
          locationDivider, locationIcon, locationName, locationTitle, optLayout, policyBtn,
          protocolBtn, protocolText, proxyHistory, proxyTips, quickBtn, serverLayout, tapAsBtn,
          tapErBtn, tapNrBtn, textServerCountry, tips, vnDuration, vnFinger, vnStatusBg,
          vnStatusIcon, vnStatusLayout, vnStatusProgressBar, vnStatusText, wifiBtn);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // missing view instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views surface as an unchecked NullPointerException, so callers of bind or inflate
    // get no checked exception to handle.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
