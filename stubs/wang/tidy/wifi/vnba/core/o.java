// Stand-in for the VPN engine's minified name of VpnUtils (o; l = stop).
package wang.tidy.wifi.vnba.core;

import android.content.Context;

public final class o {
    private o() {
    }

    public static void l(Context context) {
        VpnUtils.stop(context);
    }
}
