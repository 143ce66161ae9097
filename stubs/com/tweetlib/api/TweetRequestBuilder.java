package com.tweetlib.api;

public class TweetRequestBuilder {
}
