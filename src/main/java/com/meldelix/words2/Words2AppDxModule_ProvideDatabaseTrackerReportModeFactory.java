/*
 * Supplies the fixed Integer 1 for this binding, boxing it on every get() call.
 */
package com.meldelix.words2;

import dagger.internal.Factory;

public final class Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory
    implements Factory<Integer> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public Integer get() {
    // A primitive cannot be null, so no check is done.
    return proxyProvideDatabaseTrackerReportMode(module);
  }

  public static Factory<Integer> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideDatabaseTrackerReportModeFactory(module);
  }

  public static int proxyProvideDatabaseTrackerReportMode(Words2AppDxModule instance) {
    // The same constant comes back whatever module is passed in.
    return 1;
  }
}
