/*
 * Sets the two @Inject fields of a StoreBannerViewHolder from providers supplied at creation.
 * injectMembers asks each provider once per call and assigns the exception logger first, then the
 * image loader. The static inject methods set a single field directly, which requires the fields
 * to be visible to this class rather than private.
 */
package com.meldelix.words2.store.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoreBannerViewHolder_MembersInjector implements MembersInjector<StoreBannerViewHolder> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<ImageLoaderManager> imageLoaderProvider;

  public StoreBannerViewHolder_MembersInjector(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<StoreBannerViewHolder> create(
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<ImageLoaderManager> imageLoaderProvider) {
    return new StoreBannerViewHolder_MembersInjector(exceptionLoggerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(StoreBannerViewHolder instance) {
    // Providers are queried on every call, so their scoping decides whether different holders
    // share the same logger and loader instances.
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectMExceptionLogger(StoreBannerViewHolder instance, ExceptionLogger mExceptionLogger) {
    instance.mExceptionLogger = mExceptionLogger;
  }

  public static void injectMImageLoader(StoreBannerViewHolder instance, ImageLoaderManager mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }
}
