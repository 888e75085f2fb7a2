/*
 * Three Robolectric tests on toolx library classes, each building its object directly. The rating
 * test sets values that fall between steps. The direction test sets defaults, then explicit
 * values, then flips to right-to-left. The monitor test swaps in a sample list that starts a
 * concurrent add while a snapshot iterates over it.
 */
package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;

import fr.bmartel.speedtest.SpeedTestReport;
import fr.bmartel.speedtest.model.SpeedTestMode;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wang.tidy.toolx.widgets.ratingbar.ScaleRatingBar;
import wang.tidy.wifi.toolx.libs.DirectionalPair;
import wang.tidy.wifi.toolx.libs.FrameRateMonitor;

/** Pieces of the toolx libraries: the rating bar, start/end spacing, the frame monitor's snapshot. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    @Test
    public void aRatingBetweenStepsFallsToTheStepBelow() {
        ScaleRatingBar bar = new ScaleRatingBar(RuntimeEnvironment.getApplication());
        // With the bar's default step, 3.7 drops to 3 instead of rounding up to 4.
        bar.setRating(3.7f);
        assertEquals(3f, bar.getRating(), 0f);
        // With half steps, 4.2 falls to 4.0, the nearest step below it, because the next step,
        // 4.5, is above 4.2.
        bar.setStepSize(0.5f);
        bar.setRating(4.2f);
        assertEquals(4f, bar.getRating(), 0f);
    }

    @Test
    public void startAndEndFollowTheLayoutDirection() {
        DirectionalPair pair = new DirectionalPair();
        pair.setDefaultValues(4, 6);
        assertEquals(4, pair.getStart());
        assertEquals(6, pair.getEnd());
        // Integer.MIN_VALUE leaves the explicit end unset. After switching to right-to-left, the
        // start is the explicit 10 and the end comes out as the default start, 4.
        pair.setExplicitValues(10, Integer.MIN_VALUE);
        pair.setRtl(true);
        assertEquals(10, pair.getStart());
        assertEquals(4, pair.getEnd());
    }

    @Test
    public void aSampleAddedWhileASnapshotSumsWaitsForIt() throws Exception {
        FrameRateMonitor monitor = new FrameRateMonitor(null);
        Thread[] adder = new Thread[1];
        // The first call to iterator, made while the snapshot sums, starts a thread that adds a 10
        // through the synchronized wrapper. The add needs the wrapper's lock, so it is held off
        // for as long as the summing holds that lock.
        monitor.samples = Collections.synchronizedList(new ArrayList<Object>(Arrays.asList(BigDecimal.ONE, BigDecimal.ONE)) {
            @Override
            public Iterator<Object> iterator() {
                Iterator<Object> sum = super.iterator();
                if (adder[0] == null) {
                    // Another thread adds a sample while the snapshot sums.
                    adder[0] = new Thread(() -> monitor.samples.add(BigDecimal.TEN));
                    adder[0].start();
                    try {
                        // The join is bounded, so a blocked add delays the snapshot by at most
                        // half a second instead of hanging the test.
                        adder[0].join(500);
                    } catch (InterruptedException e) {
                        throw new AssertionError(e);
                    }
                }
                return sum;
            }
        });
        monitor.totalWeight = BigDecimal.ONE;
        SpeedTestReport report = monitor.createSnapshot(2, RoundingMode.HALF_EVEN, SpeedTestMode.DOWNLOAD, 0L, BigDecimal.ZERO);
        // Waits for the pending add to finish, so the size check below can count it.
        adder[0].join();
        // The rate 1.00 comes from the two original samples, which shows the 10 was not counted
        // during the sum. Once the add completes, the list still holds three samples.
        assertEquals(new BigDecimal("1.00"), report.getTransferRateOctet());
        assertEquals(3, monitor.samples.size());
    }
}
