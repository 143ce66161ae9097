package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;

import java.util.List;

public interface NetworkAccountProvider {
  /**
   * Delivers the blocked user ids to the callback as a list of longs.
   */
  void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);
}
