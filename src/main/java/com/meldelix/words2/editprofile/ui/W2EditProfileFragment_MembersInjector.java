/*
 * Fills the injected fields of a W2EditProfileFragment from four providers. injectMembers sets the
 * three fields inherited from MvpFragment (presenter, view lifecycle relay and exception logger)
 * through MvpFragment's own static injectors, then sets this fragment's adapter field. Every
 * provider is resolved on each injectMembers call, so injecting twice replaces all four fields.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2EditProfileFragment_MembersInjector implements MembersInjector<W2EditProfileFragment> {
  /**
   * The presenter provider is typed to the EditProfileFragmentPresenter interface, so whichever
   * implementation the component binds to it is what mPresenter receives.
   */
  private final Provider<EditProfileFragmentPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public W2EditProfileFragment_MembersInjector(
      Provider<EditProfileFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<W2EditProfileFragment> create(
      Provider<EditProfileFragmentPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W2EditProfileFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        recyclerViewAdapterProvider);
  }

  @Override
  public void injectMembers(W2EditProfileFragment instance) {
    // The inherited fields are set first and the adapter last; none of the four reads another, so
    // this order carries no dependency.
    MvpFragment_MembersInjector.injectMPresenter(
        instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(
        instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(
        instance, exceptionLoggerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
  }

  /**
   * Writes the protected adapter field directly, which works only because this class shares the
   * fragment's package; making the field private would break this assignment.
   */
  public static void injectMRecyclerViewAdapter(
      W2EditProfileFragment instance, RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.adapter = mRecyclerViewAdapter;
  }
}
