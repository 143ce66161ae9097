/*
 * Dagger members injector that fills four package-visible fields of an existing
 * SectionEntryYourProfile. The constructor, or the static create, stores one Provider per
 * dependency. Each injectMembers call asks every provider for a value and passes it to a static
 * setter that writes the matching field directly. The providers are read in a fixed order: store
 * navigator, ZLMC manager, achievements manager, then Facebook manager. The static setters can
 * also be called on their own to replace a single field.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.achievements.domain.AchievementsManager;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.store.ui.StoreNavigator;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SectionEntryYourProfile_MembersInjector implements MembersInjector<SectionEntryYourProfile> {

  private final Provider<StoreNavigator> storeNavigatorProvider;

  private final Provider<Words2ZLMCManager> words2ZLMCManagerProvider;

  private final Provider<AchievementsManager> achievementsManagerProvider;

  private final Provider<FacebookManager> facebookManagerProvider;

  public SectionEntryYourProfile_MembersInjector(Provider<StoreNavigator> storeNavigatorProvider, Provider<Words2ZLMCManager> words2ZLMCManagerProvider, Provider<AchievementsManager> achievementsManagerProvider, Provider<FacebookManager> facebookManagerProvider) {
    this.storeNavigatorProvider = storeNavigatorProvider;
    this.words2ZLMCManagerProvider = words2ZLMCManagerProvider;
    this.achievementsManagerProvider = achievementsManagerProvider;
    this.facebookManagerProvider = facebookManagerProvider;
  }

  public static MembersInjector<SectionEntryYourProfile> create(Provider<StoreNavigator> storeNavigatorProvider, Provider<Words2ZLMCManager> words2ZLMCManagerProvider, Provider<AchievementsManager> achievementsManagerProvider, Provider<FacebookManager> facebookManagerProvider) {
    return new SectionEntryYourProfile_MembersInjector(storeNavigatorProvider, words2ZLMCManagerProvider, achievementsManagerProvider, facebookManagerProvider);
  }

  @Override
  public void injectMembers(SectionEntryYourProfile instance) {
    // get() runs on every injection, so whether two instances share a manager depends on how the
    // provider is scoped, not on this class.
    injectMStoreNavigator(instance, storeNavigatorProvider.get());
    injectMZLMCManager(instance, words2ZLMCManagerProvider.get());
    injectMAchievementsManager(instance, achievementsManagerProvider.get());
    injectMFacebookManager(instance, facebookManagerProvider.get());
  }

  /**
   * Plain field assignment with no null check, so whatever the provider returned, null included,
   * is stored as is.
   */
  public static void injectMStoreNavigator(SectionEntryYourProfile instance, StoreNavigator storeNavigator) {
    instance.storeNavigator = storeNavigator;
  }

  public static void injectMZLMCManager(SectionEntryYourProfile instance, Words2ZLMCManager zlmcManager) {
    instance.zlmcManager = zlmcManager;
  }

  public static void injectMAchievementsManager(SectionEntryYourProfile instance, AchievementsManager achievementsManager) {
    instance.achievementsManager = achievementsManager;
  }

  public static void injectMFacebookManager(SectionEntryYourProfile instance, FacebookManager facebookManager) {
    instance.facebookManager = facebookManager;
  }
}
