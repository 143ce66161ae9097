/*
 * Builds and broadcasts the launcher's install-shortcut request and guards it with a flag whose
 * storage a subclass supplies. Callers first pass the launching intent to shouldCreateShortcut,
 * then call createShortcut, which sets the flag after the broadcast.
 */
package com.meldelix.words2.shortcut;

import android.content.Context;
import android.content.Intent;

/**
 * Puts the game's shortcut on the home screen once: the first sync after the app was opened
 * from the launcher asks for it. Whether it was made already is kept by the game's subclass,
 * which knows where the user's preferences are.
 */
public abstract class W2ShortcutManager {

    public W2ShortcutManager() {
    }

    /**
     * True when the intent is the launcher's and no shortcut was made yet.
     */
    public boolean shouldCreateShortcut(Intent intent) {
        // Any intent that is not ACTION_MAIN with the launcher category gives false, whatever the
        // flag says.
        return Intent.ACTION_MAIN.equals(intent.getAction())
                && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                && !isShortcutCreated();
    }

    /**
     * Asks the launcher for a shortcut that opens the app as its icon does, then marks it made.
     */
    public void createShortcut(Context context) {
        // This is null when the package has no launch activity. Then nothing is sent and the flag
        // stays unset, so a later sync tries again.
        final Intent shortcutIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (shortcutIntent == null) {
            return;
        }
        final Intent intent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
        intent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
        // The shortcut is named with the app's label and shows the app's icon resource.
        intent.putExtra(Intent.EXTRA_SHORTCUT_NAME, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        intent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,
                Intent.ShortcutIconResource.fromContext(context, context.getApplicationInfo().icon));
        // Asks the launcher not to add a second icon if one with this name already exists.
        intent.putExtra("duplicate", false);
        context.sendBroadcast(intent);
        // The flag is set as soon as the broadcast is sent, whether or not a launcher acted on it,
        // so later shouldCreateShortcut checks return false.
        setShortcutCreated();
    }

    protected abstract boolean isShortcutCreated();

    protected abstract void setShortcutCreated();
}
