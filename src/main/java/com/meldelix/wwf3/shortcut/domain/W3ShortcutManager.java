/*
 * Subclass of W2ShortcutManager that keeps no flag of its own and answers both protected hooks
 * through IUserCenter. Because the preferences are fetched again on every call, the answer follows
 * whichever user preferences IUserCenter returns at that moment, even though this object is a
 * singleton.
 */
package com.meldelix.wwf3.shortcut.domain;

import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.words2.user.domain.IUserCenter;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The shortcut manager that Words3 binds wherever W2ShortcutManager is injected. It keeps the
 * flag that the shortcut was made in the signed-in user's preferences.
 */
@Singleton
public class W3ShortcutManager extends W2ShortcutManager {

    private final IUserCenter userCenter;

    @Inject
    public W3ShortcutManager(IUserCenter userCenter) {
        this.userCenter = userCenter;
    }

    @Override
    protected boolean isShortcutCreated() {
        return userCenter.getUserPreferences().getAppShortcutCreated();
    }

    @Override
    protected void setShortcutCreated() {
        // The setter takes no value, so through this class the flag can only be set, never
        // cleared.
        userCenter.getUserPreferences().setAppShortcutCreated();
    }
}
