/*
 * Domain-layer entry point for blocking. Both methods hand their arguments unchanged to the
 * singleton NetworkAccountRepository, which passes them on to the provider, so no work happens
 * here and the outcome is delivered only through the callback.
 */
package com.meldelix.words2.networkaccount.domain;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.networkaccount.data.NetworkAccountRepository;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountManager {

    private NetworkAccountRepository repository;

    @Inject
    public NetworkAccountManager(NetworkAccountRepository repository) {
        this.repository = repository;
    }


    /**
     * Returns at once; the blocked user ids arrive later, through the callback, as a List of Long.
     */
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback, String userId) {
        this.repository.getBlockedUsers(callback, userId);
    }

    /**
     * Forwards unchanged to the repository; the blocked list after the block arrives only through
     * the callback.
     */
    public void blockUsers(List<BlockUsersManager.BlockUserData> usersToBlock, IRemoteServiceCallback<List<Long>> callback, String userId) {
        this.repository.blockUsers(usersToBlock, callback, userId);
    }
}
