/*
 * Dagger factory that builds a TutorialHeaderPresenter with its no-argument constructor, then runs
 * the supplied members injector on it before returning it. Each get call therefore yields a new,
 * injected instance.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TutorialHeaderPresenter_Factory implements Factory<TutorialHeaderPresenter> {
  private final MembersInjector<TutorialHeaderPresenter> membersInjector;

  public TutorialHeaderPresenter_Factory(MembersInjector<TutorialHeaderPresenter> membersInjector) {
    // These null checks only run when assertions are enabled in the JVM.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public final TutorialHeaderPresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new TutorialHeaderPresenter());
  }

  /**
   * Static creation route that is equivalent to calling the constructor.
   */
  public static Factory<TutorialHeaderPresenter> create(
      MembersInjector<TutorialHeaderPresenter> membersInjector) {
    return new TutorialHeaderPresenter_Factory(membersInjector);
  }
}
