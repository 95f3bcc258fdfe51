/*
 * Checks IntSplitter's ways of cutting an integer total into a fixed number of steps: an even
 * split, the same split negated, a split that overshoots and comes back, and its mirror.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class IntSplitterTest {
    @Test
    public void evenStepsDifferByAtMostOnePixelAndSumExactly() {
        for (int total : new int[]{-287, -7, 0, 5, 301}) {
            int[] steps = IntSplitter.splitEvenly(total, 60);
            assertEquals(60, steps.length);
            assertEquals(total, Arrays.stream(steps).sum());
            assertTrue(Arrays.stream(steps).max().getAsInt() - Arrays.stream(steps).min().getAsInt() <= 1);
        }
        // The larger step comes first: -7 over 3 gives -3 and then two -2s.
        assertArrayEquals(new int[]{-3, -2, -2}, IntSplitter.splitEvenly(-7, 3));
        assertArrayEquals(new int[]{3, 2, 2}, IntSplitter.splitEvenlyNegated(-7, 3));
    }

    @Test
    public void aThrowRisesPastItsTargetAndDropsOntoIt() {
        int[] steps = IntSplitter.splitWithTail(-200, 60);
        assertEquals(-200, Arrays.stream(steps).sum());
        int position = 0;
        int highest = 0;
        int firstDown = -1;
        for (int i = 0; i < steps.length; i++) {
            position += steps[i];
            // Negative is upward, so the lowest position is the peak.
            highest = Math.min(highest, position);
            if (steps[i] > 0 && firstDown < 0) {
                firstDown = i;
            }
        }
        // The throw rises 50 past -200 to -250; from step 48, the last 12 steps are all positive
        // and come back down 50.
        assertEquals(-250, highest);
        assertEquals(48, firstDown);
        for (int i = firstDown; i < steps.length; i++) {
            assertTrue(steps[i] > 0);
        }
        // too few steps for a tail
        assertArrayEquals(new int[]{-200}, IntSplitter.splitWithTail(-200, 1));
    }

    @Test
    public void aMirroredSplitIsTheThrowBackwardsAndNegated() {
        int[] steps = IntSplitter.splitWithTail(-200, 100);
        int[] mirrored = IntSplitter.splitMirrored(-200, 100);
        assertEquals(200, Arrays.stream(mirrored).sum());
        for (int i = 0; i < steps.length; i++) {
            // mirrored[i] is the step counted from the end, negated; for example, mirrored[0] is
            // -steps[99].
            assertEquals(-steps[steps.length - 1 - i], mirrored[i]);
        }
    }
}
