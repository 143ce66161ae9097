/* Stand-in for tweetlib (not served): lets the project's code run; tweets nothing. */
package com.tweetlib.api;

public class TwitterClient {

    private static final TwitterClient INSTANCE = new TwitterClient();

    public static TwitterClient getInstance() {
        return INSTANCE;
    }
}
