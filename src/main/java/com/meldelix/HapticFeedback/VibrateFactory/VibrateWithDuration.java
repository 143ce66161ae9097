/*
 * Plays a fixed timing pattern once, because vibrate(pattern, -1) alternates off and on durations
 * and -1 disables repeating.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

import android.os.Vibrator;

public class VibrateWithDuration implements Vibrate {
    long[] durations = {};

    public VibrateWithDuration(long[] durationsList) {
        durations = durationsList;
    }

    @Override
    public void apply(Vibrator vibrator) {
        vibrator.vibrate(durations, -1);
    }
}
