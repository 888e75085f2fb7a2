package wang.tidy.wifi.linkbox.wifi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import wang.tidy.wifi.linkbox.ui.MainActivity;
import wang.tidy.wifi.linkbox.ui.ProxyActivity;
import wang.tidy.wifi.vnba.core.OpenVPNService;

/** The older main screen, started directly: without consent it offers the Wi-Fi button, which opens the Wi-Fi list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProxyScreenJobTest {
    @Test
    public void wifiButtonOpensTheWifiList() throws Exception {
        // The manifest's startup provider, which a device runs before any screen (its initializer
        // keeps the application for the view models).
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class,
                org.robolectric.RuntimeEnvironment.getApplication().getPackageName() + ".androidx-startup");
        // No consent yet (the consent store is the app's singleton, which other tests may have set).
        wang.tidy.wifi.toolx.libs.ConsentGate.of(org.robolectric.RuntimeEnvironment.getApplication()).setConsented(false);
        // The engine's service (its stand-in) answers the bind with its binder.
        android.os.IBinder engine = Robolectric.buildService(OpenVPNService.class).create().get()
                .onBind(new android.content.Intent(OpenVPNService.START_SERVICE));
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new android.content.ComponentName(org.robolectric.RuntimeEnvironment.getApplication(), OpenVPNService.class), engine);
        ProxyActivity proxy = Robolectric.buildActivity(ProxyActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, proxy.getBinding().wifiBtn.getVisibility());
        assertEquals(View.GONE, proxy.getBinding().connectUpBtn.getVisibility());
        Shots.save(proxy, "proxy");

        proxy.getBinding().wifiBtn.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(proxy).getNextStartedActivity().getComponent().getClassName());
    }
}
