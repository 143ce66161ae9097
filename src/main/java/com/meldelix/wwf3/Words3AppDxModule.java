/*
 * Dagger module that includes the binding declarations and provides one named, app-wide Gson with
 * both Words3 and shared adapter factories.
 */
package com.meldelix.wwf3;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.meldelix.words2.common.network.WFGsonAdapterFactory;
import com.meldelix.wwf3.network.W3GsonAdapterFactory;

import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

@dagger.Module(includes = { Words3AppDxModule$Declarations.class })
public class Words3AppDxModule
{
  @Provides
  @Singleton
  @Named("w3_autovalue_gson")
  static Gson provideW3AutovalueGson() {
    return new GsonBuilder().registerTypeAdapterFactory(W3GsonAdapterFactory.create()).registerTypeAdapterFactory(WFGsonAdapterFactory.create()).create();
  }
}
