package com.meldelix.words.ui.settings;

// Values that the screens of this package pass around by name.
public enum OptionItem {
    BackgroundNotifications,
    Sounds,
    Vibration
}
