/*
 * Retry rule for RxJava retryWhen that waits the same fixed delay before every resubscribe. The
 * count is kept on the instance and is checked once per error.
 */
package com.meldelix.words2.common.network.utils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

/**
 * For retryWhen: resubscribes after each error, waiting the same delay each time, until
 * maxRetries retries have failed; the last error then passes on.
 */
public class RetryWithDelay implements Func1<Observable<? extends Throwable>, Observable<?>> {
    private final int maxRetries;
    private final long retryDelayMillis;
    private int retryCount;

    public RetryWithDelay(int maxRetries, long retryDelayMillis) {
        this.maxRetries = maxRetries;
        this.retryDelayMillis = retryDelayMillis;
    }

    @Override
    public Observable<?> call(Observable<? extends Throwable> errors) {
        return errors.flatMap(throwable -> {
            // The pre-increment counts the current error first: with maxRetries 2, errors one and
            // two each wait retryDelayMillis, and error three is passed on. With maxRetries 0, the
            // first error is passed on at once.
            if (++retryCount <= maxRetries) {
                return Observable.timer(retryDelayMillis, TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
