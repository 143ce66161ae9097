/*
 * Dagger factory for the named Gson: get calls the static provider each time and throws a
 * NullPointerException with the given message if it returns null.
 */
package com.meldelix.wwf3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words3AppDxModule_ProvideW3AutovalueGsonFactory implements Factory<Gson>
{
  private final Words3AppDxModule module;
  
  public Words3AppDxModule_ProvideW3AutovalueGsonFactory(final Words3AppDxModule module) {
    this.module = module;
  }
  
  @Override
  public Gson get() {
    return Preconditions.checkNotNull(Words3AppDxModule.provideW3AutovalueGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  /**
   * Builds a new factory on each call, holding the given module.
   */
  public static Factory<Gson> create(final Words3AppDxModule module) {
    return new Words3AppDxModule_ProvideW3AutovalueGsonFactory(module);
  }
  
  public static Gson proxyProvideW3AutovalueGson(final Words3AppDxModule instance) {
    return Words3AppDxModule.provideW3AutovalueGson();
  }
}
