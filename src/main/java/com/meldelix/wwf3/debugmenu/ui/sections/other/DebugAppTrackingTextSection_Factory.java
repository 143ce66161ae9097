/*
 * Dagger factory for DebugAppTrackingTextSection that keeps a Words2Application provider. get()
 * passes the current application to a new section on each call. The static methods build a factory
 * or a section directly.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words2.Words2Application;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DebugAppTrackingTextSection_Factory
    implements Factory<DebugAppTrackingTextSection> {
  private final Provider<Words2Application> applicationProvider;

  public DebugAppTrackingTextSection_Factory(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public final DebugAppTrackingTextSection get() {
    // Each call rescans the installed applications, because the section builds its list in its
    // constructor.
    return new DebugAppTrackingTextSection(applicationProvider.get());
  }

  public static Factory<DebugAppTrackingTextSection> create(
      Provider<Words2Application> applicationProvider) {
    return new DebugAppTrackingTextSection_Factory(applicationProvider);
  }

  /** Proxies to the constructor of {@link DebugAppTrackingTextSection}. */
  public static DebugAppTrackingTextSection newDebugAppTrackingTextSection(
      Words2Application application) {
    return new DebugAppTrackingTextSection(application);
  }
}
