/*
 * Gives typed access to the speed results screen. inflate builds the activity_wifi_speed layout,
 * and the private constructor looks up the toolbar and four text views once, so callers read them
 * as final fields afterwards.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.wifi.linkbox.R;

/** View binding of the speed results (activity_wifi_speed). */
public final class WifiSpeedBinding implements ViewBinding {
  public final LinearLayout rootView;
  public final MaterialToolbar linkboxToolbar;
  public final TextView downloadSpeed;
  public final TextView uploadSpeed;
  public final TextView videoQuality;
  public final TextView speedSummary;

  private WifiSpeedBinding(LinearLayout rootView) {
    this.rootView = rootView;
    this.linkboxToolbar = rootView.findViewById(LayoutIds2.linkbox_toolbar);
    this.downloadSpeed = rootView.findViewById(LayoutIds2.downloadSpeed);
    this.uploadSpeed = rootView.findViewById(LayoutIds2.uploadSpeed);
    // The field names differ from their ids: videoQuality reads speedVideo and speedSummary reads
    // details.
    this.videoQuality = rootView.findViewById(LayoutIds2.speedVideo);
    this.speedSummary = rootView.findViewById(LayoutIds2.details);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static WifiSpeedBinding inflate(LayoutInflater inflater) {
    // The layout is inflated without a parent and left unattached, so the caller must add the root
    // itself, for example through setContentView. The cast fails if the layout's root is not a
    // LinearLayout.
    return new WifiSpeedBinding((LinearLayout) inflater.inflate(R.layout.activity_wifi_speed, null, false));
  }
}
