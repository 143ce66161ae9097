/*
 * Sets the activity's application field from a Dagger provider. injectMembers fetches a value on
 * each call and hands it to the static injectMApplication. That method writes the field directly,
 * which works because the field is package-private and in the same package.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.Words2Application;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3DictionaryActivity_MembersInjector implements MembersInjector<W3DictionaryActivity> {
  private final Provider<Words2Application> applicationProvider;

  public W3DictionaryActivity_MembersInjector(Provider<Words2Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public static MembersInjector<W3DictionaryActivity> create(Provider<Words2Application> applicationProvider) {
    return new W3DictionaryActivity_MembersInjector(applicationProvider);
  }

  @Override
  public void injectMembers(W3DictionaryActivity instance) {
    // A new get() happens per injection. Whether it returns a shared instance depends on how the
    // provider is scoped.
    injectMApplication(instance, applicationProvider.get());
  }

  public static void injectMApplication(W3DictionaryActivity instance, Words2Application application) {
    instance.application = application;
  }
}
