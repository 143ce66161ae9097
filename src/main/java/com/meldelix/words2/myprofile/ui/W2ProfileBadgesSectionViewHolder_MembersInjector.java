/*
 * A Dagger MembersInjector that fills the view holder's single @Inject field. On each call,
 * injectMembers takes one ImageLoaderManager from its provider and assigns it through the static
 * injectMImageLoaderManager. The view holder needs this to have run before it loads any image.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.imageloader.ImageLoaderManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2ProfileBadgesSectionViewHolder_MembersInjector
    implements MembersInjector<W2ProfileBadgesSectionViewHolder> {
  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  public W2ProfileBadgesSectionViewHolder_MembersInjector(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
  }

  public static MembersInjector<W2ProfileBadgesSectionViewHolder> create(
      Provider<ImageLoaderManager> imageLoaderManagerProvider) {
    return new W2ProfileBadgesSectionViewHolder_MembersInjector(imageLoaderManagerProvider);
  }

  @Override
  public void injectMembers(W2ProfileBadgesSectionViewHolder instance) {
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
  }

  public static void injectMImageLoaderManager(
      W2ProfileBadgesSectionViewHolder instance, ImageLoaderManager mImageLoaderManager) {
    // A direct field write is possible because the field is package-private and this class is in
    // the same package.
    instance.mImageLoaderManager = mImageLoaderManager;
  }
}
