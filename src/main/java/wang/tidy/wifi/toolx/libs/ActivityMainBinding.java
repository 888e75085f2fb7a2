/*
 * Holds the views of the Wi-Fi list screen. Only inflate creates it, because the constructor is
 * private. The constructor looks up each child by id straight away with no check, so a view absent
 * from the layout leaves its field null instead of failing.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.wifi.linkbox.R;

/** View binding of the Wi-Fi list screen (activity_main). */
public final class ActivityMainBinding implements ViewBinding {
  public final CoordinatorLayout rootView;
  public final MaterialToolbar linkboxToolbar;
  public final RecyclerView wifiRecyclerView;
  public final TextView wifiNameText;
  public final TextView wifiStatusText;
  public final TextView tipText;
  /**
   * Typed as plain View, so a view of any type under that id fits.
   */
  public final View analysisEntry;

  private ActivityMainBinding(CoordinatorLayout rootView) {
    this.rootView = rootView;
    this.linkboxToolbar = rootView.findViewById(LayoutIds2.linkbox_toolbar);
    this.wifiRecyclerView = rootView.findViewById(LayoutIds2.wifiRecyclerView);
    this.wifiNameText = rootView.findViewById(LayoutIds2.wifiName);
    this.wifiStatusText = rootView.findViewById(LayoutIds2.wifiStatus);
    this.tipText = rootView.findViewById(LayoutIds2.tips);
    this.analysisEntry = rootView.findViewById(LayoutIds2.optLayout);
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    // The layout's root must be a CoordinatorLayout, or this cast throws.
    return new ActivityMainBinding((CoordinatorLayout) inflater.inflate(R.layout.activity_main, null, false));
  }
}
