/*
 * Names the three store builds; nothing store-specific is decided here.
 */
package com.meldelix.wfframework;

/**
 * The app stores a build of the game is made for.
 */
public enum StoreType {
    GooglePlay,
    AmazonAppstore,
    NookShop
}
