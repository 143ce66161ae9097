/*
 * Dagger factory that builds a ChatSettingsPresenter from three providers. get asks each provider
 * for a value in constructor order and returns a new presenter on every call, so callers that need
 * one shared presenter must keep the result themselves.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.chat.domain.GetChatNotifToggleUseCase;
import com.meldelix.words2.chat.domain.SetChatNotifToggleUseCase;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatSettingsPresenter_Factory implements Factory<ChatSettingsPresenter> {
  private final Provider<GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider;
  private final Provider<SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider;

  private final Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider;

  public ChatSettingsPresenter_Factory(Provider<GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider,
      Provider<SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    this.getChatNotifToggleUseCaseProvider = getChatNotifToggleUseCaseProvider;
    this.setChatNotifToggleUseCaseProvider = setChatNotifToggleUseCaseProvider;
    this.settingsTaxonomyHelperProvider = settingsTaxonomyHelperProvider;
  }

  /**
   * No caching: two get calls yield two distinct presenters, each wired to whatever the providers
   * return at that moment.
   */
  @Override
  public ChatSettingsPresenter get() {
    return new ChatSettingsPresenter(
        getChatNotifToggleUseCaseProvider.get(),
        setChatNotifToggleUseCaseProvider.get(),
        settingsTaxonomyHelperProvider.get());
  }

  /**
   * Static entry point that only wraps the providers in a new factory; nothing is fetched until
   * get is called.
   */
  public static Factory<ChatSettingsPresenter> create(
      Provider<GetChatNotifToggleUseCase> getChatNotifToggleUseCaseProvider,
      Provider<SetChatNotifToggleUseCase> setChatNotifToggleUseCaseProvider,
      Provider<SettingsTaxonomyHelper> settingsTaxonomyHelperProvider) {
    return new ChatSettingsPresenter_Factory(getChatNotifToggleUseCaseProvider, setChatNotifToggleUseCaseProvider, settingsTaxonomyHelperProvider);
  }
}
