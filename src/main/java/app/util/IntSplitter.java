package app.util;

/**
 * Splits a distance into count whole-pixel steps whose sum is exactly the distance.
 */
public class IntSplitter {
    /**
     * Steps as even as whole numbers allow: the first |total % count| steps carry one more pixel.
     */
    public static int[] splitEvenly(int total, int count) {
        int[] steps = new int[count];
        int remainder = total % count;
        for (int i = 0; i < count; i++) {
            steps[i] = total / count + (i < Math.abs(remainder) ? Integer.signum(remainder) : 0);
        }
        return steps;
    }

    /**
     * A thrown arc: the first four fifths of the steps run a quarter past total, the tail comes
     * back onto it. Fewer than two steps leave no room for a tail and are split evenly.
     */
    public static int[] splitWithTail(int total, int count) {
        if (count < 2) {
            return splitEvenly(total, count);
        }
        int rising = Math.max(1, count * 4 / 5);
        int peak = total + total / 4;
        int[] steps = new int[count];
        System.arraycopy(splitEvenly(peak, rising), 0, steps, 0, rising);
        System.arraycopy(splitEvenly(total - peak, count - rising), 0, steps, rising, count - rising);
        return steps;
    }

    public static int[] splitEvenlyNegated(int total, int count) {
        return negate(splitEvenly(total, count));
    }

    /**
     * splitWithTail reversed and negated: the tail comes first, the sum is -total.
     */
    public static int[] splitMirrored(int total, int count) {
        int[] steps = splitWithTail(total, count);
        int[] mirrored = new int[count];
        for (int i = 0; i < count; i++) {
            mirrored[i] = steps[count - 1 - i];
        }
        return negate(mirrored);
    }

    private static int[] negate(int[] steps) {
        for (int i = 0; i < steps.length; i++) {
            steps[i] = -steps[i];
        }
        return steps;
    }
}
