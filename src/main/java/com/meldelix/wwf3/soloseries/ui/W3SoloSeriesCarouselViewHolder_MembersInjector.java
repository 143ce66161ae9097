/*
 * Fills the view holder's image loader field from a provider. injectMembers reads the provider
 * once per call and passes the value to the static setter, which writes the field directly.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesCarouselViewHolder_MembersInjector implements MembersInjector<W3SoloSeriesCarouselViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3SoloSeriesCarouselViewHolder_MembersInjector(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W3SoloSeriesCarouselViewHolder> create(Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W3SoloSeriesCarouselViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(W3SoloSeriesCarouselViewHolder instance) {
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  public static void injectMImageLoaderManager(W3SoloSeriesCarouselViewHolder instance,
      ImageLoaderManager mImageLoaderManager) {
    // This direct write requires mImageLoaderManager to stay non-private and in the same package.
    instance.mImageLoaderManager = mImageLoaderManager;
  }
}
