// Stand-in for the VPN engine's helper wang.tidy.wifi.vnba.core.VpnUtils: starts and stops the
// stand-in engine (VpnState). The server and protocol are kept for a restart; nothing is dialled.
package wang.tidy.wifi.vnba.core;

import android.content.Context;

public final class VpnUtils {
    private static String lastHost;
    private static int lastPort;
    private static int lastProtocol;

    private VpnUtils() {
    }

    public static void start(Context context, String host, int port, int protocol) {
        lastHost = host;
        lastPort = port;
        lastProtocol = protocol;
        VpnState.start();
    }

    public static void stop(Context context) {
        VpnState.stop();
    }

    static void restart(Context context) {
        if (lastHost != null) {
            start(context, lastHost, lastPort, lastProtocol);
        }
    }
}
