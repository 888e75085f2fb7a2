/*
 * Starts the full-screen ad activity from a plain AppCompatActivity host, takes the Intent it
 * recorded, builds the activity from that Intent, and checks its placement tag, its primary ad
 * view and its close button.
 */
package wang.tidy.wifi.linkbox.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import wang.tidy.moba.activities.AdmitFullScreenActivity;
import wang.tidy.wifi.toolx.libs.AdmitIds;

/** The full-screen native ad screen: started for a placement, it shows its ad card and closes on its button. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenAdTest {
    @Test
    public void startedForAPlacementShowsTheCardAndClosesOnTheButton() {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        // Placement "home" comes back in the Intent's "PLACEMENT" extra as "home.N".
        AdmitFullScreenActivity.Companion.start(host, "home", false);
        Intent started = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity();
        assertEquals("home.N", started.getStringExtra("PLACEMENT"));
        // Robolectric only records started activities, so the screen is built from the recorded
        // Intent.
        ActivityController<AdmitFullScreenActivity> controller = Robolectric.buildActivity(AdmitFullScreenActivity.class, started).setup();
        AdmitFullScreenActivity activity = controller.get();
        assertEquals("home.N", activity.getPageTag());
        assertNotNull(activity.getPrimaryAdView());
        activity.findViewById(AdmitIds.closeBtn).performClick();
        // The close button finishes the activity.
        assertTrue(activity.isFinishing());
    }
}
