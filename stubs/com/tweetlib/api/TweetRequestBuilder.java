/* Stand-in for tweetlib (not served): lets the project's code run; tweets nothing. */
package com.tweetlib.api;

public class TweetRequestBuilder {

    public TweetRequestBuilder(TwitterClient client) {
    }

    public TweetRequestBuilder setTweet(TweetBuilder tweet) {
        return this;
    }

    public TweetRequest build() {
        return new TweetRequest();
    }
}
