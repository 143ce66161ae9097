/*
 * Fills the four @Inject fields of RewardsSummaryFragment for Dagger. The providers are captured
 * once at construction. Each injectMembers call asks every provider for a value and assigns it
 * directly, which works because the fields are package-private and this class is in the same
 * package. The static inject methods make the same assignments one field at a time.
 */
package com.meldelix.wwf3.mysterybox.ui;

import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.rewardssummary.ui.RewardsSummaryDialogNavigatorFactory;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.ui.WatchToEarnRewardsDialogNavigatorFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RewardsSummaryFragment_MembersInjector
    implements MembersInjector<RewardsSummaryFragment> {
  /**
   * get() is called on each injection; whether it hands back a shared instance depends on how that
   * binding is scoped.
   */
  private final Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider;

  private final Provider<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnNavigatorFactoryProvider;

  private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

  private final Provider<WatchToEarnManager> watchToEarnManagerProvider;

  public RewardsSummaryFragment_MembersInjector(
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnNavigatorFactoryProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    this.rewardsSummaryNavigatorFactoryProvider = rewardsSummaryNavigatorFactoryProvider;
    this.watchToEarnNavigatorFactoryProvider = watchToEarnNavigatorFactoryProvider;
    this.taxonomyHelperProvider = taxonomyHelperProvider;
    this.watchToEarnManagerProvider = watchToEarnManagerProvider;
  }

  /**
   * A static factory that does the same as the constructor.
   */
  public static MembersInjector<RewardsSummaryFragment> create(
      Provider<RewardsSummaryDialogNavigatorFactory> rewardsSummaryNavigatorFactoryProvider,
      Provider<WatchToEarnRewardsDialogNavigatorFactory> watchToEarnNavigatorFactoryProvider,
      Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider,
      Provider<WatchToEarnManager> watchToEarnManagerProvider) {
    return new RewardsSummaryFragment_MembersInjector(rewardsSummaryNavigatorFactoryProvider, watchToEarnNavigatorFactoryProvider, taxonomyHelperProvider, watchToEarnManagerProvider);
  }

  @Override
  public void injectMembers(RewardsSummaryFragment instance) {
    // Fields are set in declaration order; none of them reads another, so the order has no effect.
    injectMRewardsSummaryDialogNavigatorFactory(instance, rewardsSummaryNavigatorFactoryProvider.get());
    injectMWatchToEarnRewardsDialogNavigatorFactory(instance, watchToEarnNavigatorFactoryProvider.get());
    injectMMysteryBoxTaxonomyHelper(instance, taxonomyHelperProvider.get());
    injectMWatchToEarnManager(instance, watchToEarnManagerProvider.get());
  }

  public static void injectMRewardsSummaryDialogNavigatorFactory(RewardsSummaryFragment instance,
      RewardsSummaryDialogNavigatorFactory mRewardsSummaryDialogNavigatorFactory) {
    // The value is assigned without a null check, so a null argument leaves the field null.
    instance.rewardsSummaryNavigatorFactory = mRewardsSummaryDialogNavigatorFactory;
  }

  public static void injectMWatchToEarnRewardsDialogNavigatorFactory(
      RewardsSummaryFragment instance,
      WatchToEarnRewardsDialogNavigatorFactory mWatchToEarnRewardsDialogNavigatorFactory) {
    instance.watchToEarnNavigatorFactory = mWatchToEarnRewardsDialogNavigatorFactory;
  }

  public static void injectMMysteryBoxTaxonomyHelper(RewardsSummaryFragment instance,
      MysteryBoxTaxonomyHelper mMysteryBoxTaxonomyHelper) {
    instance.taxonomyHelper = mMysteryBoxTaxonomyHelper;
  }

  public static void injectMWatchToEarnManager(RewardsSummaryFragment instance,
      WatchToEarnManager mWatchToEarnManager) {
    instance.watchToEarnManager = mWatchToEarnManager;
  }
}
