/*
 * Binds activity_wifi_report. The layout is inflated with no parent, and the constructor looks up
 * six views under the LinearLayout root. Only inflate creates instances, so each binding owns a
 * fresh view tree.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import wang.tidy.wifi.linkbox.R;

/** View binding of the Wi-Fi connection report (activity_wifi_report). */
public final class WifiReportBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialToolbar linkboxToolbar;
  public final TextView ssidText;
  public final TextView connectState;
  public final View analysisEntry;
  public final MaterialButton speedTest;
  public final MaterialButton vpnConnect;

  /**
   * Each view is looked up once, at construction. Field names differ from ids: for example,
   * ssidText is connectSsid and connectState is connectResult.
   */
  private WifiReportBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.linkboxToolbar = rootView.findViewById(LayoutIds2.linkbox_toolbar);
    this.ssidText = rootView.findViewById(LayoutIds2.connectSsid);
    this.connectState = rootView.findViewById(LayoutIds2.connectResult);
    // Typed as plain View, so the view under optLayout may be of any type.
    this.analysisEntry = rootView.findViewById(LayoutIds2.optLayout);
    this.speedTest = rootView.findViewById(LayoutIds2.speedTest);
    this.vpnConnect = rootView.findViewById(LayoutIds2.vpnConnect);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WifiReportBinding inflate(LayoutInflater inflater) {
    // The cast requires the layout's root element to be a LinearLayout.
    return new WifiReportBinding((LinearLayout) inflater.inflate(R.layout.activity_wifi_report, null, false));
  }
}
