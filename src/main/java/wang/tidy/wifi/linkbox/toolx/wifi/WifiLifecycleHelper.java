/*
 * Ties a WifiProxy to an activity's lifecycle, so Wi-Fi setup and teardown follow the screen
 * without the activity calling them. The constructor registers the helper as a lifecycle observer.
 * ON_CREATE then requests permissions and checks that Wi-Fi is on, and ON_DESTROY releases the
 * proxy. connectWifi and getWifiInfo forward to the same proxy, and refreshWifi reruns the startup
 * steps on demand.
 */
package wang.tidy.wifi.linkbox.toolx.wifi;

import android.net.wifi.WifiInfo;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import wang.tidy.wifi.linkbox.toolx.wifi.model.WifiBean;
import wang.tidy.wifi.toolx.libs.Logger;
import wang.tidy.wifi.toolx.libs.WifiProxy;

public final class WifiLifecycleHelper implements LifecycleEventObserver {
    public final FragmentActivity activity;
    public final WifiProxy wifiProxy;

    public WifiLifecycleHelper(FragmentActivity activity, WifiProxy wifiProxy) {
        this.activity = activity;
        this.wifiProxy = wifiProxy;

        // An observer added after the activity is already created still gets ON_CREATE, because
        // the lifecycle replays events up to its current state.
        activity.getLifecycle().addObserver(this);
    }

    public final void connectWifi(WifiBean wifiBean,String password) {
        wifiProxy.connectWifi(wifiBean,password);
    }

    public final WifiInfo getWifiInfo() {
        return wifiProxy.getWifiHelper().getConnectionInfo();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (event) {
            case ON_CREATE -> {
                Logger.Companion.log("activity 声明周期创建");
                startWifi();
            }
            case ON_DESTROY -> stopWifi();
            default -> {
            }
        }
    }

    public final void startWifi() {
        wifiProxy.requestPermissions();
        wifiProxy.checkWifiOpen();
    }

    public final void stopWifi() {
        wifiProxy.release();
    }

    /**
     * Reruns the whole start sequence, so the permission request is made again. MainActivity uses
     * this when the user taps the permission tip.
     */
    public final void refreshWifi() {
        startWifi();
    }
}
