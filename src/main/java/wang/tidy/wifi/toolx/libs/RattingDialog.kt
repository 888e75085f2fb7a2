package wang.tidy.wifi.toolx.libs

import android.os.Bundle
import android.view.View
import android.widget.Toast
import wang.tidy.toolx.widgets.ratingbar.ScaleRatingBar
import wang.tidy.wifi.linkbox.R

/** Asks for a rating: four stars or more go on to the app store, fewer are thanked. */
class RattingDialog : PromptDialog(R.layout.dialog_ratting) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Marked as shown as soon as the view is made, even if the user never picks a star.
        ConsentGate.of(requireContext()).setRatingShown(true)
        val starView = view.findViewById<ScaleRatingBar>(R.id.star_view)
        view.findViewById<View>(R.id.enterBtn)?.setOnClickListener {
            // A missing star view counts as 0 stars. Exactly 4.0 already goes to the store.
            if ((starView?.rating ?: 0f) >= 4) {
                openStore()
            } else {
                Toast.makeText(requireContext(), "Thanks for your feedback", Toast.LENGTH_SHORT).show()
            }
            dismiss()
        }
    }
}
