/*
 * Starts the profile, about, terms and policy screens and drives them through their views: toolbar
 * clicks, profile rows, a link span and the agree button. Started activities are read back one at
 * a time from the activity's shadow, so each click is followed by taking its intent before the
 * next click.
 */
package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import java.time.Duration;
import org.robolectric.shadows.ShadowSystemClock;
import wang.tidy.wifi.linkbox.ui.AboutInfoActivity;
import wang.tidy.wifi.linkbox.ui.PolicyActivity;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.linkbox.ui.SplashActivity;
import wang.tidy.wifi.toolx.libs.ConsentGate;
import android.text.Spannable;
import android.text.style.URLSpan;
import wang.tidy.wifi.linkbox.ui.TermsActivity;

/** Profile, about, terms and policy, each run from its screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    @Test
    public void aboutShowsTheVersionAndItsToolbarCloses() {
        AboutInfoActivity about = Robolectric.buildActivity(AboutInfoActivity.class).setup().get();
        // The version name is checked as a literal, so this test must change whenever the app's
        // version changes.
        assertEquals("1.2.6", about.getBinding().versionText.getText().toString());
        about.getBinding().linkboxToolbar.performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void termsShowsThePolicyPageAndItsToolbarGoesBack() {
        TermsActivity terms = Robolectric.buildActivity(TermsActivity.class).setup().get();
        // The page is checked through the shadow's last loaded URL, the asset path, without
        // rendering anything.
        assertEquals("file:///android_asset/policy.html", shadowOf(terms.getBinding().policyWebView).getLastLoadedUrl());
        terms.getBinding().linkboxToolbar.performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void profileRowsOpenAboutTermsShareAndContactAndBackCloses() {
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Each row is checked by the class its intent names; the next activity is never actually
        // built.
        assertEquals(AboutInfoActivity.class.getName(), clickAndGetNext(profile, profile.getBinding().settingAbout).getComponent().getClassName());
        assertEquals(TermsActivity.class.getName(), clickAndGetNext(profile, profile.getBinding().settingPolicy).getComponent().getClassName());
        // Share opens a chooser that wraps a send intent, so the send action is read from the
        // chooser's EXTRA_INTENT.
        Intent chooser = clickAndGetNext(profile, profile.getBinding().settingShare);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        Intent mail = clickAndGetNext(profile, profile.getBinding().settingContact);
        // The contact row is checked only by its mailto scheme, not by its address.
        assertEquals("mailto", mail.getData().getScheme());
        profile.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(profile.isFinishing());
    }

    @Test
    public void policyLinksOpenTermsAndAgreeKeepsTheFlagAndGoesToTheSplash() {
        PolicyActivity policy = Robolectric.buildActivity(PolicyActivity.class).setup().get();
        Spannable text = (Spannable) policy.getBinding().policyText.getText();
        // The first URL span in the policy text is clicked by calling its onClick with the text
        // view, as a tap on the link would.
        text.getSpans(0, text.length(), URLSpan.class)[0].onClick(policy.getBinding().policyText);
        assertEquals(TermsActivity.class.getName(), shadowOf(policy).getNextStartedActivity().getComponent().getClassName());
        // Agreeing starts the splash and also stores the agreement, which is read back through
        // ConsentGate from the same activity.
        assertEquals(SplashActivity.class.getName(), clickAndGetNext(policy, policy.getBinding().agreeGo).getComponent().getClassName());
        assertTrue(ConsentGate.get(policy).isPolicyAgreed());
    }

    private static Intent clickAndGetNext(android.app.Activity profile, View row) {
        // Moves the clock forward one second before each click, so consecutive clicks through this
        // helper are always a second apart.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        row.performClick();
        return shadowOf(profile).getNextStartedActivity();
    }
}
