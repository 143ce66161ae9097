/*
 * Dagger members injector that fills the fragment's injected fields from five providers.
 * injectMembers first sets the presenter, lifecycle relay and exception logger through the
 * MvpFragment base class injector, then the adapter and tracking helper through this class's
 * static setters. Each provider's get() is called once per injection, so whether the fragment gets
 * a shared or a fresh object depends on the provider's binding, not on this class. The static
 * setters write the package-visible fields directly, which is why the fragment's @Inject fields
 * are not private.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3FriendsListFragment_MembersInjector implements MembersInjector<W3FriendsListFragment> {
  private final Provider<W3FriendsListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> friendsAdapterProvider;

  private final Provider<Words2ZTrackHelper> zTrackHelperProvider;

  public W3FriendsListFragment_MembersInjector(Provider<W3FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.friendsAdapterProvider = friendsAdapterProvider;
    this.zTrackHelperProvider = zTrackHelperProvider;
  }

  /**
   * Stores the providers without calling them, so nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<W3FriendsListFragment> create(
      Provider<W3FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<Words2ZTrackHelper> zTrackHelperProvider) {
    return new W3FriendsListFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, friendsAdapterProvider, zTrackHelperProvider);
  }

  @Override
  public void injectMembers(W3FriendsListFragment instance) {
    // Base class fields are set first, so mPresenter is in place before this subclass's own
    // fields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMFriendsAdapter(instance, friendsAdapterProvider.get());
    injectMZTrackHelper(instance, zTrackHelperProvider.get());
  }

  public static void injectMFriendsAdapter(W3FriendsListFragment instance,
      RecyclerViewAdapter mFriendsAdapter) {
    instance.friendsAdapter = mFriendsAdapter;
  }

  public static void injectMZTrackHelper(W3FriendsListFragment instance,
      Words2ZTrackHelper mZTrackHelper) {
    instance.zTrackHelper = mZTrackHelper;
  }
}
