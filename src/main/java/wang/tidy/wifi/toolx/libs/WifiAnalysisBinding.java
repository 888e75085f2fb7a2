/*
 * Binds the views of the layout LayoutIds.activity_wifi_analysis: a toolbar, a Lottie animation, a
 * progress text and a recycler view, looked up by ID. inflate always inflates without attaching,
 * adds the root to parent itself when asked, and hands the root to bind. bind looks up the four
 * children in a fixed order and either builds the binding or throws NullPointerException naming
 * the first ID it could not find.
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

public final class WifiAnalysisBinding implements ViewBinding {
    public final MaterialToolbar linkboxToolbar;
    public final ConstraintLayout rootView;
    public final LottieAnimationView lottieAnimationView;
    public final AppCompatTextView progressText;
    public final RecyclerView wifiOptRecycler;

    public WifiAnalysisBinding(ConstraintLayout rootView, MaterialToolbar toolbar, LottieAnimationView lottieAnimationView, AppCompatTextView progressText, RecyclerView wifiOptRecycler) {
        this.rootView = rootView;
        this.linkboxToolbar = toolbar;
        this.lottieAnimationView = lottieAnimationView;
        this.progressText = progressText;
        this.wifiOptRecycler = wifiOptRecycler;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static WifiAnalysisBinding inflate(LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params generated from a parent.
        return inflate(inflater, null, false);
    }

    public static WifiAnalysisBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards keeps the layout's own root as the value
        // returned by inflate.
        View root = inflater.inflate(LayoutIds.activity_wifi_analysis, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiAnalysisBinding bind(View root) {
        // id is updated before each lookup so that on failure it holds the ID of the first missing
        // view.
        int id = LayoutIds2.linkbox_toolbar;
        MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildViewById(root, id);
        if (toolbar != null) {
            id = LayoutIds2.lottie_animation_view;
            LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(root, id);
            if (lottieAnimationView != null) {
                id = LayoutIds2.progress_text;
                AppCompatTextView progressText = (AppCompatTextView) ViewFinder.findChildViewById(root, id);
                if (progressText != null) {
                    id = LayoutIds2.wifi_opt_recycler;
                    RecyclerView wifiOptRecycler = (RecyclerView) ViewFinder.findChildViewById(root, id);
                    if (wifiOptRecycler != null) {
                        // The cast requires the inflated root to be a ConstraintLayout; any other
                        // root type throws ClassCastException.
                        return new WifiAnalysisBinding((ConstraintLayout) root, toolbar, lottieAnimationView, progressText, wifiOptRecycler);
                    }
                }
            }
        }
        // Example: if the toolbar is found but the animation view is not, id is still
        // lottie_animation_view, and its resource name goes into the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
