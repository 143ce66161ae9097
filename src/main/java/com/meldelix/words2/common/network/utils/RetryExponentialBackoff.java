/*
 * Retry rule for RxJava retryWhen. Each upstream error either becomes a timer that triggers a
 * resubscribe, or is passed on as the final error. The wait doubles on each retry, and the retry
 * count lives in the object.
 */
package com.meldelix.words2.common.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: resubscribes after each error, doubling the wait each time (1 s, 2 s, 4 s by
 * default), until maxRetries retries have failed; the last error then passes on.
 */
public class RetryExponentialBackoff implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private static final int DEFAULT_MAX_RETRIES = 3;
    private static final long DEFAULT_INITIAL_DELAY_MILLIS = 1000L;

    private final int maxRetries;
    private final long initialDelayMillis;
    /**
     * Counts retries across all error streams passed to this object, and nothing here resets it.
     */
    private int retryCount;

    public RetryExponentialBackoff() {
        this(DEFAULT_MAX_RETRIES, DEFAULT_INITIAL_DELAY_MILLIS);
    }

    public RetryExponentialBackoff(int maxRetries, long initialDelayMillis) {
        this.maxRetries = maxRetries;
        this.initialDelayMillis = initialDelayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> {
            if (retryCount < maxRetries) {
                // The shift doubles the wait per retry: with a 1000 ms initial delay, retries 0, 1
                // and 2 wait 1000, 2000 and 4000 ms. Java masks a long shift distance to 6 bits,
                // so counts of 64 or more wrap around.
                long delay = initialDelayMillis << retryCount;
                retryCount++;
                return Observable.timer(delay, TimeUnit.MILLISECONDS);
            }
            // Once retryCount reaches maxRetries, with the default of 3 this is the fourth error,
            // the original throwable ends the stream.
            return Observable.error(throwable);
        });
    }
}
