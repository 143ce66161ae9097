package com.meldelix.words2.common.utils.backoff;

import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

/** The retry delays of the ztrack sender: no randomization, so the sequence is exact. */
public class ExponentialBackOffTest {

    private static final class ManualClock extends ExponentialBackOff {
        long now;

        ManualClock() {
            super(new Random(1));
        }

        @Override
        protected long nanoTime() {
            return now;
        }
    }

    @Test
    public void growsByTheMultiplierUpToTheMaximumThenStops() {
        ManualClock backOff = new ManualClock();
        backOff.setRandomizationFactor(0d);
        backOff.setMultiplier(4d);
        backOff.setMaxIntervalMillis(100000L);
        backOff.setMaxElapsedTimeMillis(1000000L);
        backOff.setInitialIntervalMillis(5000L);

        assertEquals(5000L, backOff.nextBackOffMillis());
        assertEquals(20000L, backOff.nextBackOffMillis());
        assertEquals(80000L, backOff.nextBackOffMillis());
        assertEquals(100000L, backOff.nextBackOffMillis());
        assertEquals(100000L, backOff.nextBackOffMillis());

        backOff.now = 1000001L * 1000000L;
        assertEquals(ExponentialBackOff.STOP, backOff.nextBackOffMillis());

        backOff.reset();
        assertEquals(5000L, backOff.nextBackOffMillis());
    }
}
