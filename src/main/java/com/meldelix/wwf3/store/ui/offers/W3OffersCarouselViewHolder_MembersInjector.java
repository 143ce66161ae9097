/*
 * Dagger members injector that fills the mImageLoaderManager field of W3OffersCarouselViewHolder
 * from a provider.
 */
package com.meldelix.wwf3.store.ui.offers;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3OffersCarouselViewHolder_MembersInjector implements MembersInjector<W3OffersCarouselViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W3OffersCarouselViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W3OffersCarouselViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W3OffersCarouselViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  /**
   * Fetches a value from the provider on every injection, so each view holder gets whatever
   * instance that binding yields.
   */
  @Override
  public void injectMembers(W3OffersCarouselViewHolder instance) {
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  /**
   * Writes the package-visible field directly, so a caller that already holds a loader can use it
   * without a provider.
   */
  public static void injectMImageLoaderManager(W3OffersCarouselViewHolder instance,
      ImageLoaderManager mImageLoaderManager) {
    instance.mImageLoaderManager = mImageLoaderManager;
  }
}
