/*
 * Plays vibrations on the system vibrator, either as a single duration or as a pattern, using the
 * effect API on Android O and newer and the older calls below that. Every request is first checked
 * against the config flag, the user setting and the presence of a vibrator, and if any check fails
 * the call returns without cancelling anything. Inputs that cannot be played cancel any running
 * vibration instead.
 */
package com.meldelix.words2.vibration.domain;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.reactnative.RNSettingsManager;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class VibrationManager {
    private static final String TAG = VibrationManager.class.getSimpleName();

    /**
     * May be null if the system service is unavailable, and deviceHasVibrator checks for this
     * before any use.
     */
    private Vibrator vibrator;
    private ConfigManager configManager;
    private RNSettingsManager settingsManager;

    @Inject
    VibrationManager(BaseApplication application, ConfigManager configManager, RNSettingsManager settingsManager) {
        this.vibrator = (Vibrator)application.getSystemService(Context.VIBRATOR_SERVICE);
        this.configManager = configManager;
        this.settingsManager = settingsManager;
    }

    /**
     * Vibrate the passed amount of ms.  If duration is zero or less, any vibration is cancelled.
     */
    public final void vibrate(long milliseconds) {
        if (isVibrationSuppressed()) {
            return;
        }

        if (milliseconds <= 0) {
            vibrator.cancel();
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // -1 is the platform's default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, -1));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    /**
     * Vibrates with the given pattern, played once.
     */
    public final void vibrate(long[] pattern) {
        if (isVibrationSuppressed()) {
            return;
        }

        // Filtering out invalid patterns.
        boolean hasPositive = false;
        boolean hasNegative = false;

        if (pattern != null) {
            for (long duration: pattern) {
                if (duration > 0) {
                    hasPositive = true;
                }
                else if (duration < 0) {
                    hasNegative = true;
                }
            }
        }

        // Example: {0, 200, 100, 300} plays, while {0, 0}, an empty or null array, or {100, -5}
        // cancels instead.
        if (hasNegative || !hasPositive) {
            vibrator.cancel();
            return;
        }

        // Repeat index -1 in both calls plays the pattern once without looping.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            vibrator.vibrate(pattern, -1);
        }
    }

    public final void vibrate() {
        vibrate(500);
    }

    private boolean isVibrationSuppressed() {
        return (!isVibrationEnabled() || !deviceHasVibrator());
    }

    private boolean isVibrationEnabled() {
        // The config flag defaults to on when unset, and the settings manager is only asked if
        // that flag is on.
        return (configManager.getBoolean("enable_vibration", true) && settingsManager.isVibrationEnabled());
    }

    private boolean deviceHasVibrator() {
        return vibrator != null && vibrator.hasVibrator();
    }
}
