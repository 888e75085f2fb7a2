/*
 * Wraps the proxy-server screen's root ConstraintLayout and three required child views found by
 * ID. inflate builds the view tree from the layout and passes it to bind. bind looks up each child
 * in turn and returns a binding only when all three exist. The first absent view aborts the lookup
 * with a NullPointerException that names its resource.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for the layout resource {@code activity_proxy_servers}.
 */
public final class ProxyServersBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AdmitAdView admitNativeView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final RecyclerView serverRecyclerView;

  public ProxyServersBinding(@NonNull ConstraintLayout root,
      @NonNull AdmitAdView admitNativeView, @NonNull MaterialToolbar toolbar,
      @NonNull RecyclerView serverRecyclerView) {
    this.root = root;
    this.admitNativeView = admitNativeView;
    this.toolbar = toolbar;
    this.serverRecyclerView = serverRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProxyServersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProxyServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view to parent afterwards; with attachToParent true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(LayoutIds.activity_proxy_servers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProxyServersBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves id naming the missing
    // view; only the first missing view is reported.
    missingId: {
      id = AdmitIds.admit_native_view;
      AdmitAdView admitNativeView = ViewFinder.findChildViewById(rootView, id);
      if (admitNativeView == null) {
        break missingId;
      }

      id = LayoutIds2.linkbox_toolbar;
      MaterialToolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = LayoutIds2.serverRecyclerView;
      RecyclerView serverRecyclerView = ViewFinder.findChildViewById(rootView, id);
      if (serverRecyclerView == null) {
        break missingId;
      }

      // The root is never looked up, only cast, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new ProxyServersBinding((ConstraintLayout) rootView, admitNativeView, toolbar,
          serverRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
