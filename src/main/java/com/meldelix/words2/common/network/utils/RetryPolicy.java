package com.meldelix.words2.common.network.utils;

/**
 * The retry rule a caller hands to a provider: up to maxRetries retries, retryDelayMillis apart.
 */
public class RetryPolicy extends RetryWithDelay {

    public RetryPolicy(int maxRetries, long retryDelayMillis) {
        super(maxRetries, retryDelayMillis);
    }
}
