/*
 * Reads a string and a layout through the StringIds and LayoutIds3 holder fields against the test
 * application's resources. It checks that each id resolves to the expected entry.
 */
package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.LayoutInflater;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import wang.tidy.wifi.toolx.libs.LayoutIds3;
import wang.tidy.wifi.toolx.libs.StringIds;

/** The resource table that build/resources.py makes: read through the holders' fixed ids. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void holderIdsReadTheirResources() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Linkbox", context.getString(StringIds.app_name));
        // The entry name shows that the holder's id points at the activity_consent_info layout
        // itself, not merely at some valid layout.
        assertEquals("activity_consent_info", context.getResources().getResourceEntryName(LayoutIds3.activity_consent_info));
        // Inflating it with no parent checks that the views in the layout can all be built in the
        // test environment.
        assertNotNull(LayoutInflater.from(context).inflate(LayoutIds3.activity_consent_info, null));
    }
}
