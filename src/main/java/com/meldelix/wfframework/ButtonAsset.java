/*
 * Keys for button faces a game may register, resolved through AssetRegistry like every AssetKey.
 */
package com.meldelix.wfframework;

/**
 * Button faces that a game can register: the left and right buttons of a pair of tabs.
 */
public enum ButtonAsset implements AssetKey {
    LeftButton,
    RightButton,
    /** The small secondary button (the login screen's) */
    ButtonSecondarySmall
}
