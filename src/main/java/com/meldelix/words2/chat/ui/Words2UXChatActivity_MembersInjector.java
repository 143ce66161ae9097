package com.meldelix.words2.chat.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.chat.data.ChatV2EOSConfig;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the five injected fields of Words2UXChatActivity from their providers. The fields are
 * package-private so these static setters can assign them directly.
 */
public final class Words2UXChatActivity_MembersInjector
        implements MembersInjector<Words2UXChatActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;
  private final Provider<IChatCenter> chatCenterProvider;
  private final Provider<ChatV2EOSConfig> chatV2EOSConfigProvider;
  private final Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider;
  private final Provider<RNHelper> rnHelperProvider;

  public Words2UXChatActivity_MembersInjector(Provider<FragmentManager> fragmentManagerProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<ChatV2EOSConfig> chatV2EOSConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNHelper> rnHelperProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
    this.chatCenterProvider = chatCenterProvider;
    this.chatV2EOSConfigProvider = chatV2EOSConfigProvider;
    this.reactNativeEOSConfigProvider = reactNativeEOSConfigProvider;
    this.rnHelperProvider = rnHelperProvider;
  }

  public static MembersInjector<Words2UXChatActivity> create(
      Provider<FragmentManager> fragmentManagerProvider,
      Provider<IChatCenter> chatCenterProvider,
      Provider<ChatV2EOSConfig> chatV2EOSConfigProvider,
      Provider<ReactNativeEOSConfig> reactNativeEOSConfigProvider, Provider<RNHelper> rnHelperProvider) {
    return new Words2UXChatActivity_MembersInjector(fragmentManagerProvider, chatCenterProvider,
        chatV2EOSConfigProvider, reactNativeEOSConfigProvider, rnHelperProvider);
  }

  /**
   * Calls each provider once per injection. The activity triggers this from createChat, after
   * super.onCreate, so the fields are null before then.
   */
  @Override
  public void injectMembers(Words2UXChatActivity instance) {
    injectMFragmentManager(instance, fragmentManagerProvider.get());
    injectMChatCenter(instance, chatCenterProvider.get());
    injectMChatV2EOSConfig(instance, chatV2EOSConfigProvider.get());
    injectMReactNativeEOSConfig(instance, reactNativeEOSConfigProvider.get());
    injectMRNHelper(instance, rnHelperProvider.get());
  }

  /**
   * Also usable on its own to set a single field, for example to supply a replacement fragment
   * manager.
   */
  public static void injectMFragmentManager(Words2UXChatActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }

  public static void injectMChatCenter(Words2UXChatActivity instance,
      IChatCenter chatCenter) {
    instance.chatCenter = chatCenter;
  }

  public static void injectMChatV2EOSConfig(Words2UXChatActivity instance,
      ChatV2EOSConfig chatV2EOSConfig) {
    instance.chatV2EOSConfig = chatV2EOSConfig;
  }

  public static void injectMReactNativeEOSConfig(Words2UXChatActivity instance,
      ReactNativeEOSConfig reactNativeEOSConfig) {
    instance.reactNativeEOSConfig = reactNativeEOSConfig;
  }

  public static void injectMRNHelper(Words2UXChatActivity instance,
      RNHelper rnHelper) {
    instance.rnHelper = rnHelper;
  }
}
