package wang.tidy.wifi.toolx.libs;

public abstract class PlayerFlagHelper {

    /**
     * Both methods return without reading or changing their arguments.
     */
    public static void setPlaybackFlag(com.applovin.exoplayer2.q.a target, boolean flag) {
    }

    public static void clearPlaybackFlag(com.applovin.exoplayer2.q.a target, boolean flag) {
    }
}
