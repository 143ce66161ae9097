/*
 * Declares the Retrofit endpoints for the network account. Every path starts with the route passed
 * as network_account_path, and each method returns a Call that does nothing until it is enqueued
 * or executed.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.user.data.User;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface ZNetworkAccountService {

  @GET("{network_account_path}/blocked_list")
  Call<List<Long>> getBlockedUsers(@Path("network_account_path") String networkAccountPath);

  /**
   * Same path as the GET above; here the body is the list of users to block, and the response is
   * the blocked list that results.
   */
  @POST("{network_account_path}/blocked_list")
  Call<List<Long>> blockUsers(@Path("network_account_path") String networkAccountPath,
                              @Body List<BlockUsersManager.BlockUserData> usersToBlock);

  @POST("{network_account_path}/contacts_match")
  Call<List<User>> fetchUsersMatchingContacts(@Path("network_account_path") String networkAccountPath,
                                              @Body Map<String, List<String>> hashes);
}
