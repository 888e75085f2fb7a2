// Stand-in for the VPN engine's state holder wang.tidy.wifi.vnba.core.VpnState: keeps the engine
// state and byte counts and reports them to listeners on the main looper. No tunnel is built: a
// start reports CONNECTING, then CONNECTED, then a byte count every two seconds until the stop,
// which reports NOPROCESS (stopped).
package wang.tidy.wifi.vnba.core;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class VpnState {
    public static final String CONNECTING = "CONNECTING";
    public static final String CONNECTED = "CONNECTED";
    public static final String NOPROCESS = "NOPROCESS";

    public interface StateListener {
        void updateState(String state);
    }

    public interface ByteCountListener {
        void updateByteCount(long in, long out, long diffIn, long diffOut);
    }

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final List<StateListener> stateListeners = new ArrayList<>();
    private static final List<ByteCountListener> byteCountListeners = new ArrayList<>();
    private static String state = NOPROCESS;
    private static long bytesIn;
    private static long bytesOut;
    /** Set by a test: the next start stays CONNECTING and never connects. */
    private static boolean holdNextStart;

    private VpnState() {
    }

    public static boolean isRunning() {
        return !NOPROCESS.equals(state);
    }

    public static String getState() {
        return state;
    }

    public static void logError(Exception e) {
        Log.e("VpnState", "engine call failed", e);
    }

    public static void holdNextStart() {
        holdNextStart = true;
    }

    public static void addStateListener(StateListener listener) {
        stateListeners.add(listener);
        listener.updateState(state);
    }

    public static void removeStateListener(StateListener listener) {
        stateListeners.remove(listener);
    }

    public static void addByteCountListener(ByteCountListener listener) {
        byteCountListeners.add(listener);
    }

    public static void removeByteCountListener(ByteCountListener listener) {
        byteCountListeners.remove(listener);
    }

    static void start() {
        handler.removeCallbacksAndMessages(null);
        bytesIn = 0;
        bytesOut = 0;
        update(CONNECTING);
        if (holdNextStart) {
            holdNextStart = false;
            return;
        }
        handler.postDelayed(() -> {
            update(CONNECTED);
            handler.postDelayed(VpnState::tick, 2000);
        }, 1000);
    }

    static void stop() {
        handler.removeCallbacksAndMessages(null);
        update(NOPROCESS);
    }

    private static void tick() {
        long diffIn = 4096;
        long diffOut = 1024;
        bytesIn += diffIn;
        bytesOut += diffOut;
        for (ByteCountListener listener : new ArrayList<>(byteCountListeners)) {
            listener.updateByteCount(bytesIn, bytesOut, diffIn, diffOut);
        }
        handler.postDelayed(VpnState::tick, 2000);
    }

    private static void update(String newState) {
        state = newState;
        for (StateListener listener : new ArrayList<>(stateListeners)) {
            listener.updateState(newState);
        }
    }
}
