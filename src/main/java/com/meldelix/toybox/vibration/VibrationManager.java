/*
 * Singleton implementation of Vibration. init() looks up the system vibrator through the
 * application context. vibrate(int) then vibrates only on API level 11 (Honeycomb) or later, and
 * only when both the config flag enable_vibration and the in-memory user preference allow it.
 */
package com.meldelix.toybox.vibration;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.util.Log;

import com.meldelix.toybox.BaseApplication;
import com.meldelix.toybox.Toybox;

public final class VibrationManager implements Vibration {

    static final private VibrationManager instance = new VibrationManager();
    /**
     * Defaults to true and is held only in memory; this class does not persist it.
     */
    private boolean userPrefVibrationEnabled = true;
    private Vibrator vibrator = null;

    private VibrationManager() {
    }

    public static VibrationManager getInstance() {
        return instance;
    }

    @Override
    public final void setUserPrefVibrationEnabled(final boolean enabled) {
        userPrefVibrationEnabled = enabled;
    }

    @Override
    public final boolean isUserPrefVibrationEnabled() {
        return userPrefVibrationEnabled;
    }

    @Override
    public final void init() {
        // Must run before vibrate(int) on API 11 and later, because that method reads this field
        // without checking it for null.
        vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
    }

    @SuppressLint("NewApi")
    @Override
    public final void vibrate(final int milliseconds) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Read on every call and defaults to true when the config lacks the key, so a config
            // change applies from the next vibration.
            boolean enable = Toybox.getConfigManager().getBoolean("enable_vibration", true);
            if (enable && isUserPrefVibrationEnabled()) {
                if (vibrator.hasVibrator()) {
                    vibrator.vibrate(milliseconds);
                } else {
                    Log.e("Vibrator", "Device does not have a vibrator");
                }

            }
        }

    }

    @Override
    public final void vibrate() {
        // Default duration of 500 ms, which passes through the same API-level, config and
        // preference checks as an explicit duration.
        vibrate(500);
    }
}
