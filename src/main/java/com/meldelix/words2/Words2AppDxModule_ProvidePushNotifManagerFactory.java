/*
 * Supplies the PushNotifManager that the module's application returns from getPushNotifManager,
 * rejecting a null result with a NullPointerException rather than passing null on to the object
 * being injected.
 */
package com.meldelix.words2;

import com.meldelix.words2.pushnotification.domain.PushNotifManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvidePushNotifManagerFactory
    implements Factory<PushNotifManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvidePushNotifManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public PushNotifManager get() {
    return Preconditions.checkNotNull(proxyProvidePushNotifManager(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PushNotifManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvidePushNotifManagerFactory(module);
  }

  public static PushNotifManager proxyProvidePushNotifManager(Words2AppDxModule instance) {
    // The application is asked on each call; this factory holds no copy of the manager.
    return instance.application.getPushNotifManager();
  }
}
