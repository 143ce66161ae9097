/*
 * Fills the fields of CoopProfileBrowserFragment from injection providers. The seven providers are
 * passed to the constructor or to create in one fixed order and kept unchanged. Each injectMembers
 * call asks every provider for an instance. It sets the three fields declared on MvpFragment
 * first, through MvpFragment_MembersInjector, and then the fragment's own four fields through the
 * static inject methods.
 */
package com.meldelix.wwf3.coop.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoopProfileBrowserFragment_MembersInjector
    implements MembersInjector<CoopProfileBrowserFragment> {
  /**
   * One provider per injected field. Whether get() returns a fresh or shared instance depends on
   * how each provider is bound, not on this class.
   */
  private final Provider<CoopProfileBrowserPresenter> mPresenterProvider;

  private final Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> mExceptionLoggerProvider;

  private final Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider;

  private final Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider;

  private final Provider<EventBus> mEventBusProvider;

  private final Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider;

  /**
   * Parameter order must match create and the field list, since every argument is a Provider of a
   * distinct type only by generics.
   */
  public CoopProfileBrowserFragment_MembersInjector(
      Provider<CoopProfileBrowserPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mViewLifecycleRelayProvider = mViewLifecycleRelayProvider;
    this.mExceptionLoggerProvider = mExceptionLoggerProvider;
    this.mTheirProfileNavigatorProvider = mTheirProfileNavigatorProvider;
    this.mCoopProfileCardCellFactoryProvider = mCoopProfileCardCellFactoryProvider;
    this.mEventBusProvider = mEventBusProvider;
    this.mRecyclerViewAdapterProvider = mRecyclerViewAdapterProvider;
  }

  /**
   * Static entry point that just wraps the constructor, with the same parameter order.
   */
  public static MembersInjector<CoopProfileBrowserFragment> create(
      Provider<CoopProfileBrowserPresenter> mPresenterProvider,
      Provider<ViewLifecycleRelay> mViewLifecycleRelayProvider,
      Provider<ExceptionLogger> mExceptionLoggerProvider,
      Provider<TheirProfileNavigator> mTheirProfileNavigatorProvider,
      Provider<CoopProfileCardCellFactory> mCoopProfileCardCellFactoryProvider,
      Provider<EventBus> mEventBusProvider,
      Provider<RecyclerViewAdapter> mRecyclerViewAdapterProvider) {
    return new CoopProfileBrowserFragment_MembersInjector(
        mPresenterProvider,
        mViewLifecycleRelayProvider,
        mExceptionLoggerProvider,
        mTheirProfileNavigatorProvider,
        mCoopProfileCardCellFactoryProvider,
        mEventBusProvider,
        mRecyclerViewAdapterProvider);
  }

  /**
   * Each provider's get() is called once per injection, in the order shown. The presenter is
   * therefore obtained before the fragment's own collaborators, and every call overwrites any
   * earlier values on the instance.
   */
  @Override
  public void injectMembers(CoopProfileBrowserFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, mViewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, mExceptionLoggerProvider.get());
    injectMTheirProfileNavigator(instance, mTheirProfileNavigatorProvider.get());
    injectMCoopProfileCardCellFactory(instance, mCoopProfileCardCellFactoryProvider.get());
    injectMEventBus(instance, mEventBusProvider.get());
    injectMRecyclerViewAdapter(instance, mRecyclerViewAdapterProvider.get());
  }

  /**
   * This and the following static setters assign the fields directly. That works because they are
   * protected or package-private and this class lives in the same package. Making a field private
   * would break these assignments.
   */
  public static void injectMTheirProfileNavigator(
      CoopProfileBrowserFragment instance, TheirProfileNavigator mTheirProfileNavigator) {
    instance.mTheirProfileNavigator = mTheirProfileNavigator;
  }

  /**
   * Supplies the factory that onCreateView's list setup uses to create one card cell per user.
   */
  public static void injectMCoopProfileCardCellFactory(
      CoopProfileBrowserFragment instance,
      CoopProfileCardCellFactory mCoopProfileCardCellFactory) {
    instance.mCoopProfileCardCellFactory = mCoopProfileCardCellFactory;
  }

  /**
   * Supplies the bus the fragment registers with for APP_DISCONNECTED and deregisters from on
   * finish and view destruction.
   */
  public static void injectMEventBus(
      CoopProfileBrowserFragment instance, EventBus mEventBus) {
    instance.mEventBus = mEventBus;
  }

  /**
   * The adapter field has package visibility, unlike the protected fields, and is still reachable
   * here through the shared package.
   */
  public static void injectMRecyclerViewAdapter(
      CoopProfileBrowserFragment instance,
      RecyclerViewAdapter mRecyclerViewAdapter) {
    instance.mRecyclerViewAdapter = mRecyclerViewAdapter;
  }
}
