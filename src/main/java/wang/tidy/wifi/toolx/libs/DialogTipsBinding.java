/*
 * Holds the views of the tips dialog layout, found once by id so the screen reads fields instead
 * of searching. inflate builds the layout without a parent, and bind looks up the five views under
 * its root.
 */
package wang.tidy.wifi.toolx.libs;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import wang.tidy.wifi.linkbox.R;

/**
 * View binding of layout dialog_cmp_tips: the views its screen reads.
 */
public final class DialogTipsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView titleText;
    public final TextView messageText;
    public final MaterialButton retryBtn;
    public final MaterialButton entryBtn;
    public final MaterialButton cancelBtn;

    /**
     * Takes views that were already found; bind is the usual way to make one.
     */
    public DialogTipsBinding(LinearLayout rootView, TextView titleText, TextView messageText, MaterialButton retryBtn, MaterialButton entryBtn, MaterialButton cancelBtn) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.messageText = messageText;
        this.retryBtn = retryBtn;
        this.entryBtn = entryBtn;
        this.cancelBtn = cancelBtn;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogTipsBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and not attached, so the caller decides where the root goes,
        // such as into a dialog.
        return bind(inflater.inflate(R.layout.dialog_cmp_tips, null, false));
    }

    public static DialogTipsBinding bind(View rootView) {
        // The root must be a LinearLayout or the cast throws, while an id missing from the layout
        // leaves its field null rather than failing here.
        return new DialogTipsBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.titleText),
                (TextView) rootView.findViewById(R.id.messageText),
                (MaterialButton) rootView.findViewById(R.id.retryBtn),
                (MaterialButton) rootView.findViewById(R.id.entryBtn),
                (MaterialButton) rootView.findViewById(R.id.cancelBtn));
    }
}
