/*
 * Fills the three injectable fields of a notification request from providers. injectMembers takes
 * one instance from each provider and writes it into the matching package-visible field. The
 * static create method and the constructor only store the providers. Each static inject method
 * sets one field, so it can also be called on its own.
 */
package com.meldelix.wwf3.wordslive.domain.messages.requests;

import com.google.gson.Gson;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;
import com.meldelix.wwf3.wordslive.domain.WordsLiveManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WordsLiveMessageRequestNotification_MembersInjector implements MembersInjector<WordsLiveMessageRequestNotification> {
  private final Provider<WordsLiveManager> wordsLiveManagerProvider;

  private final Provider<ServerTimeProvider> serverTimeProviderProvider;

  private final Provider<Gson> gsonProvider;

  public WordsLiveMessageRequestNotification_MembersInjector(
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<Gson> gsonProvider) {
    this.wordsLiveManagerProvider = wordsLiveManagerProvider;
    this.serverTimeProviderProvider = serverTimeProviderProvider;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<WordsLiveMessageRequestNotification> create(
      Provider<WordsLiveManager> wordsLiveManagerProvider,
      Provider<ServerTimeProvider> serverTimeProviderProvider, Provider<Gson> gsonProvider) {
    return new WordsLiveMessageRequestNotification_MembersInjector(wordsLiveManagerProvider, serverTimeProviderProvider, gsonProvider);
  }

  @Override
  public void injectMembers(WordsLiveMessageRequestNotification instance) {
    // Each provider is queried at injection time, so the request receives whatever instance the
    // provider returns at that moment; until this runs, the fields hold null.
    injectMWordsLiveManager(instance, wordsLiveManagerProvider.get());
    injectMServerTimeProvider(instance, serverTimeProviderProvider.get());
    injectMGson(instance, gsonProvider.get());
  }

  public static void injectMWordsLiveManager(WordsLiveMessageRequestNotification instance,
      WordsLiveManager mWordsLiveManager) {
    instance.wordsLiveManager = mWordsLiveManager;
  }

  public static void injectMServerTimeProvider(WordsLiveMessageRequestNotification instance,
      ServerTimeProvider mServerTimeProvider) {
    instance.serverTimeProvider = mServerTimeProvider;
  }

  public static void injectMGson(WordsLiveMessageRequestNotification instance, Gson mGson) {
    instance.gson = mGson;
  }
}
