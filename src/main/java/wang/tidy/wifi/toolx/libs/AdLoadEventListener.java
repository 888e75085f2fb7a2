package wang.tidy.wifi.toolx.libs;

/**
 * Every method is static and empty, so calls have no effect.
 */
public abstract class AdLoadEventListener {
    public static void onLoadStarted(com.applovin.exoplayer2.b.h.c source, long positionUs) {
    }

    public static void onLoadCompleted(com.applovin.exoplayer2.b.h.c source, long positionUs) {
    }

    public static void onLoadCanceled(com.applovin.exoplayer2.b.h.c source) {
    }

    public static void onLoadError(com.applovin.exoplayer2.b.h.c source, Exception exception) {
    }
}
