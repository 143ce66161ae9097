/*
 * Three plain constants with no fields or methods of their own.
 */
package com.meldelix.wwf2.free;

/**
 * Whether the activity that shows a native ad is active, inactive or in the background.
 */
public enum AdActivityState {
    ACTIVE,
    INACTIVE,
    BACKGROUNDED
}
