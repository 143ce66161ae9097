package com.tweetlib.api;

public class TweetRequest {
}
