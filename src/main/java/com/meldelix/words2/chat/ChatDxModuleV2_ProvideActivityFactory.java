/*
 * Exposes ChatDxModuleV2.provideActivity as a Dagger Factory, asking the module for the activity
 * each time get is called.
 */
package com.meldelix.words2.chat;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatDxModuleV2_ProvideActivityFactory
    implements Factory<Words2UXBaseActivity> {
  private final ChatDxModuleV2 module;

  public ChatDxModuleV2_ProvideActivityFactory(ChatDxModuleV2 module) {
    this.module = module;
  }

  @Override
  public Words2UXBaseActivity get() {
    // A null from the module fails here with this message instead of reaching the class being
    // injected.
    return Preconditions.checkNotNull(
        module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Words2UXBaseActivity> create(ChatDxModuleV2 module) {
    return new ChatDxModuleV2_ProvideActivityFactory(module);
  }
}
