/*
 * Returns a new, unconfigured AudioTrack.Builder on each call.
 */
package wang.tidy.wifi.toolx.libs;

import android.media.AudioTrack;

public abstract class AudioTrackBuilderFactory {
    public static AudioTrack.Builder createBuilder() {
        return new AudioTrack.Builder();
    }
}
