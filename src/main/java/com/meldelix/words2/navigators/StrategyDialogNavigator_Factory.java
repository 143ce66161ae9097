/*
 * Builds a StrategyDialogNavigator on each get() call from the activity and a Words2ZTrackHelper,
 * both drawn from providers, then runs the members injector on it. The tracking helper comes in as
 * a constructor argument, so whichever helper the provider binds is the one the navigator uses.
 */
package com.meldelix.words2.navigators;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StrategyDialogNavigator_Factory implements Factory<StrategyDialogNavigator> {
  private final MembersInjector<StrategyDialogNavigator> membersInjector;
  private final Provider<Words2UXBaseActivity> activityProvider;
  private final Provider<Words2ZTrackHelper> trackHelperProvider;

  public StrategyDialogNavigator_Factory(
      MembersInjector<StrategyDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    // The checks run only with assertions enabled; without them, nulls are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert trackHelperProvider != null;
    this.trackHelperProvider = trackHelperProvider;
  }

  @Override
  public StrategyDialogNavigator get() {
    // Provider order matters: the activity comes first and the tracking helper second, matching
    // the constructor's parameters.
    return MembersInjectors.injectMembers(
        membersInjector,
        new StrategyDialogNavigator(activityProvider.get(), trackHelperProvider.get()));
  }

  public static Factory<StrategyDialogNavigator> create(
      MembersInjector<StrategyDialogNavigator> membersInjector,
      Provider<Words2UXBaseActivity> activityProvider,
      Provider<Words2ZTrackHelper> trackHelperProvider) {
    return new StrategyDialogNavigator_Factory(membersInjector, activityProvider, trackHelperProvider);
  }
}
