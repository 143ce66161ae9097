/*
 * Fills EventViewHolder's two injected fields from providers, resolving one value from each
 * provider per injectMembers call. The static setters write the fields directly from another class
 * in the same package, so those fields in EventViewHolder must not be made private.
 */
package com.meldelix.words2.eventchallenge.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EventViewHolder_MembersInjector implements MembersInjector<EventViewHolder> {
  private final Provider<ExceptionLogger> exceptionLogger;

  private final Provider<ImageLoaderManager> imageLoader;

  public EventViewHolder_MembersInjector(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    this.exceptionLogger = exceptionLoggerProvider;
    this.imageLoader = imageLoaderProvider;
  }

  public static MembersInjector<EventViewHolder> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    return new EventViewHolder_MembersInjector(exceptionLoggerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(EventViewHolder instance) {
    // The logger is assigned before the image loader, and both providers are resolved again on
    // every injection.
    injectMExceptionLogger(instance, exceptionLogger.get());
    injectMImageLoader(instance, imageLoader.get());
  }

  /**
   * Static so a single field can be set without running the whole injection.
   */
  public static void injectMExceptionLogger(EventViewHolder instance,
      ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMImageLoader(EventViewHolder instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
