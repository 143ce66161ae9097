/*
 * Supplies a MemoryLeakMonitor by calling the module's provideMemoryLeakWatcher directly, with a
 * null check that throws a NullPointerException instead of returning null.
 */
package com.meldelix.words2;

import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideMemoryLeakWatcherFactory
    implements Factory<MemoryLeakMonitor> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideMemoryLeakWatcherFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public MemoryLeakMonitor get() {
    // Unlike most of these factories there is no static helper; the module instance method is
    // called on each get().
    return Preconditions.checkNotNull(module.provideMemoryLeakWatcher(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MemoryLeakMonitor> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideMemoryLeakWatcherFactory(module);
  }
}
