/*
 * Dagger members injector for Words2UXWebviewActivity. It keeps a FragmentManager provider, and
 * each injectMembers call takes one instance from that provider and assigns it to the activity's
 * package-visible fragmentManager field.
 */
package com.meldelix.words2.webview.ui;

import com.meldelix.words2.FragmentManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXWebviewActivity_MembersInjector implements MembersInjector<Words2UXWebviewActivity> {
  private final Provider<FragmentManager> fragmentManagerProvider;

  public Words2UXWebviewActivity_MembersInjector(
      Provider<FragmentManager> fragmentManagerProvider) {
    this.fragmentManagerProvider = fragmentManagerProvider;
  }

  public static MembersInjector<Words2UXWebviewActivity> create(
      Provider<FragmentManager> fragmentManagerProvider) {
    return new Words2UXWebviewActivity_MembersInjector(fragmentManagerProvider);
  }

  @Override
  public void injectMembers(Words2UXWebviewActivity instance) {
    // get() is called once per injection. Whether repeated calls return the same manager depends
    // on how the provider's binding is scoped.
    injectMFragmentManager(instance, fragmentManagerProvider.get());
  }

  public static void injectMFragmentManager(Words2UXWebviewActivity instance,
      FragmentManager mFragmentManager) {
    instance.fragmentManager = mFragmentManager;
  }
}
