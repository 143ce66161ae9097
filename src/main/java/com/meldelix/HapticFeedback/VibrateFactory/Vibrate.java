/*
 * Strategy that plays some vibration on a given Vibrator.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

import android.os.Vibrator;

public interface Vibrate {
    public void apply(Vibrator vibrator);
}
