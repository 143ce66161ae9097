package com.meldelix.words.ui.facebook;

// Values that the screens of this package pass around by name.
public enum TabSide {
    Left,
    Right
}
