/*
 * Exposes ChatDxModuleV2.provideChatFragmentView as a Dagger Factory, asking the module for the
 * view each time get is called.
 */
package com.meldelix.words2.chat;

import com.meldelix.words2.chat.ui.NewChatFragmentView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModuleV2_ProvideChatFragmentViewFactory
    implements Factory<NewChatFragmentView> {
  private final ChatDxModuleV2 module;

  public ChatDxModuleV2_ProvideChatFragmentViewFactory(ChatDxModuleV2 module) {
    this.module = module;
  }

  @Override
  public NewChatFragmentView get() {
    // A null from the module fails here with this message instead of reaching the class being
    // injected.
    return Preconditions.checkNotNull(
        module.provideChatFragmentView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewChatFragmentView> create(ChatDxModuleV2 module) {
    return new ChatDxModuleV2_ProvideChatFragmentViewFactory(module);
  }
}
