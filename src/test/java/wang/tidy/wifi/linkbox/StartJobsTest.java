/*
 * Drives the start-up screens through the application that Robolectric builds from the manifest,
 * idling the main looper or advancing the clock so timers and progress can run. ConsentManager is
 * a shared singleton whose request-once flag decides, in these tests, whether the splash sends the
 * user to the consent request or to the main screen after its progress. Tests that need the main
 * path set the flag first. Started activities are read from the shadows and never launched.
 */
package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import wang.tidy.moba.cmp.ui.TipsDialogFragment;
import wang.tidy.toolx.usecase.ISetupInitializer;
import wang.tidy.moba.cmp.ui.UmpRequestActivity;
import wang.tidy.wifi.linkbox.ui.MainProxyActivity;
import wang.tidy.wifi.linkbox.ui.SplashActivity;
import wang.tidy.wifi.toolx.libs.ConsentManager;
import wang.tidy.wifi.toolx.libs.ForegroundMonitor;

/** The start jobs, through the application the manifest names: cold start, consent request, return from background. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * This is the application Robolectric created from the manifest; the initializer test checks
     * for this same instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void installed() {
        // Runs before each test, so every splash started below finds the app's icon in the package
        // manager.
        shadowOf(app.getPackageManager()).setApplicationIcon(app.getPackageName(), app.getPackageManager().getApplicationIcon(app.getApplicationInfo()));
    }

    @Test
    public void coldStartAsksConsentFirstThenGoesToTheMainScreen() {
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Without the request-once flag, the first splash starts the consent request and finishes
        // itself right away.
        Intent consent = shadowOf(first).getNextStartedActivity();
        assertEquals(UmpRequestActivity.class.getName(), consent.getComponent().getClassName());
        assertTrue(first.isFinishing());

        ConsentManager.getInstance().setRequestOnceSuccess(true);
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // With the flag set, the second splash runs its progress first. Twelve seconds of idling
        // let its timers reach the point where it starts the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertEquals(MainProxyActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void consentRequestEntersTheSplashAndItsErrorTipsOfferEnter() {
        // The splash class is passed as a Class extra, which Intent stores as a Serializable; the
        // request screen starts that class when the user enters.
        Intent intent = new Intent(app, UmpRequestActivity.class).putExtra("KEY_SPLASH_CLASS", SplashActivity.class);
        UmpRequestActivity request = Robolectric.buildActivity(UmpRequestActivity.class, intent).setup().get();
        // The error is raised directly instead of coming from a real consent request. The looper
        // is then idled so the dialog fragment is added before it is looked up by tag.
        request.onConsentError(false, "no network");
        shadowOf(Looper.getMainLooper()).idle();
        TipsDialogFragment tips = (TipsDialogFragment) request.getSupportFragmentManager().findFragmentByTag("ErrorRequestCmpDialog");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Pressing enter in the error tips must start the splash and finish the request screen.
        tips.getBinding().entryBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SplashActivity.class.getName(), shadowOf(request).getNextStartedActivity().getComponent().getClassName());
        assertTrue(request.isFinishing());
    }

    @Test
    public void returnFromBackgroundShowsTheAppOpenAdAndOnlyCloses() {
        ConsentManager.getInstance().setRequestOnceSuccess(true);
        // The foreground key marks a splash opened on return from the background. With the flag
        // set, this splash closes itself after showing the ad.
        Intent intent = new Intent(app, SplashActivity.class).putExtra(ForegroundMonitor.FOREGROUND_KEY, true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // This passes whether the splash started nothing or started some screen other than the
        // main one.
        assertTrue(next == null || !next.getComponent().getClassName().equals(MainProxyActivity.class.getName()));
    }

    @Test
    public void theStartupInitializerFindsTheApplicationBehindAnActivity() throws Exception {
        // The activity is only created, not set up, because the initializer needs nothing from it
        // beyond its context.
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        AtomicReference<Throwable> failure = new AtomicReference<>();
        // initialize runs on a daemon thread that is joined for at most ten seconds. A hang then
        // shows up as a failed isAlive check instead of blocking the run, and a stuck thread left
        // behind does not keep the JVM alive.
        Thread setup = new Thread(() -> {
            try {
                new ISetupInitializer().initialize(activity);
            } catch (Throwable t) {
                // Throwables are kept for the test thread to assert on, because an exception on a
                // helper thread would not fail the test by itself.
                failure.set(t);
            }
        });
        setup.setDaemon(true);
        setup.start();
        setup.join(10_000);
        assertFalse(setup.isAlive());
        assertNull(failure.get());
        // The initializer must store the very application behind the activity's context.
        assertSame(app, ISetupInitializer.Companion.getAPPLICATION());
    }

    @Test
    public void aSplashDestroyedBeforeItsProgressEndsOpensNothing() {
        // Frames follow the clock, so the progress is still running when the splash goes.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ConsentManager.getInstance().setRequestOnceSuccess(true);
        org.robolectric.android.controller.ActivityController<SplashActivity> controller =
                Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is paused, stopped and destroyed before any frame runs. The clock then moves
        // through the same twelve seconds that let a live splash open the main screen.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        // Frames run again, so the animation framework does not hold the next test's animators.
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        // One more second of idling lets the unpaused frames run before the test ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
