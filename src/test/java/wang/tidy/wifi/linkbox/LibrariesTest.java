package wang.tidy.wifi.linkbox;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import wang.tidy.toolx.widgets.ratingbar.ScaleRatingBar;
import wang.tidy.wifi.toolx.libs.DirectionalPair;

/** Pieces of the toolx libraries: the rating bar, start/end spacing. */
@RunWith(RobolectricTestRunner.class)
public class LibrariesTest {

    @Test
    public void aRatingBetweenStepsFallsToTheStepBelow() {
        ScaleRatingBar bar = new ScaleRatingBar(RuntimeEnvironment.getApplication());
        bar.setRating(3.7f);
        assertEquals(3f, bar.getRating(), 0f);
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
        pair.setExplicitValues(10, Integer.MIN_VALUE);
        pair.setRtl(true);
        assertEquals(10, pair.getStart());
        assertEquals(4, pair.getEnd());
    }
}
