/*
 * Enum of four poll kinds: Timer, EmptyDB, Game and Load.
 */
package com.meldelix.words2.base.remoteservice;

public enum IRemoteService$PollType {
    Timer,
    EmptyDB,
    Game,
    Load,
}
