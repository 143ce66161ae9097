/*
 * Dagger factory for SmsInviteManager: get() calls the static
 * Words2AppDxModule.provideSmsInviteManager on each request with no caching here, and a null
 * result makes Preconditions.checkNotNull throw a NullPointerException with the given message.
 */
package com.meldelix.words2;

import com.meldelix.words2.ui.smsinvite.SmsInviteManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideSmsInviteManagerFactory implements Factory<SmsInviteManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideSmsInviteManagerFactory(Words2AppDxModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public final SmsInviteManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideSmsInviteManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SmsInviteManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideSmsInviteManagerFactory(module);
  }
}
