package wang.tidy.wifi.toolx.libs

import android.os.Bundle
import android.view.View
import wang.tidy.wifi.linkbox.R

/** Tells of a newer version; Update opens the app store. */
class UpgradeDialog : PromptDialog(R.layout.dialog_upgrade) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no enterBtn in the layout, no click handler is set.
        view.findViewById<View>(R.id.enterBtn)?.setOnClickListener {
            openStore()
            dismiss()
        }
    }
}
