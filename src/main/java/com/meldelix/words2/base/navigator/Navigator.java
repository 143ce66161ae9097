/*
 * Generic step that takes the app to a destination, given that destination's data type.
 */
package com.meldelix.words2.base.navigator;

/**
 * Moves the app to a screen or dialog, with the data that it needs.
 */
public interface Navigator<NavigationData> {

    void execute(NavigationData data);
}
