package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.user.data.User;

import java.util.List;

public interface NetworkAccountProvider {
  /**
   * Delivers the blocked user ids to the callback as a list of longs.
   */
  void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);

  /**
   * Adds the users to the blocked list; the whole list after the block goes to the callback.
   */
  void blockUsers(List<BlockUsersManager.BlockUserData> usersToBlock, IRemoteServiceCallback<List<Long>> callback);

  /**
   * Sends the hashed phone numbers and emails of the device's contacts; the players they match go
   * to the callback.
   */
  void fetchUsersMatchingContacts(List<String> phoneNumberHashes, List<String> emailHashes,
                                  IRemoteServiceCallback<List<User>> callback);
}
