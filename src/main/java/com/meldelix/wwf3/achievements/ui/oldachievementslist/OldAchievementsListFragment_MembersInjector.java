/*
 * Sets the fragment's injected fields from six providers. Three of the fields belong to the
 * MvpFragment base and are set through its injector; the other three are this fragment's own and
 * are set by the static helpers below. Every injectMembers call asks each provider for a value
 * again, so whether values are shared depends on the providers supplied. The helpers assign the
 * fragment's fields directly, so those fields must stay non-private.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OldAchievementsListFragment_MembersInjector implements MembersInjector<OldAchievementsListFragment> {
  private final Provider<OldAchievementsListPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  /**
   * This provider yields a boxed Integer that injectMembers unboxes; a null from it would throw
   * NullPointerException there.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<ViewLifecycleListener> viewLifecycleListenerProvider;

  public OldAchievementsListFragment_MembersInjector(
      Provider<OldAchievementsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.adapterProvider = adapterProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.viewLifecycleListenerProvider = viewLifecycleListenerProvider;
  }

  /**
   * create does the same job as the constructor; its argument order must match the constructor's
   * for each provider to reach the right field.
   */
  public static MembersInjector<OldAchievementsListFragment> create(
      Provider<OldAchievementsListPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<Integer> spanSizeProvider,
      Provider<ViewLifecycleListener> viewLifecycleListenerProvider) {
    return new OldAchievementsListFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        adapterProvider,
        spanSizeProvider,
        viewLifecycleListenerProvider);
  }

  @Override
  public void injectMembers(OldAchievementsListFragment instance) {
    // The base-class fields are set first (presenter, view lifecycle relay, exception logger),
    // then this fragment's own. The fragment reads none of them until inject returns in
    // onCreateView.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMAdapter(instance, adapterProvider.get());
    // intValue unboxes the value, so a missing span size fails here instead of leaving spanSize at
    // zero.
    injectMSpanSize(instance, spanSizeProvider.get().intValue());
    injectMViewLifecycleListener(instance, viewLifecycleListenerProvider.get());
  }

  /**
   * Being static, this lets a caller that holds a fragment set one field without building the
   * whole injector.
   */
  public static void injectMAdapter(OldAchievementsListFragment instance, RecyclerViewAdapter adapter) {
    instance.adapter = adapter;
  }

  public static void injectMSpanSize(OldAchievementsListFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }

  public static void injectMViewLifecycleListener(OldAchievementsListFragment instance, ViewLifecycleListener viewLifecycleListener) {
    instance.viewLifecycleListener = viewLifecycleListener;
  }
}
