/*
 * Binds activity_terms, whose LinearLayout root holds a toolbar and a WebView. inflate creates the
 * tree without a parent and passes it to bind. bind casts the root and finds both views by id
 * under it.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.webkit.WebView;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout activity_terms: the views its screen reads.
 */
public final class TermsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar linkboxToolbar;
    public final WebView policyWebView;

    public TermsBinding(LinearLayout rootView, MaterialToolbar linkboxToolbar, WebView policyWebView) {
        this.rootView = rootView;
        this.linkboxToolbar = linkboxToolbar;
        this.policyWebView = policyWebView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static TermsBinding inflate(LayoutInflater inflater) {
        // With a null parent and no attaching, the root has no parent until the caller adds it.
        return bind(inflater.inflate(R.layout.activity_terms, null, false));
    }

    public static TermsBinding bind(View rootView) {
        // The toolbar's id is linkbox_toolbar while its field is linkboxToolbar, so a rename in
        // the layout must be made here too.
        return new TermsBinding((LinearLayout) rootView,
                (MaterialToolbar) rootView.findViewById(R.id.linkbox_toolbar),
                (WebView) rootView.findViewById(R.id.policyWebView));
    }
}
