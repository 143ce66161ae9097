/*
 * Names the two send priorities a tracked event can carry.
 */
package com.meldelix.wwf2.free;

/**
 * How soon a tracked event is sent: with the next batch, or at once.
 */
public enum ZTrackPriority {
    PRIORITY_NORMAL,
    PRIORITY_IMMEDIATE
}
