package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import wang.tidy.wifi.linkbox.ui.MainActivity;
import wang.tidy.wifi.linkbox.ui.ProxyActivity;
import wang.tidy.wifi.linkbox.vpn.VpnTestData;
import wang.tidy.wifi.vnba.core.OpenVPNService;

/** The older main screen, started directly: without consent it offers the Wi-Fi button, which opens the Wi-Fi list; with consent, its status button asks for the VPN once. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProxyScreenJobTest {
    private ActivityController<ProxyActivity> startProxy() {
        // The manifest's startup provider, which a device runs before any screen (its initializer
        // keeps the application for the view models).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        // The engine's service (its stand-in) answers the bind with its binder.
        android.os.IBinder engine = Robolectric.buildService(OpenVPNService.class).create().get()
                .onBind(new android.content.Intent(OpenVPNService.START_SERVICE));
        // This binder answers every bind to the service's component, whatever the intent's action.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), OpenVPNService.class), engine);
        // setup() runs create, start and resume before the looper is idled.
        ActivityController<ProxyActivity> controller = Robolectric.buildActivity(ProxyActivity.class).setup();
        // Tasks posted during start-up are run so that the bindings and views are settled before
        // the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    @Test
    public void wifiButtonOpensTheWifiList() throws Exception {
        // No consent yet (the consent store is the app's singleton, which other tests may have set).
        wang.tidy.wifi.toolx.libs.ConsentGate.of(org.robolectric.RuntimeEnvironment.getApplication()).setConsented(false);
        ProxyActivity proxy = startProxy().get();
        assertEquals(View.VISIBLE, proxy.getBinding().wifiBtn.getVisibility());
        assertEquals(View.GONE, proxy.getBinding().connectUpBtn.getVisibility());
        Shots.save(proxy, "proxy");

        proxy.getBinding().wifiBtn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeniedVpnRequestIsNotAskedAgainAndTheClosedScreenUnbindsTheEngine() {
        // A server whose country has no flag, and consent given.
        wang.tidy.wifi.toolx.libs.ServerManager.INSTANCE.setCurrentServer(VpnTestData.INSTANCE.putServers("XX").get(0));
        // Consent, rating and bind are set after the server is put in, and putServers resets the
        // statics they would otherwise lose.
        VpnTestData.INSTANCE.mainScreenReady();
        ActivityController<ProxyActivity> controller = startProxy();
        ProxyActivity proxy = controller.get();
        assertEquals("CountryXX", proxy.getBinding().locationName.getText().toString());
        assertNull(proxy.getBinding().locationIcon.getDrawable());

        proxy.getBinding().vnStatusLayout.performClick();
        ShadowActivity.IntentForResult request = shadowOf(proxy).getNextStartedActivityForResult();
        // The user denies the VPN request.
        shadowOf(proxy).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        // After the denial there is no second request.
        assertNull(shadowOf(proxy).getNextStartedActivityForResult());

        assertFalse(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
        // Destroying the screen must release its binding to the engine.
        controller.pause().stop().destroy();
        assertTrue(shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }
}
