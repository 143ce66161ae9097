/*
 * Names the places a spacer row can take in a list or section.
 */
package com.meldelix.words2.common.recyclerview;

/**
 * Where a spacer row stands in its list or section.
 */
public enum SpacerPosition {
    TOP,
    MIDDLE,
    BOTTOM,
    BETWEEN,
    ADDITIONAL,
    OFFLINE_TOP
}
