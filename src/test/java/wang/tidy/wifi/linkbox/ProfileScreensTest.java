package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import wang.tidy.wifi.linkbox.ui.AboutInfoActivity;
import wang.tidy.wifi.linkbox.ui.TermsActivity;

/** Profile, about, terms and policy, each run from its screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    @Test
    public void aboutShowsTheVersionAndItsToolbarCloses() {
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().get();
        assertEquals("1.2.6", about.getBinding().versionText.getText().toString());
        about.getBinding().linkboxToolbar.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void termsShowsThePolicyPageAndItsToolbarGoesBack() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        assertEquals("file:///android_asset/policy.html", shadowOf(terms.getBinding().policyWebView).getLastLoadedUrl());
        terms.getBinding().linkboxToolbar.performClick();
        assertTrue(terms.isFinishing());
    }
}
