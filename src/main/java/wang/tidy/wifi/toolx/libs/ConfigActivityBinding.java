/*
 * Binds the config activity layout to typed fields. inflate builds the view tree from
 * LayoutIds.activity_confing and hands it to bind. bind looks up the load text, progress bar and
 * splash icon by ID and wraps them together with the root. The binding holds no state beyond these
 * final view references, and bind fails fast with a NullPointerException naming the first child it
 * could not find.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ConfigActivityBinding implements ViewBinding {

  public final TextView loadTextView;

  public final ProgressBar progressBarView;

  public final AppCompatImageView splashIconView;
  public final ConstraintLayout rootView;

  public ConfigActivityBinding(ConstraintLayout rootView, TextView loadTextView, ProgressBar progressBarView, AppCompatImageView splashIconView) {
    this.rootView = rootView;
    this.loadTextView = loadTextView;
    this.progressBarView = progressBarView;
    this.splashIconView = splashIconView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ConfigActivityBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  public static ConfigActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Always inflates detached and adds the view by hand afterwards; with attachToRoot true, root
    // must be non-null or addView throws a NullPointerException.
    View view = inflater.inflate(LayoutIds.activity_confing, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  public static ConfigActivityBinding bind(View view) {
    // viewId is overwritten before each lookup, so after a failed check it still holds the ID that
    // was not found, and the error message names that one. Lookups stop at the first missing view:
    // if the progress bar is missing, it is reported even when the splash icon is also absent.
    int viewId;
    viewId = LayoutIds2.load_text;
    TextView loadTextView = (TextView) ViewFinder.findChildViewById(view, viewId);
    if (loadTextView != null) {
      viewId = LayoutIds2.progressBar;
      ProgressBar progressBarView = (ProgressBar) ViewFinder.findChildViewById(view, viewId);
      if (progressBarView != null) {
        viewId = LayoutIds2.splash_icon;
        AppCompatImageView splashIconView = (AppCompatImageView) ViewFinder.findChildViewById(view, viewId);
        if (splashIconView != null) {
          // The passed view itself must be a ConstraintLayout; any other root type fails this cast
          // with a ClassCastException.
          return new ConfigActivityBinding((ConstraintLayout) view, loadTextView, progressBarView, splashIconView);
        }
      }
    }
    String missingId = view.getResources().getResourceName(viewId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
