/*
 * Binds the views of the activity_ump_request layout to typed fields: inflate inflates the layout
 * and passes its root to bind, which looks up each required child by id and builds the binding.
 * Every child must be present; the first lookup that returns null stops the search and fails with
 * a NullPointerException naming that resource. The layout root must be a ConstraintLayout, because
 * bind casts it.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the inflated root and ten child views, all final and fixed at construction.
 */
public final class UmpRequestBinding implements ViewBinding {

    /**
     * Root view of the layout, returned by getRoot.
     */
    public final ConstraintLayout rootView;

    public final LinearLayout consent;

    public final ShapeableImageView consentIcon;

    public final TextView consentLoadingText;

    public final TextView consentSummary;

    public final TextView consentTips;

    public final MaterialButton entryButton;

    public final LinearLayout entryLayout;

    public final ProgressBar privacyProgress;

    public final Toolbar privacyToolbar;

    public final LinearLayout requestLayout;

    /**
     * Takes views that have already been found and does not check them for null; bind is where
     * their presence is enforced.
     */
    public UmpRequestBinding(
            ConstraintLayout rootView,
            LinearLayout consent,
            ShapeableImageView consentIcon,
            TextView consentLoadingText,
            TextView consentSummary,
            TextView consentTips,
            MaterialButton entryButton,
            LinearLayout entryLayout,
            ProgressBar privacyProgress,
            Toolbar privacyToolbar,
            LinearLayout requestLayout
    ) {
        this.rootView = rootView;
        this.consent = consent;
        this.consentIcon = consentIcon;
        this.consentLoadingText = consentLoadingText;
        this.consentSummary = consentSummary;
        this.consentTips = consentTips;
        this.entryButton = entryButton;
        this.entryLayout = entryLayout;
        this.privacyProgress = privacyProgress;
        this.privacyToolbar = privacyToolbar;
        this.requestLayout = requestLayout;
    }



    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the caller must add the returned root to a view hierarchy.
     */
    public static UmpRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static UmpRequestBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Always inflates with attachToRoot false and attaches by hand afterwards, so the returned
        // view is the layout root rather than the parent; attachToRoot true requires a non-null
        // root, or addView throws NullPointerException.
        View view = inflater.inflate(LayoutIds3.activity_ump_request, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    public static UmpRequestBinding bind(View rootView) {
        // id always holds the id currently being looked up, so after a break it names the view
        // that was missing.
        int id;
        // Labeled block: each failed lookup breaks out to the shared error path below instead of
        // throwing at each step.
        missingId:
        {
            id = ViewIds.consent;
            LinearLayout consent = ViewFinder.findChildViewById(rootView, id);
            if (consent == null) {
                break missingId;
            }
            id = ViewIds.consent_icon;
            ShapeableImageView consentIcon = ViewFinder.findChildViewById(rootView, id);
            if (consentIcon == null) {
                break missingId;
            }
            id = ViewIds.consentLoadingText;
            TextView consentLoadingText = ViewFinder.findChildViewById(rootView, id);
            if (consentLoadingText == null) {
                break missingId;
            }
            id = ViewIds.consentSummary;
            TextView consentSummary = ViewFinder.findChildViewById(rootView, id);
            if (consentSummary == null) {
                break missingId;
            }
            id = ViewIds.consentTips;
            TextView consentTips = ViewFinder.findChildViewById(rootView, id);
            if (consentTips == null) {
                break missingId;
            }
            // The layout id is entryBtn, but the field it fills is entryButton.
            id = ViewIds.entryBtn;
            MaterialButton entryBtn = ViewFinder.findChildViewById(rootView, id);
            if (entryBtn == null) {
                break missingId;
            }
            id = ViewIds.entryLayout;
            LinearLayout entryLayout = ViewFinder.findChildViewById(rootView, id);
            if (entryLayout == null) {
                break missingId;
            }
            id = ViewIds.privacyProgress;
            ProgressBar privacyProgress = ViewFinder.findChildViewById(rootView, id);
            if (privacyProgress == null) {
                break missingId;
            }
            id = ViewIds.privacy_toolbar;
            Toolbar privacyToolbar = ViewFinder.findChildViewById(rootView, id);
            if (privacyToolbar == null) {
                break missingId;
            }
            id = ViewIds.requestLayout;
            LinearLayout requestLayout = ViewFinder.findChildViewById(rootView, id);
            if (requestLayout == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the layout root to be
            // a ConstraintLayout.
            return new UmpRequestBinding((ConstraintLayout) rootView, consent,
                    consentIcon, consentLoadingText, consentSummary, consentTips, entryBtn,
                    entryLayout, privacyProgress, privacyToolbar, requestLayout);
        }
        // Example: if consentTips is absent, id still holds ViewIds.consentTips, and the message
        // ends with that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
