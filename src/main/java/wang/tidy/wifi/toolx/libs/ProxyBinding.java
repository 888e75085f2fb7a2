/*
 * Holds typed references to the views of one inflated layout whose root is a CoordinatorLayout.
 * inflate builds that layout from LayoutIds.activity_proxy, optionally adds it to a parent and
 * hands it to bind. bind looks up twenty child views by id in a fixed order and stops at the first
 * lookup that returns null, throwing a NullPointerException that names the missing id. A binding
 * therefore exists only with every field set, and the fields never change after the constructor
 * fills them.
 */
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

public final class ProxyBinding implements ViewBinding {
    /**
     * Looked up with AdmitIds.admit_native_view, the only child whose id comes from AdmitIds
     * rather than LayoutIds2; it is also the first lookup bind makes.
     */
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
    /**
     * This is the view passed to bind, cast rather than looked up; a root of another type throws
     * ClassCastException, but only after all twenty child lookups have succeeded.
     */
    public final CoordinatorLayout root;
    public final AppCompatTextView protocolText;
    /**
     * Bound from LayoutIds2.vnStatusProgressBar, so searching the id class for this field's name
     * finds nothing.
     */
    public final ProgressBar vnStatusProgress;
    public final AppCompatImageView vnStatusBg;
    public final TextView vnDuration;
    public final AppCompatImageView vnStatusIcon;
    public final ShimmerFrameLayout vnStatusLayout;
    public final TextView vnStatusText;
    public final CardView policyBtn;
    /**
     * Bound from LayoutIds2.linkbox_toolbar, whose underscored spelling differs from the field
     * name.
     */
    public final MaterialToolbar linkboxToolbar;
    public final CardView protocolBtn;

    /**
     * Takes the root first, then the twenty children in alphabetical order of field name; this
     * matches the lookup order in bind but not the field declaration order. Four CardViews, four
     * TextViews and four AppCompatImageViews share types, so swapping two of them here or in the
     * call in bind still compiles but binds the wrong view.
     */
    public ProxyBinding(CoordinatorLayout root, AdmitAdView admitAdView, AppBarLayout appBar, AppCompatImageView connectBooster, TextView connectStatus, CardView connectUpBtn, MaterialToolbar linkboxToolbar, AppCompatImageView locationIcon, TextView locationName, CardView policyBtn, CardView protocolBtn, AppCompatTextView protocolText, ImageView proxyTips, RelativeLayout serverLayout, TextView vnDuration, AppCompatImageView vnStatusBg, AppCompatImageView vnStatusIcon, ShimmerFrameLayout vnStatusLayout, ProgressBar vnStatusProgress, TextView vnStatusText, CardView wifiBtn) {
        this.root = root;
        this.admitAdView = admitAdView;
        this.appBar = appBar;
        this.connectBooster = connectBooster;
        this.connectStatus = connectStatus;
        this.connectUpBtn = connectUpBtn;
        this.linkboxToolbar = linkboxToolbar;
        this.locationIcon = locationIcon;
        this.locationName = locationName;
        this.policyBtn = policyBtn;
        this.protocolBtn = protocolBtn;
        this.protocolText = protocolText;
        this.proxyTips = proxyTips;
        this.serverLayout = serverLayout;
        this.vnDuration = vnDuration;
        this.vnStatusBg = vnStatusBg;
        this.vnStatusIcon = vnStatusIcon;
        this.vnStatusLayout = vnStatusLayout;
        this.vnStatusProgress = vnStatusProgress;
        this.vnStatusText = vnStatusText;
        this.wifiBtn = wifiBtn;
    }

