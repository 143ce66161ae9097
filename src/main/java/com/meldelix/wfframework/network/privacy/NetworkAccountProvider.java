/*
 * Implemented by ZNetworkAccountProvider, which sends both calls to the same
 * networkaccount/blocked_list path and passes the server's id list to the IRemoteServiceCallback.
 */
package com.meldelix.wfframework.network.privacy;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.List;

/**
 * The current account's list of blocked users: reading it, and adding users to it. Both answer
 * with the ids on the list.
 */
public interface NetworkAccountProvider {

    void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback);

    void blockUsers(List<BlockUsersManager.BlockUserData> userData, IRemoteServiceCallback<List<Long>> callback);
}
