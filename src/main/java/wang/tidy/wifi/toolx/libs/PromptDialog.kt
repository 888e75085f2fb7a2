package wang.tidy.wifi.toolx.libs

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * The main screen's start-up dialogs: a layout with a confirm button (enterBtn or protectBtn) and
 * a close button (closeBtn).
 */
abstract class PromptDialog(private val layoutId: Int) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(layoutId, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Clears the window's default background, so only the inflated layout shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A layout without closeBtn gets no close listener, and no error is raised.
        view.findViewById<View>(wang.tidy.wifi.linkbox.R.id.closeBtn)?.setOnClickListener { dismiss() }
    }

    /**
     * Returns false before the dialog exists and after it is gone.
     */
    fun isShowing(): Boolean = dialog?.isShowing == true

    /** Opens the app's page in the app store, when a store is there. */
    protected fun openStore() {
        val context = requireContext()
        // With no store app, the market: intent finds no activity. That case is only logged, and
        // nothing opens.
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
        } catch (e: ActivityNotFoundException) {
            Log.i("PromptDialog", "no app store: " + e.message)
        }
    }
}