    /**
     * Each step writes its id into the single id variable before the lookup. When a lookup returns
     * null and control falls out of the nested ifs, id still holds that view's id for the message.
     * For example, if the layout lacks the connectStatus view, the first four lookups succeed, id
     * is LayoutIds2.connectStatus, and the exception names that resource. Lookups after the first
     * miss never run, so each call reports only one missing view.
     */
    public static ProxyBinding bind(View view) {
        int id = AdmitIds.admit_native_view;
        // The cast runs before the null check, so a view found under this id but of an unrelated
        // class throws ClassCastException instead of the missing-view error; a null result casts
        // without error.
        AdmitAdView admitAdView = (AdmitAdView) ViewFinder.findChildViewById(view, id);
        if (admitAdView != null) {
            id = LayoutIds2.appBarLayout;
            AppBarLayout appBar = (AppBarLayout) ViewFinder.findChildViewById(view, id);
            if (appBar != null) {
                id = LayoutIds2.connectBooster;
                AppCompatImageView connectBooster = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                if (connectBooster != null) {
                    id = LayoutIds2.connectStatus;
                    TextView connectStatus = (TextView) ViewFinder.findChildViewById(view, id);
                    if (connectStatus != null) {
                        id = LayoutIds2.connectUpBtn;
                        CardView connectUpBtn = (CardView) ViewFinder.findChildViewById(view, id);
                        if (connectUpBtn != null) {
                            id = LayoutIds2.linkbox_toolbar;
                            MaterialToolbar linkboxToolbar = (MaterialToolbar) ViewFinder.findChildViewById(view, id);
                            if (linkboxToolbar != null) {
                                id = LayoutIds2.locationIcon;
                                AppCompatImageView locationIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                                if (locationIcon != null) {
                                    id = LayoutIds2.locationName;
                                    TextView locationName = (TextView) ViewFinder.findChildViewById(view, id);
                                    if (locationName != null) {
                                        id = LayoutIds2.policyBtn;
                                        CardView policyBtn = (CardView) ViewFinder.findChildViewById(view, id);
                                        if (policyBtn != null) {
                                            id = LayoutIds2.protocolBtn;
                                            CardView protocolBtn = (CardView) ViewFinder.findChildViewById(view, id);
                                            if (protocolBtn != null) {
                                                id = LayoutIds2.protocolText;
                                                AppCompatTextView protocolText = (AppCompatTextView) ViewFinder.findChildViewById(view, id);
                                                if (protocolText != null) {
                                                    id = LayoutIds2.proxyTips;
                                                    ImageView proxyTips = (ImageView) ViewFinder.findChildViewById(view, id);
                                                    if (proxyTips != null) {
                                                        id = LayoutIds2.serverLayout;
                                                        RelativeLayout serverLayout = (RelativeLayout) ViewFinder.findChildViewById(view, id);
                                                        if (serverLayout != null) {
                                                            id = LayoutIds2.vnDuration;
                                                            TextView vnDuration = (TextView) ViewFinder.findChildViewById(view, id);
                                                            if (vnDuration != null) {
                                                                id = LayoutIds2.vnStatusBg;
                                                                AppCompatImageView vnStatusBg = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                                                                if (vnStatusBg != null) {
                                                                    id = LayoutIds2.vnStatusIcon;
                                                                    AppCompatImageView vnStatusIcon = (AppCompatImageView) ViewFinder.findChildViewById(view, id);
                                                                    if (vnStatusIcon != null) {
                                                                        id = LayoutIds2.vnStatusLayout;
                                                                        ShimmerFrameLayout vnStatusLayout = (ShimmerFrameLayout) ViewFinder.findChildViewById(view, id);
                                                                        if (vnStatusLayout != null) {
                                                                            id = LayoutIds2.vnStatusProgressBar;
                                                                            ProgressBar vnStatusProgress = (ProgressBar) ViewFinder.findChildViewById(view, id);
                                                                            if (vnStatusProgress != null) {
                                                                                id = LayoutIds2.vnStatusText;
                                                                                TextView vnStatusText = (TextView) ViewFinder.findChildViewById(view, id);
                                                                                if (vnStatusText != null) {
                                                                                    id = LayoutIds2.wifiBtn;
                                                                                    CardView wifiBtn = (CardView) ViewFinder.findChildViewById(view, id);
                                                                                    if (wifiBtn != null) {
                                                                                        // Reached only when every lookup returned a non-null
                                                                                        // view; the root is cast here while building the
                                                                                        // binding.
                                                                                        return new ProxyBinding((CoordinatorLayout) view, admitAdView, appBar, connectBooster, connectStatus, connectUpBtn, linkboxToolbar, locationIcon, locationName, policyBtn, protocolBtn, protocolText, proxyTips, serverLayout, vnDuration, vnStatusBg, vnStatusIcon, vnStatusLayout, vnStatusProgress, vnStatusText, wifiBtn);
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
        // Also covers a missing admitAdView, since id was set to its id before the first lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Same as the three-argument form with no parent and no attaching, so layout params declared
     * on the layout's root are not resolved against any container.
     */
    public static ProxyBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Returns the root that bind received, typed as CoordinatorLayout instead of View.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.root;
    }

    /**
     * viewGroup may be null only when attachToParent is false; with true and a null viewGroup,
     * addView throws NullPointerException.
     */
    public static ProxyBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is always false, so the inflated root itself is returned while a non-null
        // parent still supplies its layout params; attaching happens separately below.
        View inflate = layoutInflater.inflate(LayoutIds.activity_proxy, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView, so if a required view is missing, the exception is thrown with
        // the inflated view already added to the parent.
        return bind(inflate);
    }
}
