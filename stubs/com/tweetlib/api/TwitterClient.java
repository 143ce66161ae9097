package com.tweetlib.api;

public class TwitterClient {
}
