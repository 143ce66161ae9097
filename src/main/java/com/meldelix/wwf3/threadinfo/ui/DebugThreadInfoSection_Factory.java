/*
 * Dagger Factory for DebugThreadInfoSection. create() wraps two Providers, and each get() builds a
 * new section from their current values, so this factory never hands out the same section twice.
 * newDebugThreadInfoSection does the same construction from arguments the caller already has.
 */
package com.meldelix.wwf3.threadinfo.ui;

import android.content.Context;

import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenterFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. get() pulls a fresh instance from each provider on every call.
 */
public final class DebugThreadInfoSection_Factory implements Factory<DebugThreadInfoSection> {
  private final Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider;

  private final Provider<Context> contextProvider;

  public DebugThreadInfoSection_Factory(
      Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider,
      Provider<Context> contextProvider) {
    this.textViewPresenterFactoryProvider = textViewPresenterFactoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public final DebugThreadInfoSection get() {
    // The section's constructor is package-private, so only code in this package, such as this
    // factory, can call it.
    return new DebugThreadInfoSection(textViewPresenterFactoryProvider.get(), contextProvider.get());
  }

  public static Factory<DebugThreadInfoSection> create(
      Provider<DebugMenuTextViewPresenterFactory> textViewPresenterFactoryProvider,
      Provider<Context> contextProvider) {
    return new DebugThreadInfoSection_Factory(textViewPresenterFactoryProvider, contextProvider);
  }

  /** Proxies to the constructor of {@link DebugThreadInfoSection}. */
  public static DebugThreadInfoSection newDebugThreadInfoSection(
      DebugMenuTextViewPresenterFactory textViewPresenterFactory, Context context) {
    return new DebugThreadInfoSection(textViewPresenterFactory, context);
  }
}
