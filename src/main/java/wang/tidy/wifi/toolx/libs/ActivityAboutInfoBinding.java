/*
 * Holds the views of layout activity_about_info. inflate builds the layout with no parent and
 * hands it to bind, which casts the root to LinearLayout and looks up the toolbar and the version
 * text by id. bind checks nothing, so a view absent from the layout leaves its field null. A root
 * of another type throws ClassCastException.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout activity_about_info: the views its screen reads.
 */
public final class ActivityAboutInfoBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final MaterialToolbar linkboxToolbar;
    public final TextView versionText;

    public ActivityAboutInfoBinding(LinearLayout rootView, MaterialToolbar linkboxToolbar, TextView versionText) {
        this.rootView = rootView;
        this.linkboxToolbar = linkboxToolbar;
        this.versionText = versionText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityAboutInfoBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_about_info, null, false));
    }

    public static ActivityAboutInfoBinding bind(View rootView) {
        return new ActivityAboutInfoBinding((LinearLayout) rootView,
                (MaterialToolbar) rootView.findViewById(R.id.linkbox_toolbar),
                (TextView) rootView.findViewById(R.id.versionText));
    }
}
