/*
 * Dagger factory that builds ChatMuteStorageService from an application provider and a user-center
 * provider, and resolves both only inside get().
 */
package com.meldelix.words2.chatmute.data;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatMuteStorageService_Factory implements Factory<ChatMuteStorageService> {
  private final Provider<Words2Application> applicationProvider;
  private final Provider<Words2UserCenter> userCenterProvider;

  public ChatMuteStorageService_Factory(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    // Only the providers are kept, so neither the application nor the user center is fetched until
    // an instance is requested.
    this.applicationProvider = applicationProvider;
    this.userCenterProvider = userCenterProvider;
  }

  @Override
  public ChatMuteStorageService get() {
    // Each call creates a new service, and its constructor opens the preferences file from the
    // supplied application.
    return
        new ChatMuteStorageService(applicationProvider.get(), userCenterProvider.get());
  }

  public static Factory<ChatMuteStorageService> create(
      Provider<Words2Application> applicationProvider,
      Provider<Words2UserCenter> userCenterProvider) {
    return new ChatMuteStorageService_Factory(applicationProvider, userCenterProvider);
  }

  /** Proxies {@link ChatMuteStorageService#ChatMuteStorageService(Words2Application, Words2UserCenter)}. */
  public static ChatMuteStorageService newChatMuteStorageService(
      Words2Application application, Words2UserCenter center) {
    // Calls the package-private constructor directly with an application and user center the
    // caller already holds, skipping provider lookup.
    return new ChatMuteStorageService(application, center);
  }
}
