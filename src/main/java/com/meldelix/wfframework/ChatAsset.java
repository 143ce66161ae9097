/*
 * A ThemeAsset, and so an AssetKey that the resource manager can resolve.
 */
package com.meldelix.wfframework;

/**
 * The themable assets of the chat panel.
 */
public enum ChatAsset implements ThemeAsset {
    ChatSendButton
}
