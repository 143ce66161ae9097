/*
 * Success receives the result as a plain Object; failure receives the tweetlib exception.
 */
package com.meldelix.toybox.twitter;

import com.tweetlib.api.TweetException;

/**
 * Receives the outcome of a tweet sent through tweetlib; T is the type of the sent request's
 * result.
 */
public interface TwitterCallback<T> {
    void onSuccess(Object data);

    void onFailure(TweetException ex);
}
