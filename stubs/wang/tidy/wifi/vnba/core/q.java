// Stand-in for the VPN engine's minified name of VpnState (q; k = isRunning, r = logError).
package wang.tidy.wifi.vnba.core;

public final class q {
    private q() {
    }

    public static boolean k() {
        return VpnState.isRunning();
    }

    public static void r(Exception e) {
        VpnState.logError(e);
    }
}
