package com.meldelix.words2.base.remoteservice;

/**
 * Declares no members; PollType is its nested enum.
 */
public interface IRemoteService {
    /**
     * Why a sync polls the server: a timer, an empty database, a game screen or a forced load.
     */
    enum PollType {
        Timer,
        EmptyDB,
        Game,
        Load
    }
}
