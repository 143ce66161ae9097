/* Stand-in for tweetlib (not served): lets the project's code run; tweets nothing. */
package com.tweetlib.api;

import java.io.File;

public class TweetBuilder {

    public TweetBuilder(String message) {
    }

    public TweetBuilder setImage(File image) {
        return this;
    }
}
