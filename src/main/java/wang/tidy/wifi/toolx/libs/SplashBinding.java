/*
 * Wraps the inflated activity_splash tree, whose root is a LinearLayout, and exposes its progress
 * bar and skip text. inflate builds the tree and hands it to bind, which finds both children by id
 * under the root.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout activity_splash: the views its screen reads.
 */
public final class SplashBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ProgressBar splashProgress;
    public final TextView skipView;

    public SplashBinding(LinearLayout rootView, ProgressBar splashProgress, TextView skipView) {
        this.rootView = rootView;
        this.splashProgress = splashProgress;
        this.skipView = skipView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static SplashBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes.
        return bind(inflater.inflate(R.layout.activity_splash, null, false));
    }

    public static SplashBinding bind(View rootView) {
        // The root is cast to LinearLayout, so bind accepts only a root of that type.
        return new SplashBinding((LinearLayout) rootView,
                (ProgressBar) rootView.findViewById(R.id.splashProgress),
                (TextView) rootView.findViewById(R.id.skipView));
    }
}
