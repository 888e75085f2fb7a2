package wang.tidy.wifi.toolx.libs;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import wang.tidy.moba.widgets.AdmitAdView;

/**
 * View binding for the proxy screen layout. Every field is non-null once built, because bind
 * throws before construction if any view is missing.
 */
public final class ProxyBinding implements ViewBinding {
    public final AdmitAdView admitAdView;
    public final AppBarLayout appBar;
    public final AppCompatImageView connectBooster;
    public final TextView connectStatus;
    public final CardView connectUpBtn;
    public final AppCompatImageView locationIcon;
    public final TextView locationName;
    public final ImageView proxyTips;
    public final RelativeLayout serverLayout;
    public final CardView wifiBtn;
    public final CoordinatorLayout root;
    public final AppCompatTextView protocolText;
    public final ProgressBar vnStatusProgress;
    public final AppCompatImageView vnStatusBg;
    public final TextView vnDuration;
    public final AppCompatImageView vnStatusIcon;
    public final ShimmerFrameLayout vnStatusLayout;
    public final TextView vnStatusText;
    public final CardView policyBtn;
    public final MaterialToolbar linkboxToolbar;
    public final CardView protocolBtn;

    /**
     * Parameter order differs from field declaration order: root comes first, then the children in
     * the order bind looks them up. A reordering here must match the call in bind.
     */
    public ProxyBinding(CoordinatorLayout coordinatorLayout, AdmitAdView admitAdView, AppBarLayout appBarLayout, AppCompatImageView appCompatImageView, TextView textView, CardView cardView, MaterialToolbar materialToolbar, AppCompatImageView appCompatImageView2, TextView textView2, CardView cardView2, CardView cardView3, AppCompatTextView appCompatTextView, ImageView imageView, RelativeLayout relativeLayout, TextView textView3, AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4, ShimmerFrameLayout shimmerFrameLayout, ProgressBar progressBar, TextView textView4, CardView cardView4) {
        this.root = coordinatorLayout;
        this.admitAdView = admitAdView;
        this.appBar = appBarLayout;
        this.connectBooster = appCompatImageView;
        this.connectStatus = textView;
        this.connectUpBtn = cardView;
        this.linkboxToolbar = materialToolbar;
        this.locationIcon = appCompatImageView2;
        this.locationName = textView2;
        this.policyBtn = cardView2;
        this.protocolBtn = cardView3;
        this.protocolText = appCompatTextView;
        this.proxyTips = imageView;
        this.serverLayout = relativeLayout;
        this.vnDuration = textView3;
        this.vnStatusBg = appCompatImageView3;
        this.vnStatusIcon = appCompatImageView4;
        this.vnStatusLayout = shimmerFrameLayout;
        this.vnStatusProgress = progressBar;
        this.vnStatusText = textView4;
        this.wifiBtn = cardView4;
    }

    /**
     * Looks up each required child of the inflated view in a fixed order and stops at the first
     * one absent. Each cast fails with ClassCastException if the layout holds a different view
     * type under that id.
     */
    public static ProxyBinding bind(View view) {
        // id always holds the id of the lookup being tried, so the exception below can name the
        // exact view that was missing.
        int id = AdmitIds.admit_native_view;
        AdmitAdView admitAdView = (AdmitAdView) ViewFinder.findChildViewById(view, id);
        if (admitAdView != null) {
            id = LayoutIds2.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, id);
            if (appBarLayout != null) {
                id = LayoutIds2.connectBooster;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                if (appCompatImageView != null) {
                    id = LayoutIds2.connectStatus;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, id);
                    if (textView != null) {
                        id = LayoutIds2.connectUpBtn;
                        CardView cardView = (CardView) ViewFinder.findChildViewById(view, id);
                        if (cardView != null) {
                            id = LayoutIds2.linkbox_toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
                            if (materialToolbar != null) {
                                id = LayoutIds2.locationIcon;
                                AppCompatImageView appCompatImageView2 = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                                if (appCompatImageView2 != null) {
                                    id = LayoutIds2.locationName;
                                    TextView textView2 = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (textView2 != null) {
                                        id = LayoutIds2.policyBtn;
                                        CardView cardView2 = (CardView) ViewFinder.findChildViewById(view, id);
                                        if (cardView2 != null) {
                                            id = LayoutIds2.protocolBtn;
                                            CardView cardView3 = (CardView) ViewFinder.findChildViewById(view, id);
                                            if (cardView3 != null) {
                                                id = LayoutIds2.protocolText;
                                                AppCompatTextView appCompatTextView = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (appCompatTextView != null) {
                                                    id = LayoutIds2.proxyTips;
                                                    ImageView imageView = (ImageView) ViewFinder.findChildViewById(view, id);
                                                    if (imageView != null) {
                                                        id = LayoutIds2.serverLayout;
                                                        RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                                        if (relativeLayout != null) {
                                                            id = LayoutIds2.vnDuration;
                                                            TextView textView3 = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (textView3 != null) {
                                                                id = LayoutIds2.vnStatusBg;
                                                                AppCompatImageView appCompatImageView3 = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                                                                if (appCompatImageView3 != null) {
                                                                    id = LayoutIds2.vnStatusIcon;
                                                                    AppCompatImageView appCompatImageView4 = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                                                                    if (appCompatImageView4 != null) {
                                                                        id = LayoutIds2.vnStatusLayout;
                                                                        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(view, id);
                                                                        if (shimmerFrameLayout != null) {
                                                                            id = LayoutIds2.vnStatusProgressBar;
                                                                            ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, id);
                                                                            if (progressBar != null) {
                                                                                id = LayoutIds2.vnStatusText;
                                                                                TextView textView4 = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                if (textView4 != null) {
                                                                                    id = LayoutIds2.wifiBtn;
                                                                                    CardView cardView4 = (CardView) ViewFinder.findChildViewById(view, id);
                                                                                    if (cardView4 != null) {
                                                                                        // The root itself is cast, so the view passed in
                                                                                        // must be a CoordinatorLayout.
                                                                                        return new ProxyBinding((CoordinatorLayout) view, admitAdView, appBarLayout, appCompatImageView, textView, cardView, materialToolbar, appCompatImageView2, textView2, cardView2, cardView3, appCompatTextView, imageView, relativeLayout, textView3, appCompatImageView3, appCompatImageView4, shimmerFrameLayout, progressBar, textView4, cardView4);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. Despite the type, this signals a layout that
        // no longer matches this binding, not a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * No parent, so the layout root's own layout params are not resolved against a parent.
     */
    public static ProxyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * Inflates without attaching, then adds the view by hand. bind therefore receives the inflated
     * root rather than the parent. viewGroup must be non-null when attachToParent is true.
     */
    public static ProxyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(LayoutIds.activity_proxy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
