package com.tweetlib.api;

public class TweetSender {
}
