// Stand-in for the VPN engine's service wang.tidy.wifi.vnba.core.OpenVPNService: a VpnService
// bound with the action wang.tidy.wifi.vnba.START_SERVICE, whose binder (IVpnService) takes start
// and stop for the stand-in engine; builds no tunnel. humanReadableByteCount formats the byte
// counts the engine reports.
package wang.tidy.wifi.vnba.core;

import android.content.Intent;
import android.content.res.Resources;
import android.net.VpnService;
import android.os.IBinder;

import java.util.Locale;

public class OpenVPNService extends VpnService {
    public static final String START_SERVICE = "wang.tidy.wifi.vnba.START_SERVICE";

    private final IVpnService.Stub binder = new IVpnService.Stub() {
        @Override
        public boolean setEnabled(boolean enabled) {
            if (enabled) {
                VpnUtils.restart(OpenVPNService.this);
            } else {
                VpnUtils.stop(OpenVPNService.this);
            }
            return true;
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        if (intent != null && START_SERVICE.equals(intent.getAction())) {
            return binder;
        }
        return super.onBind(intent);
    }

    /** Bytes as B, kB, MB..., per second when speed is true (1000 or 1024 steps as the engine's). */
    public static String humanReadableByteCount(long bytes, boolean speed, Resources res) {
        if (speed) {
            bytes = bytes * 8;
        }
        int unit = speed ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + (speed ? " bit/s" : " B");
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = String.valueOf("kMGTPE".charAt(exp - 1));
        if (speed) {
            return String.format(Locale.getDefault(), "%.1f %sbit/s", bytes / Math.pow(unit, exp), pre);
        }
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
}
