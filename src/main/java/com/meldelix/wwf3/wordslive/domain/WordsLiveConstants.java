package com.meldelix.wwf3.wordslive.domain;

/**
 * Constants shared by the Words Live classes.
 */
public interface WordsLiveConstants {
}
