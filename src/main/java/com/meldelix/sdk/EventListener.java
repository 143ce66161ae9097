package com.meldelix.sdk;

/**
 * A Java listener of the SDK's session events, kept by {@link Events}.
 */
public interface EventListener {
}
