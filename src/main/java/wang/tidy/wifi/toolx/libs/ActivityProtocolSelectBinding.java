/*
 * Holds the views of the protocol choice screen: the toolbar, the radio group with its four
 * choices, and the ad card. inflate builds the layout, attaches it if asked, and hands it to bind.
 * bind returns a binding only when all seven child views are found; otherwise it throws, naming
 * the first one missing. The root is cast to LinearLayout.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

/**
 * Views of the protocol choice (activity_protocol_select).
 */
public final class ActivityProtocolSelectBinding implements ViewBinding {
  public final LinearLayout rootView;

  public final MaterialToolbar linkboxToolbar;

  /**
   * The group that holds the four radio buttons, so at most one choice is checked at a time.
   */
  public final RadioGroup radioGroup;

  public final RadioButton radioAuto;

  public final RadioButton radioIkev2;

  public final RadioButton radioTcp;

  public final RadioButton radioUdp;

  public final AdmitAdView admitNativeView;

  public ActivityProtocolSelectBinding(LinearLayout rootView, MaterialToolbar linkboxToolbar, RadioGroup radioGroup, RadioButton radioAuto, RadioButton radioIkev2, RadioButton radioTcp, RadioButton radioUdp, AdmitAdView admitNativeView) {
    this.rootView = rootView;
    this.linkboxToolbar = linkboxToolbar;
    this.radioGroup = radioGroup;
    this.radioAuto = radioAuto;
    this.radioIkev2 = radioIkev2;
    this.radioTcp = radioTcp;
    this.radioUdp = radioUdp;
    this.admitNativeView = admitNativeView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityProtocolSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so the parent only supplies layout params, then adds the root
   * itself when attachToParent is true; that case requires a non-null parent.
   */
  public static ActivityProtocolSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_protocol_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws when a view is missing, naming the first missing id.
   */
  public static ActivityProtocolSelectBinding bind(View rootView) {
    // id always holds the id last tried. Each failed lookup breaks past the return to the throw,
    // so with the toolbar, group and auto button found but radio_ikev2 absent, the message names
    // radio_ikev2.
    int id;
    missingId: {
      id = LayoutIds2.linkbox_toolbar;
      MaterialToolbar linkboxToolbar = rootView.findViewById(id);
      if (linkboxToolbar == null) {
        break missingId;
      }

      id = LayoutIds2.radioGroup;
      RadioGroup radioGroup = rootView.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = LayoutIds2.radio_auto;
      RadioButton radioAuto = rootView.findViewById(id);
      if (radioAuto == null) {
        break missingId;
      }

      id = LayoutIds2.radio_ikev2;
      RadioButton radioIkev2 = rootView.findViewById(id);
      if (radioIkev2 == null) {
        break missingId;
      }

      id = LayoutIds2.radio_tcp;
      RadioButton radioTcp = rootView.findViewById(id);
      if (radioTcp == null) {
        break missingId;
      }

      id = LayoutIds2.radio_udp;
      RadioButton radioUdp = rootView.findViewById(id);
      if (radioUdp == null) {
        break missingId;
      }

      // The ad card's id comes from AdmitIds, unlike the other ids, which come from LayoutIds2.
      id = AdmitIds.admit_native_view;
      AdmitAdView admitNativeView = rootView.findViewById(id);
      if (admitNativeView == null) {
        break missingId;
      }

      return new ActivityProtocolSelectBinding((LinearLayout) rootView, linkboxToolbar, radioGroup, radioAuto, radioIkev2, radioTcp, radioUdp, admitNativeView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
