/*
 * Supplies MultiFriendSelectorManager instances to Dagger: the providers given to create or the
 * constructor are kept, and each get call builds a new manager from their current values.
 */
package com.meldelix.words2.ui.mfs;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.appmodel.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MultiFriendSelectorManager_Factory implements Factory<MultiFriendSelectorManager> {
  private final Provider<Words2UserCenter> a;

  private final Provider<ExceptionLogger> b;

  public MultiFriendSelectorManager_Factory(
      Provider<Words2UserCenter> providerOfWords2UserCenter, 
      Provider<ExceptionLogger> providerOfExceptionLogger) {
    // These null checks run only when the JVM has assertions enabled; otherwise a null provider is
    // stored here and fails later inside get.
    assert providerOfWords2UserCenter != null;
    this.a = providerOfWords2UserCenter;
    assert providerOfExceptionLogger != null;
    this.b = providerOfExceptionLogger;
  }

  @Override
  public final MultiFriendSelectorManager get() {
    // Both providers are asked on every call, so whether the user center or the logger is shared
    // depends on the providers' scoping.
    return new MultiFriendSelectorManager(a.get(), b.get());
  }

  public static Factory<MultiFriendSelectorManager> create(
      Provider<Words2UserCenter> providerOfWords2UserCenter, 
      Provider<ExceptionLogger> providerOfExceptionLogger) {  
      return new MultiFriendSelectorManager_Factory(providerOfWords2UserCenter, providerOfExceptionLogger);
  }
}
