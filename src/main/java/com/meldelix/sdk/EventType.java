/*
 * The two kinds of session change that are passed on to listeners.
 */
package com.meldelix.sdk;

/**
 * Changes of the SDK's session that {@link Events} passes on.
 */
public enum EventType {
    SESSION_CHANGED,
    SESSION_EXPIRED
}
