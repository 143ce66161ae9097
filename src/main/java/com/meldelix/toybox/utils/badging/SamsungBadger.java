package com.meldelix.toybox.utils.badging;

import android.content.Context;
import android.content.SharedPreferences;

import me.leolin.shortcutbadger.ShortcutBadger;

/**
 * The count shown on the app's launcher icon, on launchers that show one (Samsung's and the
 * others that the badge library knows). The count set last is kept, per launcher activity.
 */
public final class SamsungBadger {

    private static final String PREFERENCES_NAME = "SamsungBadger";

    private static SamsungBadger instance;

    private final Context context;

    public static synchronized SamsungBadger getInstance(Context context) {
        if (instance == null) {
            instance = new SamsungBadger(context.getApplicationContext());
        }
        return instance;
    }

    private SamsungBadger(Context context) {
        this.context = context;
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return true if the launcher shows a count on the icon
     */
    public boolean supportsBadging() {
        return ShortcutBadger.isBadgeCounterSupported(context);
    }

    public int getCurrentBadgeCount(Class<?> launcherActivity) {
        return preferences().getInt(launcherActivity.getName(), 0);
    }

    /**
     * Shows the count on the icon of the launcher activity (0 removes it).
     */
    public void setCurrentBadgeCount(Class<?> launcherActivity, int count) {
        preferences().edit().putInt(launcherActivity.getName(), count).apply();
        if (count > 0) {
            ShortcutBadger.applyCount(context, count);
        } else {
            ShortcutBadger.removeCount(context);
        }
    }

    /**
     * Removes the count from the icon.
     */
    public void clearAllBadges() {
        preferences().edit().clear().apply();
        ShortcutBadger.removeCount(context);
    }
}
