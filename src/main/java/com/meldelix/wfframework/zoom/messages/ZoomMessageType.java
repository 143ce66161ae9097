/*
 * Kinds of message that a ZoomMessage reports through messageType(), as the challenge and
 * goal-completion messages show.
 */
package com.meldelix.wfframework.zoom.messages;

public enum ZoomMessageType {
    COOP,
    CHAT,
    CHALLENGE,
    GOAL_COMPLETION,
}
