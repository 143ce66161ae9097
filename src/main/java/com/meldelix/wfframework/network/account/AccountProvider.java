/*
 * Single-call contract. The outcome comes back through the callback rather than a return value,
 * and the game type is given on each call.
 */
package com.meldelix.wfframework.network.account;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

/**
 * Account requests to the game server: reporting a user for abuse.
 */
public interface AccountProvider {

    void reportUserAbuse(BlockUsersManager.BlockUserData userData, String gameType, IRemoteServiceCallback<Void> callback);
}
