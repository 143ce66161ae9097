package com.meldelix.WordsRichNotification;

public final class R {

    private R() {
    }
}
