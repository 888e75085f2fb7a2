package wang.tidy.wifi.toolx.libs;

// No-op default implementations of the listener callbacks
public abstract class PlayerEventStubs {

    /**
     * Every stub ignores all its arguments, including the listener passed first, and returns
     * nothing. A caller that needs no reaction to an event can delegate here.
     */
    public static void onDroppedVideoFrames(com.applovin.exoplayer2.b.g listener, int count, long elapsedMs, long otherMs) {
    }

    public static void onPlaybackPosition(com.applovin.exoplayer2.b.g listener, long timeMs) {
    }

    public static void onVideoInputFormatChanged(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.v format) {
    }

    public static void onLoadingChanged(com.applovin.exoplayer2.b.g listener, boolean enabled) {
    }

    public static void onAudioInputFormatChanged(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.v format,
            com.applovin.exoplayer2.c.h evaluation) {
    }

    public static void onAudioError(com.applovin.exoplayer2.b.g listener, Exception error) {
    }

    public static void onAudioDecoderReleased(com.applovin.exoplayer2.b.g listener, String decoderName) {
    }

    public static void onVideoDecoderInitialized(com.applovin.exoplayer2.b.g listener, String decoderName, long startMs,
            long durationMs) {
    }

    public static void onVideoEnabled(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e counters) {
    }

    public static void onVideoError(com.applovin.exoplayer2.b.g listener, Exception error) {
    }

    public static void onVideoDisabled(com.applovin.exoplayer2.b.g listener, com.applovin.exoplayer2.c.e counters) {
    }
}
