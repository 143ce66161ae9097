/*
 * Copies of R.drawable ids for the framework's built-in login logo and icon; a 0 from
 * AssetRegistry is the cue to use these.
 */
package com.meldelix.wfframework;

/**
 * The framework's own images that a screen shows where the game registered no asset of its own.
 */
public final class ResourceIds {
    private ResourceIds() {
    }

    public static final int login_logo = R.drawable.wffwk_login_logo;
    public static final int login_icon = R.drawable.wffwk_login_icon;
}
