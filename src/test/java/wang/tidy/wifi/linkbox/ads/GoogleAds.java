package wang.tidy.wifi.linkbox.ads;

import android.app.Activity;
import android.app.Application;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import wang.tidy.moba.activities.AdmitActivity;
import wang.tidy.moba.config.info.ol.OLConfigInfo;
import wang.tidy.moba.handler.impl.AdvertHandler;
import wang.tidy.wifi.linkbox.ui.ProfileActivity;
import wang.tidy.wifi.toolx.libs.AdOptions;
import wang.tidy.wifi.toolx.libs.AdParameter;
import wang.tidy.wifi.toolx.libs.AdmitSdk;
import wang.tidy.wifi.toolx.libs.AdvertController;

/**
 * The AdMob platform (the Google stand-in) from an admit_box that lists only adMob, put in place as a
 * fetched config is.
 */
final class GoogleAds {
    private GoogleAds() {
    }

    /** ctrls: the per-type ctrl entries, used globally and for the platform; units: the placements. */
    static void apply(String common, String ctrls, String units) throws Exception {
        // ctrls must be bare JSON members, without braces. They are put in twice, at the top level
        // and inside the adMob group. common goes inside commonCtrl.
        use(new Gson().fromJson("{\"isSwitch\":true,\"commonCtrl\":{" + common + "}," + ctrls
                + ",\"ads\":[{\"isSwitch\":true,\"group\":\"adMob\"," + ctrls + ",\"units\":[" + units + "]}]}", OLConfigInfo.class));
    }

    /** Puts an admit_box in place as a fetched config is. */
    static void use(OLConfigInfo admitBox) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // The application has started the SDK with its own config (this call is then ignored);
        // once that is in, this admit_box takes its place.
        AdmitSdk.initialize(app, group -> null, ProfileActivity.class, loaded -> ((kotlin.jvm.functions.Function2) loaded).invoke(admitBox, false));
        // Gives the application's own config up to about 1 s of real time (20 × 50 ms), plus 100
        // ms of looper time per round.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Not as a reload: if the application's own config never came in (an earlier test did not
        // wait for it), this first one tells the waiting ad sessions.
        AdmitSdk.initWithOnlineConfig(app, admitBox, false);
    }

    static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start and resume; idle() then runs the ad work those steps posted.
        T activity = Robolectric.buildActivity(screen).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        // Ten seconds of looper time, advanced in 1 s steps.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        }
    }

    static AdParameter unit(String code) {
        for (AdParameter candidate : AdmitSdk.getAdManager().getCandidates()) {
            if (candidate.getCode().equals(code)) {
                return candidate;
            }
        }
        // An unknown code fails the test, with the code as the message.
        throw new AssertionError(code);
    }

    /**
     * Shows what a test left loaded: the pools are static, and an ad left in them counts against a
     * later test's fill limit.
     */
    static void drain(AdmitActivity activity) {
        for (AdParameter unit : AdmitSdk.getAdManager().getCandidates()) {
            if (handler(activity).onHasAd(unit)) {
                // Showing an ad takes it out of the pool. Each one is shown at placement "home".
                handler(activity).showAd(activity, AdOptions.Companion.getBuilder().createWithType(activity, unit.getType(), "home"), unit);
            }
        }
        idle();
    }

    static AdvertHandler handler(AdmitActivity activity) {
        // Looks up the handler for the "adMob" group only.
        return (AdvertHandler) AdvertController.getHandlerMap(activity.getAdManager().adDelegate).get("adMob");
    }
}
