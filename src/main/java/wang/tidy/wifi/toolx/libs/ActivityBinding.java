/*
 * Holds the views of the boost screen's layout. inflate builds the layout, attaches it if asked,
 * and hands it to bind. bind returns a binding only when each of the four child views is found;
 * otherwise it throws, naming the missing view. The root itself is cast to ConstraintLayout.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;


/**
 * Views of the boost screen (activity_proxy_boots).
 */
public final class ActivityBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final MaterialToolbar linkboxToolbar;

  public final LottieAnimationView lottieAnimationView;

  public final AppCompatTextView progressText;

  public final RecyclerView wifiOptRecycler;

  public ActivityBinding(ConstraintLayout rootView, MaterialToolbar linkboxToolbar, LottieAnimationView lottieAnimationView, AppCompatTextView progressText, RecyclerView wifiOptRecycler) {
    this.rootView = rootView;
    this.linkboxToolbar = linkboxToolbar;
    this.lottieAnimationView = lottieAnimationView;
    this.progressText = progressText;
    this.wifiOptRecycler = wifiOptRecycler;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when asked to attach, so the parent only supplies layout
   * params, and then adds the root itself. Passing attachToParent as true requires a non-null
   * parent.
   */
  public static ActivityBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_proxy_boots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws when a view is missing, naming the first missing id.
   */
  public static ActivityBinding bind(View rootView) {
    // id holds the last id tried. A null lookup breaks out of the labelled block past the return,
    // so the exception names the first missing view in this order. If the toolbar is found but the
    // progress text is not, the message ends with the progress_text resource name, in
    // package:type/entry form.
    int id;
    missingId: {
      id = LayoutIds2.linkbox_toolbar;
      MaterialToolbar linkboxToolbar = rootView.findViewById(id);
      if (linkboxToolbar == null) {
        break missingId;
      }

      id = LayoutIds2.lottie_animation_view;
      LottieAnimationView lottieAnimationView = rootView.findViewById(id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = LayoutIds2.progress_text;
      AppCompatTextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = LayoutIds2.wifi_opt_recycler;
      RecyclerView wifiOptRecycler = rootView.findViewById(id);
      if (wifiOptRecycler == null) {
        break missingId;
      }

      return new ActivityBinding((ConstraintLayout) rootView, linkboxToolbar, lottieAnimationView, progressText, wifiOptRecycler);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
  }
}
