package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import wang.tidy.moba.widgets.AdmitAdView;
import androidx.viewbinding.ViewBinding;

/**
 * Represents the "activity_admit_full_native" layout as a binding object.
 */
public final class AdmitFullNativeBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootView;

    /**
     * The view "admit_native_view"
     */
    @NonNull
    public final AdmitAdView admitNativeView;

    /**
     * The view "closeBtn"
     */
    @NonNull
    public final ImageView closeBtn;

    /**
     * Returns the root view of the layout.
     */
    @NonNull
    @Override
    public final ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Creates a binding from the given views.
     */
    public AdmitFullNativeBinding(@NonNull ConstraintLayout rootView, @NonNull AdmitAdView admitNativeView,
                                  @NonNull ImageView closeBtn) {
        this.rootView = rootView;
        this.admitNativeView = admitNativeView;
        this.closeBtn = closeBtn;
    }

    /**
     * Inflate a new view hierarchy from the specified XML resource.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views from a
     *                 layout
     * @param root The view group that this new view will be added to as a child, or null for no parent.
     * @param attachToRoot whether the inflated hierarchy should be attached to the root parameter
     *
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static AdmitFullNativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The view is inflated unattached so that it, not root, is the layout root, and it is
        // added by hand when requested. attachToRoot true with a null root throws
        // NullPointerException.
        View view = inflater.inflate(AdmitLayouts.activity_admit_full_native, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    /**
     * Inflate a new view hierarchy from the specified XML resource.
     *
     * @param inflater The LayoutInflater object that can be used to inflate views from a
     *                 layout
     * @return the binding for the inflated layout.
     */
    @NonNull
    public static AdmitFullNativeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the views in the specified {@code View} to a binding object.
     *
     * @param rootView The view hierarchy's root.
     * @return A complete binding object for the layout.
     * @throws NullPointerException if a required view is missing.
     */
    @NonNull
    public static AdmitFullNativeBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup breaks out with id still holding the first missing view, so the exception
        // can name that resource.
        missingId: {
            // admitNativeView
            id = AdmitIds.admit_native_view;
            AdmitAdView admitNativeViewView = (AdmitAdView) ViewFinder.findChildViewById(rootView, id);
            if (admitNativeViewView == null) {
                break missingId;
            }

            // closeBtn
            id = AdmitIds.closeBtn;
            ImageView closeBtnView = (ImageView) ViewFinder.findChildViewById(rootView, id);
            if (closeBtnView == null) {
                break missingId;
            }

            // Throws ClassCastException if rootView is not a ConstraintLayout.
            return new AdmitFullNativeBinding((ConstraintLayout) rootView, admitNativeViewView, closeBtnView);
        }
        // Views are checked in declaration order, so only the first missing one is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
