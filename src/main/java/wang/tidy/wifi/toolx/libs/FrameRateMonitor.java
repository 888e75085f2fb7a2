/*
 * Holds the state of a repeated measurement and turns it into a SpeedTestReport. Callers feed it
 * through addWeight, addDroppedFrames, setStartTime and the samples list. createSnapshot then
 * reads those values, together with the current clock, to compute a percentage, a weighted average
 * and the report's end time. The boolean flags are plain fields read by the isX helpers, with no
 * synchronization.
 */
package wang.tidy.wifi.toolx.libs;

import fr.bmartel.speedtest.SpeedTestConst;
import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.inter.ISpeedTestSocket;
import fr.bmartel.speedtest.model.SpeedTestMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class FrameRateMonitor {
    public boolean ready;
    public boolean running;
    public boolean fixedRate;
    /**
     * The list is synchronized because samples may be added from another thread. Iterating it, as
     * createSnapshot does, holds that lock.
     */
    public List samples = Collections.synchronizedList(new ArrayList());
    /**
     * Sum of the values passed to addWeight; createSnapshot divides droppedFrames by it and
     * reports it through longValueExact.
     */
    public BigDecimal totalWeight = BigDecimal.ZERO;
    public int scale;
    public int refreshRate;
    public boolean foreground;
    public long startTime;
    public long droppedFrames;
    public final ISpeedTestSocket listener;
    public Timer timer;
    public boolean visible;

    public FrameRateMonitor(ISpeedTestSocket listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no timer was set; otherwise cancels it and purges its task queue.
     */
    public void cancelTimer() {
        Timer t = this.timer;
        if (t != null) {
            t.cancel();
            this.timer.purge();
        }
    }

    /**
     * scale and roundingMode set only the precision of the divisions; the report carries the scale
     * field instead. lastFrameDuration is added to the average's numerator but not counted as a
     * sample.
     */
    public SpeedTestReport createSnapshot(int scale, RoundingMode roundingMode, SpeedTestMode frameSource, long endTime, BigDecimal lastFrameDuration) {
        BigDecimal average;
        BigDecimal fps = BigDecimal.ZERO;
        // A zero startTime means not started, which leaves the percentage at zero.
        if (!(startTime == 0)) {
            if (!fixedRate) {
                // Elapsed nanoseconds over refreshRate milliseconds, times PERCENT_MAX. With
                // refreshRate 2000 and one second elapsed, 1e9 / (2000 × 1e6) = 0.5 of
                // PERCENT_MAX; a zero refreshRate makes this divide throw ArithmeticException.
                fps = new BigDecimal(System.nanoTime() - startTime).multiply(SpeedTestConst.PERCENT_MAX).divide(new BigDecimal(refreshRate).multiply(new BigDecimal(1_000_000)), scale, roundingMode);
            } else {
                // With a fixed rate the percentage is reported as full, whatever time has passed.
                fps = SpeedTestConst.PERCENT_MAX;
            }
        }
        BigDecimal sampleSum = BigDecimal.ZERO;
        // The sum and the count are read under the list's lock, so a sample added meanwhile waits.
        synchronized (samples) {
            Iterator iterator = samples.iterator();
            while (iterator.hasNext()) {
                sampleSum = sampleSum.add((BigDecimal) iterator.next());
            }

            if (!samples.isEmpty()) {
                // Average = (sum + lastFrameDuration) / (count + droppedFrames / totalWeight).
                // Example: samples 10 and 20, lastFrameDuration 30, droppedFrames 50, totalWeight
                // 100 give 60 / 2.5 = 24. A zero totalWeight makes this throw ArithmeticException.
                average = sampleSum.add(lastFrameDuration).divide(new BigDecimal(samples.size()).add(new BigDecimal(droppedFrames).divide(totalWeight, scale, roundingMode)), scale, roundingMode);
            } else {
                // With no samples, lastFrameDuration alone is the average and totalWeight is never
                // used as a divisor.
                average = lastFrameDuration;
            }
        }
        BigDecimal scaleAverage = average.multiply(SpeedTestConst.BIT_MULTIPLIER);
        long reportEndTime = endTime;
        if (!fixedRate) {
            reportEndTime = endTime;
        } else {
            // For a fixed rate the end is startTime plus refreshRate milliseconds in nanoseconds;
            // 2000 ms adds 2,000,000,000, and endTime is ignored.
            reportEndTime = new BigDecimal(startTime).add(new BigDecimal(refreshRate).multiply(new BigDecimal(1_000_000))).longValue();
        }
        // longValueExact throws ArithmeticException if totalWeight has a fractional part or
        // exceeds the long range.
        return new SpeedTestReport(frameSource, fps.floatValue(), startTime, reportEndTime, droppedFrames, totalWeight.longValueExact(), average, scaleAverage, this.scale);
    }

    public boolean isReadyAndVisible() {
        return this.visible && this.ready;
    }

    public boolean isRunningAndForeground() {
        return this.foreground && this.running;
    }

    public boolean isStartedOrRunning() {
        return this.ready || this.running;
    }

    public boolean isReady() {
        return this.ready;
    }

    public boolean isRunning() {
        return this.running;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * A null argument throws NullPointerException from BigDecimal.add and leaves totalWeight
     * unchanged.
     */
    public void addWeight(BigDecimal lastFrameDuration) {
        this.totalWeight = this.totalWeight.add(lastFrameDuration);
    }

    /**
     * Adds to a long counter, so a negative count lowers it.
     */
    public void addDroppedFrames(int numOfDroppedFrames) {
        this.droppedFrames += numOfDroppedFrames;
    }
}
