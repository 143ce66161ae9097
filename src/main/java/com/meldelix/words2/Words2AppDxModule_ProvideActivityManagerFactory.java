/*
 * Supplies the ActivityManager held by the module's application, rejecting a null result with a
 * NullPointerException instead of handing null to the object that asked for it.
 */
package com.meldelix.words2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideActivityManagerFactory
    implements Factory<ActivityManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideActivityManagerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ActivityManager get() {
    // Runs the lookup on each call; checkNotNull throws with this message if the application
    // returns null.
    return Preconditions.checkNotNull(proxyProvideActivityManager(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivityManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideActivityManagerFactory(module);
  }

  public static ActivityManager proxyProvideActivityManager(Words2AppDxModule instance) {
    return instance.application.getActivityManager();
  }
}
