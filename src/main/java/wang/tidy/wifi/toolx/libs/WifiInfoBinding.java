/*
 * Binds the wifi info layout to typed fields. inflate builds the tree from
 * LayoutIds.activity_wifi_info, and bind resolves ten child views by ID before wrapping them with
 * the CoordinatorLayout root. Several field names differ from their layout IDs, so the constructor
 * is the place to see which view each field holds. bind fails fast with a NullPointerException
 * naming the first ID it could not resolve.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class WifiInfoBinding implements ViewBinding {

  public final AppBarLayout appBarLayout;

  public final MaterialButton backBtn;

  /**
   * Holds the view with ID localIp.
   */
  public final TextView ipText;

  /**
   * Holds the view with ID localSpeed.
   */
  public final TextView speedText;

  public final TextView macAddressText;

  /**
   * Holds the view with ID text_home.
   */
  public final TextView titleText;

  /**
   * Holds the view with ID linkbox_toolbar.
   */
  public final MaterialToolbar toolbar;

  /**
   * Holds the view with ID wifiName.
   */
  public final TextView ssidText;

  /**
   * Holds the view with ID wifiRemark.
   */
  public final TextView subtitleText;

  /**
   * Holds the view with ID wifiStatus.
   */
  public final TextView networkText;
  public final CoordinatorLayout rootView;

  /**
   * The arguments follow the lookup order in bind rather than the field order: the toolbar comes
   * third, before the text views.
   */
  public WifiInfoBinding(CoordinatorLayout rootView, AppBarLayout appBarLayout, MaterialButton backButton, MaterialToolbar toolbar,
      TextView localIpText, TextView localSpeedText, TextView macAddressText, TextView textHome, TextView wifiNameText,
      TextView wifiRemarkText, TextView wifiStatusText) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backBtn = backButton;
    this.toolbar = toolbar;
    this.ipText = localIpText;
    this.speedText = localSpeedText;
    this.macAddressText = macAddressText;
    this.titleText = textHome;
    this.ssidText = wifiNameText;
    this.subtitleText = wifiRemarkText;
    this.networkText = wifiStatusText;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static WifiInfoBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  public static WifiInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates detached, then adds the view to root by hand; attachToRoot true with a null root
    // throws NullPointerException in addView.
    View view = inflater.inflate(LayoutIds.activity_wifi_info, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static WifiInfoBinding bind(View view) {
    // viewId is reassigned before every lookup, so when a check fails it holds that failing ID.
    // The lookup order is appBarLayout, backBtn, linkbox_toolbar, localIp, localSpeed, macAddress,
    // text_home, wifiName, wifiRemark, wifiStatus. For example, if both localIp and wifiName are
    // missing, only localIp is reported.
    int viewId;
    viewId = LayoutIds2.appBarLayout;
    AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, viewId);
    if (appBarLayout != null) {
      viewId = LayoutIds2.backBtn;
      MaterialButton backButton = (MaterialButton) ViewFinder.findChildViewById(view, viewId);
      if (backButton != null) {
        viewId = LayoutIds2.linkbox_toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, viewId);
        if (toolbar != null) {
          viewId = LayoutIds2.localIp;
          TextView localIpText = (TextView) ViewFinder.findChildViewById(view, viewId);
          if (localIpText != null) {
            viewId = LayoutIds2.localSpeed;
            TextView localSpeedText = (TextView) ViewFinder.findChildViewById(view, viewId);
            if (localSpeedText != null) {
              viewId = LayoutIds2.macAddress;
              TextView macAddressText = (TextView) ViewFinder.findChildViewById(view, viewId);
              if (macAddressText != null) {
                viewId = LayoutIds2.text_home;
                TextView textHome = (TextView) ViewFinder.findChildViewById(view, viewId);
                if (textHome != null) {
                  viewId = LayoutIds2.wifiName;
                  TextView wifiNameText = (TextView) ViewFinder.findChildViewById(view, viewId);
                  if (wifiNameText != null) {
                    viewId = LayoutIds2.wifiRemark;
                    TextView wifiRemarkText = (TextView) ViewFinder.findChildViewById(view, viewId);
                    if (wifiRemarkText != null) {
                      viewId = LayoutIds2.wifiStatus;
                      TextView wifiStatusText = (TextView) ViewFinder.findChildViewById(view, viewId);
                      if (wifiStatusText != null) {
                        // Reached only when all ten lookups succeed; the root must be a
                        // CoordinatorLayout or the cast throws ClassCastException.
                        return new WifiInfoBinding((CoordinatorLayout) view, appBarLayout, backButton, toolbar, localIpText,
                            localSpeedText, macAddressText, textHome, wifiNameText, wifiRemarkText, wifiStatusText);
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName throws Resources.NotFoundException if the ID has no name in the resources.
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
