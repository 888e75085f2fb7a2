/*
 * Shows the tips dialog twice in the retry type on a plain AppCompat host, pressing retry the
 * first time and cancel the second. A shared listener records which callback each press reaches.
 * Each round makes a new fragment under the same tag.
 */
package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import wang.tidy.moba.cmp.ui.TipsDialogFragment;
import wang.tidy.wifi.toolx.libs.StringIds;
import wang.tidy.wifi.toolx.libs.TipsListener;

/** The consent tips dialog: its type picks the texts and buttons, and each button reaches the listener. */
@RunWith(RobolectricTestRunner.class)
public class TipsDialogTest {
    @Test
    public void retryTypeHidesEnterAndEachButtonReachesTheListener() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> heard = new ArrayList<>();
        TipsListener listener = new TipsListener() {
            @Override public void onEntry() { heard.add("entry"); }
            @Override public void onRetry() { heard.add("retry"); }
            @Override public void onExit() { heard.add("exit"); }
        };
        for (String button : new String[] {"retry", "exit"}) {
            // The listener is set before show, so it is in place before the first button can be
            // pressed.
            TipsDialogFragment tips = TipsDialogFragment.Companion.newInstance(TipsDialogFragment.TYPE_REQUEST_RETRY);
            tips.setListener(listener);
            tips.show(host.getSupportFragmentManager(), "tips");
            // show commits its fragment transaction without running it at once; idling the main
            // looper runs it, so the binding's views exist before they are read.
            ShadowLooper.idleMainLooper();
            assertEquals(host.getString(StringIds.app_cpm_request_error), tips.getBinding().titleText.getText().toString());
            // In the retry type the enter button is gone, leaving only retry and cancel.
            assertEquals(View.GONE, tips.getBinding().entryBtn.getVisibility());
            (button.equals("retry") ? tips.getBinding().retryBtn : tips.getBinding().cancelBtn).performClick();
            ShadowLooper.idleMainLooper();
        }
        // The exact list shows that each press reached a single callback, in order, and that
        // onEntry never fired.
        assertEquals(List.of("retry", "exit"), heard);
    }
}
