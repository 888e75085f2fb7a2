/*
 * Binds the speed test layout: inflates it, looks up its eight required child views by ID once,
 * and exposes them as final fields. bind checks the views in a fixed order and throws
 * NullPointerException naming the first absent ID. A layout change that drops or renames any of
 * these views therefore fails at bind time, not at a later use.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import androidx.viewbinding.ViewBinding;

public final class SpeedTestBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView downloadSpeedText;

  @NonNull
  public final MaterialToolbar linkboxToolbar;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView progressStatusText;

  @NonNull
  public final AppCompatTextView progressText;

  @NonNull
  public final LinearLayout speedLayout;

  @NonNull
  public final TextView uploadSpeedText;

  public SpeedTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView downloadSpeedText, @NonNull MaterialToolbar toolbar,
      @NonNull LottieAnimationView speedAnimation, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView progressStatusText, @NonNull AppCompatTextView progressText,
      @NonNull LinearLayout speedLayout, @NonNull TextView uploadSpeedText) {
    this.rootView = rootView;
    this.downloadSpeedText = downloadSpeedText;
    this.linkboxToolbar = toolbar;
    this.lottieAnimationView = speedAnimation;
    this.progressBar = progressBar;
    this.progressStatusText = progressStatusText;
    this.progressText = progressText;
    this.speedLayout = speedLayout;
    this.uploadSpeedText = uploadSpeedText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params from the XML are not resolved against
    // any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards when asked; parent must be non-null
    // when attachToParent is true, or addView fails.
    View root = inflater.inflate(LayoutIds.activity_speed_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedTestBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the view that
    // was not found.
    missingId: {
      id = LayoutIds2.downloadSpeed;
      TextView downloadSpeedText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (downloadSpeedText == null) {
        break missingId;
      }

      id = LayoutIds2.linkbox_toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = LayoutIds2.lottie_animation_view;
      LottieAnimationView speedAnimation = (LottieAnimationView) ViewFinder.findChildViewById(rootView, id);
      if (speedAnimation == null) {
        break missingId;
      }

      id = LayoutIds2.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = LayoutIds2.progress_status;
      AppCompatTextView progressStatusText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (progressStatusText == null) {
        break missingId;
      }

      id = LayoutIds2.progress_text;
      AppCompatTextView progressText = (AppCompatTextView) ViewFinder.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = LayoutIds2.speedLayout;
      LinearLayout speedLayout = (LinearLayout) ViewFinder.findChildViewById(rootView, id);
      if (speedLayout == null) {
        break missingId;
      }

      id = LayoutIds2.uploadSpeed;
      TextView uploadSpeedText = (TextView) ViewFinder.findChildViewById(rootView, id);
      if (uploadSpeedText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the cast needs the layout root to be a
      // ConstraintLayout.
      return new SpeedTestBinding((ConstraintLayout) rootView, downloadSpeedText, toolbar,
          speedAnimation, progressBar, progressStatusText, progressText, speedLayout,
          uploadSpeedText);
    }
    // E.g. if the progress bar is absent, the first three lookups succeed, id holds
    // LayoutIds2.progressBar, and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
