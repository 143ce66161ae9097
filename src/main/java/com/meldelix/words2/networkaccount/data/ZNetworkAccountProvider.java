/*
 * Runs the network-account calls over HTTP. Each method asks the service object held by
 * MeldelixApiBaseProvider for a Retrofit Call, fills its path with the injected route and enqueues
 * it. The Call is wrapped in a WFServiceCallback built around the caller's callback, so requests
 * run asynchronously and nothing is returned directly. getServiceClass supplies the Retrofit
 * interface class to the base provider.
 */
package com.meldelix.words2.networkaccount.data;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.network.MeldelixApiBaseProvider;
import com.meldelix.words2.user.data.User;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;

public class ZNetworkAccountProvider extends MeldelixApiBaseProvider<ZNetworkAccountService> implements NetworkAccountProvider {

  /**
   * Route segment substituted for the network_account_path placeholder in every endpoint of
   * ZNetworkAccountService.
   */
  private final String networkAccountRoute;

  @Inject
  ZNetworkAccountProvider(@Named("dapi_base_url") String baseDapiUrl,
                            @Named("network_account_route") String networkAccountRoute,
                            MeldelixApiConverterFactory converterFactory) {
    super(baseDapiUrl, converterFactory);
    this.networkAccountRoute = networkAccountRoute;
  }

  @Override
  public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
      // Returns at once; the outcome reaches the caller's callback through the WFServiceCallback
      // wrapped around it.
      this.service.getBlockedUsers(this.networkAccountRoute)
                  .enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void blockUsers(List<BlockUsersManager.BlockUserData> usersToBlock, IRemoteServiceCallback<List<Long>> callback) {
      this.service.blockUsers(this.networkAccountRoute, usersToBlock)
                  .enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public void fetchUsersMatchingContacts(List<String> phoneNumberHashes, List<String> emailHashes,
                                         IRemoteServiceCallback<List<User>> callback) {
      // The contacts endpoint takes a single JSON object as its body, so both hash lists are
      // stored under the keys phone_hashes and email_hashes, put in as given.
      Map<String, List<String>> hashes = new HashMap<>();
      hashes.put("phone_hashes", phoneNumberHashes);
      hashes.put("email_hashes", emailHashes);
      this.service.fetchUsersMatchingContacts(this.networkAccountRoute, hashes)
                  .enqueue(new WFServiceCallback<>(callback));
  }

  @Override
  public Class<ZNetworkAccountService> getServiceClass() {
    return ZNetworkAccountService.class;
  }
}
