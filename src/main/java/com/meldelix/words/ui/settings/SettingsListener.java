/*
 * Account and password edits arrive as save and cancel pairs, and each toggle passes its new
 * state. The notification interval arrives twice: while the slider moves and again when it is
 * released.
 */
package com.meldelix.words.ui.settings;

/**
 * Hears the changes made on WordsSettingsMenuView (WordsSettingsMenuFragment implements it).
 */
public interface SettingsListener {
    /**
     * All three account fields arrive together in one save.
     */
    void onSaveAccount(String email, String name, String username);

    void onCancelAccountChanges();

    void onSavePassword(String password);

    void onCancelPasswordChange();

    void onFacebookConnect();

    void onFacebookDisconnect();

    void onNotificationsToggled(boolean enabled);

    /** The notification interval the slider was released at */
    void onNotificationModeSelected(int mode);

    /** The notification interval while the slider moves */
    void onNotificationModeChanged(int mode);

    void onVibrationToggled(boolean enabled);

    void onSoundsToggled(boolean enabled);

    void onLeaderboardsToggled(boolean enabled);

    /** The view is about to set its controls from stored values; those changes are not tracked */
    void suppressTracking();
}
