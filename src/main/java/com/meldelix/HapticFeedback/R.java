package com.meldelix.HapticFeedback;

public final class R {

    private R() {
    }
}
