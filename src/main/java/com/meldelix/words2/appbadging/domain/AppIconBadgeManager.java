/*
 * Keeps the number badge on the launcher icon in step with a stored count. ShortcutBadger applies
 * each count, and every count it accepts is saved in a private preferences file, so
 * getCurrentBadgeCount can return it without asking the launcher. When the launcher reports no
 * badge support, writes are skipped.
 */
package com.meldelix.words2.appbadging.domain;

import android.content.Context;
import android.content.SharedPreferences;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import me.leolin.shortcutbadger.ShortcutBadgeException;
import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * Class responsible for managing the number badge that OS can display over the app icon.
 * <p/>
 * The last applied badge count is stored in shared preferences.
 */
@Singleton
public class AppIconBadgeManager {

    private static final String KEY_previousBadgeCount = "prev_badge_count";
    /**
     * The preferences file takes the class's simple name, so every instance reads and writes the
     * same file.
     */
    private static final String preferencesName = AppIconBadgeManager.class.getSimpleName();

    private Context applicationContext;
    private SharedPreferences preferences;

    @Inject
    public AppIconBadgeManager(@Named("application_context") Context applicationContext) {
        if (applicationContext == null) {
            throw new IllegalArgumentException("You must pass a valid context to use AppIconBadgeManager!");
        }
        // Keeps the application-level context rather than the caller's, and uses it for both the
        // badge calls and the preferences.
        this.applicationContext = applicationContext.getApplicationContext();
        this.preferences = this.applicationContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public boolean isAppIconBadgeSupported() {
        return ShortcutBadger.isBadgeCounterSupported(applicationContext);
    }

    public void resetBadgeCount() {
        this.setCurrentBadgeCount(0);
    }

    public final int getCurrentBadgeCount() {
        // Returns 0 when no count was ever stored, which includes every case where badges are
        // unsupported.
        return preferences.getInt(KEY_previousBadgeCount, 0);
    }

    public final void setCurrentBadgeCount(int badgeCount) {
        if (!isAppIconBadgeSupported()) {
            return;
        }
        try {
            ShortcutBadger.applyCountOrThrow(this.applicationContext, badgeCount);
            // The count is stored only after the launcher accepted it, so a failed apply leaves
            // the previous value in place.
            preferences.edit().putInt(KEY_previousBadgeCount, badgeCount).apply();
        } catch (ShortcutBadgeException e) {
            // update will fail silently if badge count not supported.
        }
    }
}
