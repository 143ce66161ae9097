/*
 * Dagger Factory that supplies an INotificationManager by calling the static
 * Words2AppDxModule.provideNotificationManager() on each get(). A null return ends in a
 * NullPointerException with the stated message, so callers never receive null.
 */
package com.meldelix.words2;

import com.meldelix.toybox.notifications.INotificationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideNotificationManagerFactory implements Factory<INotificationManager> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideNotificationManagerFactory(Words2AppDxModule module) {
    // This check runs only when the JVM has assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public INotificationManager get() {
    return Preconditions.checkNotNull(
        Words2AppDxModule.provideNotificationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<INotificationManager> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideNotificationManagerFactory(module);
  }
}
