/*
 * Provides small numeric helpers: a prime-weighted hash over a varargs list, inclusive random ints
 * and longs, and min, max, clamp and range checks that delegate to Math. Every member is static
 * except computeHashCode, which is reached through the shared INSTANCE.
 */
package com.melsatra.client.utils;

import java.util.Random;

public class MathUtils {
    private static final MathUtils INSTANCE = new MathUtils();
    private static final int[] PRIMES = new int[]{11, 13, 17, 19, 23, 29, 31, 37, 41, 43, 47, 53, 59, 61, 67, 71, 73, 79, 83, 89, 97};

    public static MathUtils getInstance() {
        return INSTANCE;
    }

    /**
     * The result is 7 plus each argument's hashCode times the prime at its position. A null adds
     * nothing but still uses a position, so (null, x) and (x, null) differ. The table holds 21
     * primes, so a 22nd argument throws. Example: one argument with hashCode 2 gives 7 + 2*11 =
     * 29.
     */
    public int computeHashCode(Object... args) {
        int result = 7;
        int index = 0;

        for (Object a : args) {
            result += a == null ? 0 : a.hashCode() * PRIMES[index];
            index++;
        }

        return result;
    }

    public static int random(int min, int max) {
        return random(new Random(), min, max);
    }

    /**
     * Both bounds are inclusive and may come in either order: random(5, 3) swaps them and returns
     * 3, 4 or 5.
     */
    public static int random(Random random, int min, int max) {
        if (min > max) {
            int temp = max;
            max = min;
            min = temp;
        }

        int delta = max - min + 1;
        // If the span overflows int, as from MIN_VALUE to MAX_VALUE, delta wraps to 0 and is
        // forced to 1, so min is returned.
        if (delta <= 0) {
            delta = 1;
        }
        return min + random.nextInt(delta);
    }

    public static long random(long min, long max) {
        if (min > max) {
            long temp = max;
            max = min;
            min = temp;
        }

        long delta = max - min + 1L;
        if (delta <= 0) {
            delta = 1;
        }
        // The remainder of nextLong lies in -(delta-1)..delta-1, and Math.abs folds it into
        // 0..delta-1.
        return min + Math.abs(new Random().nextLong() % delta);
    }

    public static long max(long first, long last) {
        return Math.max(first, last);
    }

    public static long min(long first, long last) {
        return Math.min(first, last);
    }

    public static int max(int first, int last) {
        return Math.max(first, last);
    }

    public static int min(int first, int last) {
        return Math.min(first, last);
    }

    public static float max(float first, float last) {
        return Math.max(first, last);
    }

    public static float min(float first, float last) {
        return Math.min(first, last);
    }

    /**
     * Clamps target into [min, max]: getBetween(15, 0, 10) is 10 and getBetween(-3, 0, 10) is 0.
     */
    public static int getBetween(int target, int min, int max) {
        return max(min, min(target, max));
    }

    public static float getBetween(float target, float min, float max) {
        return max(min, min(target, max));
    }

    public static boolean isBetween(long target, long min, long max) {
        return min <= target && target <= max;
    }

}
