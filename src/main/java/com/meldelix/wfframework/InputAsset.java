package com.meldelix.wfframework;

/**
 * The text-field assets that a game can register: the background of the large input fields.
 */
public enum InputAsset implements AssetKey {
    InputFieldLarge
}
