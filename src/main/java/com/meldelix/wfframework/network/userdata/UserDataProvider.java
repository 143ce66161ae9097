/*
 * Both calls answer asynchronously with the server's resulting UserData. setUserData sends the
 * given field map, and fetchUserData's flag chooses whether badges are included.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

/**
 * Reads and updates the current user's user data on the game server.
 */
public interface UserDataProvider {

    void fetchUserData(boolean includeBadges, IRemoteServiceCallback<UserData> callback);

    void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback);
}
