/*
 * Fills the injected fields of W2FriendsListFragment from Dagger providers. The constructor, or
 * create, stores seven providers. injectMembers then asks each provider for a value in turn: it
 * first sets the presenter, the lifecycle relay and the exception logger through the base
 * fragment's injector, then the three tab adapters and the tablet flag through this class's static
 * setters. Every injectMembers call fetches values again, so whether instances are shared depends
 * on the provider bindings.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2FriendsListFragment_MembersInjector implements MembersInjector<W2FriendsListFragment> {
  /**
   * Providers are kept rather than values, so each injection fetches its values at that moment.
   */
  private final Provider<W2FriendsListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> friendsAdapterProvider;

  private final Provider<RecyclerViewAdapter> inviteAdapterProvider;

  private final Provider<RecyclerViewAdapter> smsInviteAdapterProvider;

  /**
   * The value is a boxed Boolean; a provider returning null would throw when it is unboxed for
   * injectMIsTablet.
   */
  private final Provider<Boolean> isTabletProvider;

  public W2FriendsListFragment_MembersInjector(
      Provider<W2FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<RecyclerViewAdapter> inviteAdapterProvider,
      Provider<RecyclerViewAdapter> smsInviteAdapterProvider,
      Provider<Boolean> isTabletProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.friendsAdapterProvider = friendsAdapterProvider;
    this.inviteAdapterProvider = inviteAdapterProvider;
    this.smsInviteAdapterProvider = smsInviteAdapterProvider;
    this.isTabletProvider = isTabletProvider;
  }

  public static MembersInjector<W2FriendsListFragment> create(
      Provider<W2FriendsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> friendsAdapterProvider,
      Provider<RecyclerViewAdapter> inviteAdapterProvider,
      Provider<RecyclerViewAdapter> smsInviteAdapterProvider,
      Provider<Boolean> isTabletProvider) {
    return new W2FriendsListFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        friendsAdapterProvider,
        inviteAdapterProvider,
        smsInviteAdapterProvider,
        isTabletProvider);
  }

  @Override
  public void injectMembers(W2FriendsListFragment instance) {
    // Base-class fields are set before the fragment's own fields, in the same order as the
    // constructor's parameters.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMFriendsAdapter(instance, friendsAdapterProvider.get());
    injectMInviteAdapter(instance, inviteAdapterProvider.get());
    injectMSMSInviteAdapter(instance, smsInviteAdapterProvider.get());
    injectMIsTablet(instance, isTabletProvider.get());
  }

  /**
   * These setters can assign the fields directly because the fields are package-visible and this
   * class shares the fragment's package.
   */
  public static void injectMFriendsAdapter(
      W2FriendsListFragment instance, RecyclerViewAdapter friendsAdapter) {
    instance.friendsAdapter = friendsAdapter;
  }

  public static void injectMInviteAdapter(
      W2FriendsListFragment instance, RecyclerViewAdapter inviteAdapter) {
    instance.inviteAdapter = inviteAdapter;
  }

  public static void injectMSMSInviteAdapter(
      W2FriendsListFragment instance, RecyclerViewAdapter smsInviteAdapter) {
    instance.smsInviteAdapter = smsInviteAdapter;
  }

  /**
   * Takes a primitive, so the provider's Boolean is unboxed at the call in injectMembers.
   */
  public static void injectMIsTablet(W2FriendsListFragment instance, boolean isTablet) {
    instance.isTablet = isTablet;
  }
}
