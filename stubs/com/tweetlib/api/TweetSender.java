/* Stand-in for tweetlib (not served): lets the project's code run; tweets nothing. */
package com.tweetlib.api;

public class TweetSender<T> {

    public TweetSender(Object callback) {
    }

    public void send(TweetRequest request) {
    }
}
