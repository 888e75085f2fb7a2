/*
 * Opens the consent info screen with a string id as its type extra, then checks the toolbar title,
 * the body text and that a back press finishes the screen.
 */
package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wang.tidy.moba.cmp.ui.ConsentInfoActivity;
import wang.tidy.wifi.toolx.libs.StringIds;

/** The consent screens: the consent info screen. */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreensTest {
    @Test
    public void consentInfoShowsTheTitleAndTextOfItsType() {
        // The extra carries a string resource id. The screen shows that string as its body, and
        // for the policy detail id the title must be "Privacy Policy".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsentInfoActivity.class).putExtra("KEY_INFO_TYPE", StringIds.app_policy_detail);
        ConsentInfoActivity info = Robolectric.buildActivity(ConsentInfoActivity.class, intent).setup().get();
        assertEquals("Privacy Policy", info.getBinding().privacyToolbar.getTitle().toString());
        assertEquals(info.getString(StringIds.app_policy_detail), info.getBinding().infoText.getText().toString());
        // Going through the dispatcher runs the screen's registered back callbacks, which is the
        // same path a system back press takes.
        info.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(true, info.isFinishing());
    }
}
