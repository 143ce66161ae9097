package com.meldelix.wfframework;

/**
 * An asset of the game's theme.
 */
public interface ThemeAsset extends AssetKey {
}
