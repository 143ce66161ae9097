/*
 * Passes blocked-list lookups and block requests straight through to the injected
 * NetworkAccountProvider, so results reach the caller only through the callback it supplies. As a
 * @Singleton it keeps one provider per injection scope.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class NetworkAccountRepository {
  private NetworkAccountProvider provider;

  @Inject
  public NetworkAccountRepository(NetworkAccountProvider provider) {
    this.provider = provider;
  }

  public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback, String userId) {
    this.provider.getBlockedUsers(callback);
  }

  public void blockUsers(List<BlockUsersManager.BlockUserData> usersToBlock, IRemoteServiceCallback<List<Long>> callback, String userId) {
    this.provider.blockUsers(usersToBlock, callback);
  }
}
