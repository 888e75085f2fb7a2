package wang.tidy.wifi.toolx.libs;

import android.view.View;
import android.view.ViewGroup;

/** The view bindings' lookup (as androidx.viewbinding.ViewBindings): a view with the id among the root's children and their descendants. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
