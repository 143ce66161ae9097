/*
 * Supplies BuildInfoSettingsViewHolder instances for dependency injection. get() takes a ViewGroup
 * from the provider, constructs the holder with it, then runs the members injector on the new
 * object before returning it.
 */
package com.meldelix.words2.ui.settings.viewholders;

import android.view.ViewGroup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BuildInfoSettingsViewHolder_Factory implements Factory<BuildInfoSettingsViewHolder> {
  private final MembersInjector<BuildInfoSettingsViewHolder> membersInjector;
  private final Provider<ViewGroup> groupProvider;

  public BuildInfoSettingsViewHolder_Factory(
      MembersInjector<BuildInfoSettingsViewHolder> membersInjector,
      Provider<ViewGroup> groupProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
    // stored as is.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
  }

  @Override
  public BuildInfoSettingsViewHolder get() {
    return MembersInjectors.injectMembers(
        membersInjector, new BuildInfoSettingsViewHolder(groupProvider.get()));
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<BuildInfoSettingsViewHolder> create(
      MembersInjector<BuildInfoSettingsViewHolder> membersInjector,
      Provider<ViewGroup> groupProvider) {
    return new BuildInfoSettingsViewHolder_Factory(membersInjector, groupProvider);
  }
}
