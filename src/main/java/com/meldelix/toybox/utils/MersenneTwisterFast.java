/*
 * Keeps 624 words of state in mt, with mti as the read index. setSeed fills the words and leaves
 * mti at 624, so the first draw regenerates the whole block. Each later block of 624 draws is
 * regenerated the same way, and every word read is tempered before it is returned.
 */
package com.meldelix.toybox.utils;

/**
 * The MT19937 Mersenne Twister pseudo-random generator. The same seed gives the same sequence on
 * every client, so games that draw tiles with it deal the same tiles everywhere.
 * <p>
 * Not thread-safe.
 */
public class MersenneTwisterFast {

    private static final int N = 624;
    private static final int M = 397;
    private static final int MATRIX_A = 0x9908b0df;
    private static final int UPPER_MASK = 0x80000000;
    private static final int LOWER_MASK = 0x7fffffff;
    private static final int TEMPERING_MASK_B = 0x9d2c5680;
    private static final int TEMPERING_MASK_C = 0xefc60000;

    private final int[] mt = new int[N];
    private int mti;

    /**
     * Seeds the generator with the current time.
     */
    public MersenneTwisterFast() {
        this(System.currentTimeMillis());
    }

    public MersenneTwisterFast(long seed) {
        setSeed(seed);
    }

    /**
     * Starts the sequence again from the seed; only its low 32 bits are used.
     */
    public void setSeed(long seed) {
        // Casting keeps the low 32 bits, so seeds that differ only above them give the same
        // sequence.
        mt[0] = (int) seed;
        for (mti = 1; mti < N; mti++) {
            // int multiplication wraps modulo 2^32, which the recurrence relies on.
            mt[mti] = 1812433253 * (mt[mti - 1] ^ (mt[mti - 1] >>> 30)) + mti;
        }
    }

    /**
     * @return the next 32 bits of the sequence as an unsigned value, from 0 to 2^32 - 1
     */
    public long nextIntAsLong() {
        // Masking keeps all 32 bits as an unsigned value, so an int of -1 becomes 4294967295.
        return nextInt32() & 0xffffffffL;
    }

    private int nextInt32() {
        int y;
        if (mti >= N) {
            int kk;
            for (kk = 0; kk < N - M; kk++) {
                y = (mt[kk] & UPPER_MASK) | (mt[kk + 1] & LOWER_MASK);
                mt[kk] = mt[kk + M] ^ (y >>> 1) ^ ((y & 1) != 0 ? MATRIX_A : 0);
            }
            // Past N - M the partner index kk + M would run off the end, so kk + (M - N) wraps it
            // back to the start of the array.
            for (; kk < N - 1; kk++) {
                y = (mt[kk] & UPPER_MASK) | (mt[kk + 1] & LOWER_MASK);
                mt[kk] = mt[kk + (M - N)] ^ (y >>> 1) ^ ((y & 1) != 0 ? MATRIX_A : 0);
            }
            // The last word pairs with mt[0] to close the ring.
            y = (mt[N - 1] & UPPER_MASK) | (mt[0] & LOWER_MASK);
            mt[N - 1] = mt[M - 1] ^ (y >>> 1) ^ ((y & 1) != 0 ? MATRIX_A : 0);
            mti = 0;
        }
        y = mt[mti++];
        y ^= y >>> 11;
        y ^= (y << 7) & TEMPERING_MASK_B;
        y ^= (y << 15) & TEMPERING_MASK_C;
        y ^= y >>> 18;
        return y;
    }
}
