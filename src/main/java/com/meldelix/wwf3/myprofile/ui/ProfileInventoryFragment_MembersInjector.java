/*
 * Injects a ProfileInventoryFragment's fields from five providers. The first three fill fields
 * inherited from MvpFragment through that class's own static injectors, and the last two set the
 * fragment's adapter and spanSize directly. Each provider is asked once per injectMembers call, so
 * any reuse across calls depends on how those providers are scoped. The static injectMAdapter and
 * injectMSpanSize helpers set the same two fields without a full injection pass.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInventoryFragment_MembersInjector implements MembersInjector<ProfileInventoryFragment> {
  private final Provider<ProfileInventoryPresenter> presenterProvider;
  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private final Provider<ExceptionLogger> exceptionLoggerProvider;
  private final Provider<RecyclerViewAdapter> adapterProvider;
  private final Provider<Integer> spanSizeProvider;

  public ProfileInventoryFragment_MembersInjector(Provider<ProfileInventoryPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
  }

  public static MembersInjector<ProfileInventoryFragment> create(Provider<ProfileInventoryPresenter> presenterProvider, Provider<ViewLifecycleRelay> viewLifecycleRelayProvider, Provider<ExceptionLogger> exceptionLoggerProvider, Provider<RecyclerViewAdapter> adapterProvider, Provider<Integer> spanSizeProvider) {
    return new ProfileInventoryFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, adapterProvider, spanSizeProvider);
  }

  @Override
  public void injectMembers(ProfileInventoryFragment instance) {
    // Fields inherited from MvpFragment are filled first, in presenter, lifecycle relay and
    // exception logger order, then the fragment's own two fields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    // The Integer from the provider is unboxed when passed as int, so a null from spanSizeProvider
    // would throw a NullPointerException here.
    injectMSpanSize(instance, spanSizeProvider.get());
  }

  public static void injectMAdapter(ProfileInventoryFragment instance, RecyclerViewAdapter adapter) {
    // Writes the field directly, which works because this class shares the fragment's package and
    // the field has package access.
    instance.adapter = adapter;
  }

  public static void injectMSpanSize(ProfileInventoryFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }
}
