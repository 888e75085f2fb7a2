/*
 * Shows the consent form as a dialog that cannot be cancelled, and reports which button was tapped
 * to the callback as a dismissal with no message.
 */
package wang.tidy.wifi.toolx.libs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's own consent form (layout dialog_consent): accept or decline, told to the callback as
 * the form's dismissal.
 */
public final class ConsentDialogFragment extends DialogFragment {
    public ConsentListener callback;

    public final void setCallback(ConsentListener callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        View view = getLayoutInflater().inflate(LayoutIds3.dialog_consent, null, false);
        view.findViewById(wang.tidy.wifi.linkbox.R.id.consentAccept).setOnClickListener(v -> dismissWith(true));
        view.findViewById(wang.tidy.wifi.linkbox.R.id.consentDecline).setOnClickListener(v -> dismissWith(false));
        // Back presses and outside touches do not close the dialog, so the form ends through one
        // of the two buttons.
        setCancelable(false);
        return new MaterialAlertDialogBuilder(requireContext()).setView(view).create();
    }

    private void dismissWith(boolean consent) {
        // The dialog is dismissed before the callback runs, so the callback can show other UI;
        // with a null callback the form just closes.
        dismiss();
        if (this.callback != null) {
            this.callback.onConsentFormDismissed(consent, null);
        }
    }
}
