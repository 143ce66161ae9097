/*
 * A single void callback with no arguments; implementers add values through their own side
 * effects.
 */
package com.meldelix.wwf2.free;

/**
 * Called by the screenshot observer when a screenshot is seen, so that the caller can add its own
 * values to the bug report at that moment.
 */
public interface AdditionalValuesProvider {
    void addAdditionalValues();
}
