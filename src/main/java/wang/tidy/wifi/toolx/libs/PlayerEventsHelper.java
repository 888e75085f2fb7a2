package wang.tidy.wifi.toolx.libs;

// No-op hooks for the player listener.
public abstract class PlayerEventsHelper {
    /**
     * Bodies are empty, so every argument, including null, is ignored.
     */
    public static void notifyReady(com.applovin.exoplayer2.j.d mMediaView) {
    }

    public static void notifyStarted(com.applovin.exoplayer2.j.d mMediaView, boolean flag) {
    }

    public static void notifyEnded(com.applovin.exoplayer2.j.d mMediaView) {
    }

}
