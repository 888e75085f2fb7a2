package wang.tidy.wifi.toolx.libs;

import android.view.View;

/** A ghost held by GhostViewHolder: a view standing in the host's overlay for the view it copies. */
public class GhostViewWrapper extends View {
    public final View view;

    public GhostViewWrapper(View view) {
        // Takes the copied view's context, so that view must not be null.
        super(view.getContext());
        this.view = view;
    }
}
