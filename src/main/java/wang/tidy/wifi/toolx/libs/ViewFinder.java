package wang.tidy.wifi.toolx.libs;

import android.view.View;
import android.view.ViewGroup;

/**
 * The view lookup the bindings use (the view-binding library's ViewBindings.findChildViewById,
 * not served): the view with the id among rootView's children and their descendants, or null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        // A view that is not a ViewGroup has no children to search, so it gives null.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        for (int i = 0; i < rootViewGroup.getChildCount(); i++) {
            // Only children are searched, so a root that carries the id itself is never returned.
            T view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T extends View> T findView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
