/*
 * Measures device-wide network throughput by polling TrafficStats byte counters on the main
 * looper. sampleSpeed reads the counters, derives per-second rates and totals since the first
 * sample, notifies every registered listener, then schedules itself again. refresh restarts that
 * loop, and reset stops it. The handler and the listener list are static, so all instances share
 * them.
 */
package wang.tidy.wifi.toolx.libs;

import android.net.TrafficStats;
import android.os.Handler;
import android.os.Looper;

import java.util.Vector;

public final class NetworkSpeedMonitor {
    /**
     * Because this handler is shared, removeCallbacksAndMessages(null) in any instance cancels the
     * pending samples of every instance.
     */
    public static final Handler handler = new Handler(Looper.getMainLooper());

    public long initialRxBytes = 0;
    public long initialTxBytes = 0;
    public long lastRxBytes = 0;
    public long lastTxBytes = 0;

    public long intervalMillis = 2000;

    public final void sampleSpeed() {
        long currentRxBytes = TrafficStats.getTotalRxBytes();
        long currentTxBytes = TrafficStats.getTotalTxBytes();

        long rxSpeed;
        long txSpeed;

        // The first call only records a baseline. The next call still reports zero speed because
        // lastRxBytes is unset, so real rates begin from the third sample.
        if (initialRxBytes == 0L) {
            initialRxBytes = currentRxBytes;
            rxSpeed = 0L;
        } else {
            if (lastRxBytes == 0L) rxSpeed = 0L;
            else
                rxSpeed = Math.max(0L, currentRxBytes - lastRxBytes) / (intervalMillis / 1000);
            lastRxBytes = currentRxBytes;
        }

        if (initialTxBytes == 0L) {
            initialTxBytes = currentTxBytes;
            txSpeed = 0L;
        } else {
            if (lastTxBytes == 0L) txSpeed = 0L;
            else txSpeed = Math.max(0L, currentTxBytes - lastTxBytes) / (intervalMillis / 1000);
            lastTxBytes = currentTxBytes;
        }

        // The totals count bytes since the first baseline and are clamped at zero.
        long totalRxBytes = Math.max(0, lastRxBytes - initialRxBytes);
        long totalTxBytes = Math.max(0, lastTxBytes - initialTxBytes);

        for (SpeedListener listener : listeners) {
            listener.onSpeedChanged(totalRxBytes, totalTxBytes, rxSpeed, txSpeed);
        }
        handler.postDelayed(this::sampleSpeed, intervalMillis);
    }

    public final void reset() {
        lastRxBytes = 0;
        lastTxBytes = 0;
        // The initial counters are kept, so after a later refresh the totals still count from the
        // original baseline.
        handler.removeCallbacksAndMessages(null);
    }

    public final void refresh() {
        // Pending samples are cleared first so that two self-rescheduling loops never run at once.
        handler.removeCallbacksAndMessages(null);
        sampleSpeed();
    }

    public interface SpeedListener {
        void onSpeedChanged(long totalRx, long totalTx, long rxSpeed, long txSpeed);
    }

    public static final Vector<SpeedListener> listeners = new Vector<>();

    public static final class Companion {

        public Companion() {
        }

        public final synchronized void addListener(final SpeedListener listener) {
            getListeners().add(listener);
        }

        public final synchronized void removeListener(final SpeedListener listener) {
            getListeners().remove(listener);
        }

    }

    public static final Companion Companion = new Companion();

    public static final Vector getListeners() {
        return listeners;
    }
}
