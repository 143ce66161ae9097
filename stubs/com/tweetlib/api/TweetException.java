package com.tweetlib.api;

public class TweetException {
}
