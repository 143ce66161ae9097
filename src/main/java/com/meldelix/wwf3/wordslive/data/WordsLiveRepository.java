/*
 * Single entry point the Words Live code uses for both local state and network access. The
 * referral flag, per-key device data and the scheduled-notification JSON all go to the storage
 * service, while manifest fetches go to the request provider. It holds no state beyond these two
 * injected collaborators, so every persistence rule lives in the storage service.
 */
package com.meldelix.wwf3.wordslive.data;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit2.Response;

import rx.Single;

@Singleton
public class WordsLiveRepository {
  private final WordsLiveStorageService storageService;
  private final WordsLiveRequestProvider requestProvider;

  @Inject
  public WordsLiveRepository(
      WordsLiveStorageService storageService, WordsLiveRequestProvider requestProvider) {
    this.storageService = storageService;
    this.requestProvider = requestProvider;
  }

  public void setUserReferred() {
    this.storageService.setReferred();
  }

  public boolean isUserReferred() {
    return this.storageService.isReferred();
  }

  public String getDeviceData(String key) {
    return this.storageService.getDeviceData(key);
  }

  public void updateDeviceData(String key, String data) {
    this.storageService.updateDeviceData(key, data);
  }

  /**
   * levelId is passed unchanged as the first argument of the request provider's call.
   */
  public Single<Response<WordsLiveManifestGameData>> getWordsLiveManifestData(String levelId) {
    return this.requestProvider.getWordsLiveManifestData(levelId);
  }

  public void setScheduledNotifications(String notificationsAsJson) {
    this.storageService.setScheduledNotifications(notificationsAsJson);
  }

  public String getScheduledNotifications() {
    return this.storageService.getScheduledNotifications();
  }
}
