/*
 * Sets StoreActivity's two injected fields from providers. injectMembers fetches one
 * Words2Application and one FragmentManager and assigns them directly to the package-visible
 * fields through the static inject methods. Those static methods also let a caller assign a value
 * without a provider.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreActivity_MembersInjector implements MembersInjector<StoreActivity> {
  private final Provider<Words2Application> applicationProvider;

  private final Provider<FragmentManager> fragmentManagerProvider;

  public StoreActivity_MembersInjector(Provider<Words2Application> applicationProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<StoreActivity> create(
      Provider<Words2Application> applicationProvider,
      Provider<FragmentManager> fragmentManagerProvider) {
    return new StoreActivity_MembersInjector(applicationProvider, fragmentManagerProvider);
  }

  @Override
  public void injectMembers(StoreActivity instance) {
    // The values are fetched when injection runs, so each activity gets whatever the providers
    // return at that moment.
    injectMApplication(instance, applicationProvider.get());
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectMApplication(StoreActivity instance, Words2Application application) {
    instance.application = application;
  }

  public static void injectMFragmentManager(StoreActivity instance,
      FragmentManager fragmentManager) {
    instance.fragmentManager = fragmentManager;
  }
}
