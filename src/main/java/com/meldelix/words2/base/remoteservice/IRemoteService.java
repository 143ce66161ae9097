package com.meldelix.words2.base.remoteservice;

/**
 * Declares no members; PollType is its nested enum.
 */
public interface IRemoteService {
}
