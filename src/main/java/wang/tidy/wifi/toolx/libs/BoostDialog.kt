/*
 * Shows the boost layout on a transparent window. The Boost button dismisses the dialog and then
 * runs the action given to setOnConfirm, while the close button only dismisses it.
 */
package wang.tidy.wifi.toolx.libs

import android.app.Activity
import kotlin.Unit
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import wang.tidy.wifi.linkbox.R

/**
 * Offered once a connection is up: Boost hands over to the confirm action (the boost screen),
 * Later dismisses.
 */
class BoostDialog(activity: Activity) : Dialog(activity) {
    private var onConfirm: (() -> Unit)? = null

    fun setOnConfirm(action: () -> Unit) {
        onConfirm = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_boost)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        findViewById<View>(R.id.boostBtn)?.setOnClickListener {
            // Dismissing first means the action runs once the dialog is closing; with no action
            // set, Boost only closes the dialog.
            dismiss()
            onConfirm?.invoke()
        }
        findViewById<View>(R.id.closeBtn)?.setOnClickListener { dismiss() }
    }
}
