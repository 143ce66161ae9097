/*
 * Fills the injectable fields of a W3SectionEntryYourProfile by delegating to the static inject
 * helpers of the base SectionEntryYourProfile. Four providers are stored at construction. Each
 * injectMembers call reads every provider again, so injecting the same view twice can replace the
 * earlier values.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.myprofile.ui.SectionEntryYourProfile_MembersInjector;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SectionEntryYourProfile_MembersInjector implements MembersInjector<W3SectionEntryYourProfile> {
  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<Words2ZLMCManager> zlmcManagerProvider;

  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  /**
   * The providers are kept unresolved, and nothing is read from them until injectMembers runs.
   */
  public W3SectionEntryYourProfile_MembersInjector(
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.zlmcManagerProvider = zlmcManagerProvider;
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<W3SectionEntryYourProfile> create(
      Provider<StoreNavigator> storeNavigatorProvider,
      Provider<Words2ZLMCManager> zlmcManagerProvider,
      Provider<AchievementsManager> achievementsManagerProvider,
      Provider<FacebookManager> facebookManagerProvider) {
    return new W3SectionEntryYourProfile_MembersInjector(storeNavigatorProvider, zlmcManagerProvider, achievementsManagerProvider, facebookManagerProvider);
  }

  /**
   * initWithUser reads achievementsManager, so injection must finish before a user is shown. The
   * four assignments do not depend on one another.
   */
  @Override
  public void injectMembers(W3SectionEntryYourProfile instance) {
    // Each value is taken from its provider at this moment, not when the injector was constructed.
    SectionEntryYourProfile_MembersInjector.injectMStoreNavigator(instance, storeNavigatorProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMZLMCManager(instance, zlmcManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMAchievementsManager(instance, achievementsManagerProvider.get());
    SectionEntryYourProfile_MembersInjector.injectMFacebookManager(instance, facebookManagerProvider.get());
  }
}
