/*
 * Dagger members injector that fills the polaroid view's two @Inject fields, the image loader and
 * the exception logger, from providers handed in at creation. injectMembers asks each provider for
 * a value and writes it straight into the field; the static helpers let a caller assign either
 * field from a value it already holds.
 */
package com.meldelix.wwf3.memories.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MemoriesPolaroidView_MembersInjector implements MembersInjector<MemoriesPolaroidView> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public MemoriesPolaroidView_MembersInjector(Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  public static MembersInjector<MemoriesPolaroidView> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    return new MemoriesPolaroidView_MembersInjector(imageLoaderManagerProvider, exceptionLoggerProvider);
  }

  @Override
  public void injectMembers(MemoriesPolaroidView instance) {
    // Each call asks both providers again, so each injection gets whatever instance the providers
    // return then.
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  public static void injectMImageLoaderManager(MemoriesPolaroidView instance,
      ImageLoaderManager imageLoaderManager) {
    instance.imageLoaderManager = imageLoaderManager;
  }

  public static void injectMExceptionLogger(MemoriesPolaroidView instance,
      ExceptionLogger exceptionLogger) {
    instance.exceptionLogger = exceptionLogger;
  }
}
