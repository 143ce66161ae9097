package com.meldelix.words2;

/**
 * An empty marker interface that declares nothing for implementers to provide.
 */
public interface Words2UXActivity$IntentKey {
}
