/*
 * Lets every co-op message kind travel as one type, read back through messageType().
 */
package com.meldelix.wwf3.coop.data;

/**
 * A co-op update carried on the co-op relays: party and board syncs, played moves and errors.
 * The message type tells which kind it is.
 */
public interface CoopMessage {
    CoopMessageType messageType();
}
