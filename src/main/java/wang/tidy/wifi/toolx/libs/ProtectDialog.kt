/*
 * A dialog whose protect button dismisses it and then runs the confirm action set beforehand;
 * shouldShow is true only while no VPN is running.
 */
package wang.tidy.wifi.toolx.libs

import android.os.Bundle
import kotlin.Unit
import android.view.View
import wang.tidy.wifi.linkbox.R
import wang.tidy.wifi.vnba.core.VpnState

/** Offered while no connection is up: Protect hands over to the confirm action (connect). */
class ProtectDialog : PromptDialog(R.layout.dialog_protect) {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    fun shouldShow(): Boolean = !VpnState.isRunning()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.protectBtn)?.setOnClickListener {
            // With no action set, the button only closes the dialog.
            dismiss()
            onConfirm?.invoke()
        }
    }
}
