package com.tweetlib.api;

public class TweetBuilder {
}
