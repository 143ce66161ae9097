/*
 * Builds a LocalStorage from six injected providers, asking every provider for its value and
 * constructing a new LocalStorage on each get(). The static create method only wraps the
 * constructor.
 */
package com.meldelix.wfframework.localstorage;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalStorage_Factory implements Factory<LocalStorage> {
  private final Provider<Context> contextProvider;
  private final Provider<String> arg0Provider;
  private final Provider<String> arg1Provider;
  private final Provider<Integer> arg2Provider;
  private final Provider<Integer> arg3Provider;
  private final Provider<Boolean> arg4Provider;

  public LocalStorage_Factory(
      Provider<Context> contextProvider, 
      Provider<String> arg0Provider, 
      Provider<String> arg1Provider, 
      Provider<Integer> arg2Provider, 
      Provider<Integer> arg3Provider, 
      Provider<Boolean> arg4Provider) {  
    // These null checks only run when assertions are enabled; otherwise a null provider is stored
    // and fails with a NullPointerException in get().
    assert contextProvider != null;
    this.contextProvider = contextProvider;    
    assert arg0Provider != null;
    this.arg0Provider = arg0Provider;    
    assert arg1Provider != null;
    this.arg1Provider = arg1Provider;    
    assert arg2Provider != null;
    this.arg2Provider = arg2Provider;    
    assert arg3Provider != null;
    this.arg3Provider = arg3Provider;    
    assert arg4Provider != null;
    this.arg4Provider = arg4Provider;  
  }

  @Override
  public LocalStorage get() {    
    // The values are passed in the LocalStorage constructor's parameter order: the context, two
    // strings, two integers and a boolean.
    return new LocalStorage(
        contextProvider.get(), 
        arg0Provider.get(), 
        arg1Provider.get(), 
        arg2Provider.get(), 
        arg3Provider.get(), 
        arg4Provider.get());
  }

  public static Factory<LocalStorage> create(
      Provider<Context> contextProvider, 
      Provider<String> arg0Provider, 
      Provider<String> arg1Provider, 
      Provider<Integer> arg2Provider, 
      Provider<Integer> arg3Provider, 
      Provider<Boolean> arg4Provider) {  
    return new LocalStorage_Factory(
          contextProvider, 
          arg0Provider, 
          arg1Provider, 
          arg2Provider, 
          arg3Provider, 
          arg4Provider);
  }
}
