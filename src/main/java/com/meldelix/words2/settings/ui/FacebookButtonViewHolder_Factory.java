/*
 * Dagger factory that creates a new FacebookButtonViewHolder on each get call, from the ViewGroup
 * its provider returns at that moment. The provider is stored at construction and resolved only in
 * get.
 */
package com.meldelix.words2.settings.ui;

import android.view.ViewGroup;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookButtonViewHolder_Factory implements Factory<FacebookButtonViewHolder> {
  private final Provider<ViewGroup> viewGroupProvider;

  public FacebookButtonViewHolder_Factory(Provider<ViewGroup> viewGroupProvider) {
    this.viewGroupProvider = viewGroupProvider;
  }

  @Override
  public FacebookButtonViewHolder get() {
    return new FacebookButtonViewHolder(viewGroupProvider.get());
  }

  public static Factory<FacebookButtonViewHolder> create(Provider<ViewGroup> viewGroupProvider) {
    return new FacebookButtonViewHolder_Factory(viewGroupProvider);
  }
}
