/*
 * Dagger members injector that fills the activity's suggestedWordsManager field. create wraps a
 * Provider, and injectMembers asks that provider for an instance on each call and assigns it
 * through the static helper.
 */
package com.meldelix.words2.suggestedwords.ui;

import com.meldelix.words2.suggestedwords.domain.SuggestedWordsManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXAddWordsActivity_MembersInjector implements MembersInjector<Words2UXAddWordsActivity>
{
  private final Provider<SuggestedWordsManager> suggestedWordsManagerProvider;

  public Words2UXAddWordsActivity_MembersInjector(
      Provider<SuggestedWordsManager> suggestedWordsManagerProvider) {
    this.suggestedWordsManagerProvider = suggestedWordsManagerProvider;
  }

  public static MembersInjector<Words2UXAddWordsActivity> create(
      Provider<SuggestedWordsManager> suggestedWordsManagerProvider) {
    return new Words2UXAddWordsActivity_MembersInjector(suggestedWordsManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXAddWordsActivity instance) {
    injectMSuggestedWordsManager(instance, suggestedWordsManagerProvider.get());
  }

  public static void injectMSuggestedWordsManager(Words2UXAddWordsActivity instance,
      SuggestedWordsManager mSuggestedWordsManager) {
    // Assigns the field directly, which requires the field to be visible to this package.
    instance.suggestedWordsManager = mSuggestedWordsManager;
  }
}
