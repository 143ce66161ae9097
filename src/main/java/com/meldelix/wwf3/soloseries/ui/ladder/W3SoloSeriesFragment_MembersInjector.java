/*
 * A Dagger members injector that fills the ladder fragment's fields from seven providers.
 * injectMembers first sets the base MvpFragment fields (presenter, lifecycle relay, logger)
 * through its injector, and then this class's own fields through the static setters below. The
 * setters assign directly, which works because those fields are package-private and this class
 * sits in the same package. get() is called on each provider at every injection, and the logger
 * provider is asked twice, once for the base field and once for exceptionLogger. Whether both get
 * the same object depends on the provider's scope.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3SoloSeriesFragment_MembersInjector implements MembersInjector<W3SoloSeriesFragment> {
  private final Provider<W3SoloSeriesPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;

  private final Provider<SoloSeriesUIStateManager> uiStateManagerProvider;

  private final Provider<ImageLoaderManager> imageLoaderManagerProvider;

  private final Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  public W3SoloSeriesFragment_MembersInjector(
      Provider<W3SoloSeriesPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    this.uiStateManagerProvider = uiStateManagerProvider;
    this.imageLoaderManagerProvider = imageLoaderManagerProvider;
    this.recyclerViewAdapterProvider = recyclerViewAdapterProvider;
  }

  public static MembersInjector<W3SoloSeriesFragment> create(
      Provider<W3SoloSeriesPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<W3SoloSeriesManager> soloSeriesManagerProvider,
      Provider<SoloSeriesUIStateManager> uiStateManagerProvider,
      Provider<ImageLoaderManager> imageLoaderManagerProvider,
      Provider<RecyclerViewAdapter> recyclerViewAdapterProvider) {
    return new W3SoloSeriesFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, soloSeriesManagerProvider, uiStateManagerProvider, imageLoaderManagerProvider, recyclerViewAdapterProvider);
  }

  /**
   * Order matters only in that base fields are set before subclass fields, and every field is set
   * before injectMembers returns.
   */
  @Override
  public void injectMembers(W3SoloSeriesFragment instance) {
    MvpFragment_MembersInjector.<W3SoloSeriesPresenter>injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.<W3SoloSeriesPresenter>injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.<W3SoloSeriesPresenter>injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    injectMSPSManager(instance, soloSeriesManagerProvider.get());
    injectMSoloSeriesUIStateManager(instance, uiStateManagerProvider.get());
    injectMImageLoaderManager(instance, imageLoaderManagerProvider.get());
    injectMRecyclerViewAdapter(instance, recyclerViewAdapterProvider.get());
    // This fills the fragment's own exceptionLogger, which is separate from the base field set
    // above, and setupRecyclerView passes it to the layout manager.
    injectMExceptionLogger(instance, exceptionLoggerProvider.get());
  }

  /**
   * Sets soloSeriesManager, and the method name does not match the field name.
   */
  public static void injectMSPSManager(W3SoloSeriesFragment instance, W3SoloSeriesManager MSPSManager) {
    instance.soloSeriesManager = MSPSManager;
  }

  public static void injectMSoloSeriesUIStateManager(W3SoloSeriesFragment instance, SoloSeriesUIStateManager MSoloSeriesUIStateManager) {
    instance.uiStateManager = MSoloSeriesUIStateManager;
  }

  public static void injectMImageLoaderManager(W3SoloSeriesFragment instance, ImageLoaderManager MImageLoaderManager) {
    instance.imageLoaderManager = MImageLoaderManager;
  }

  public static void injectMRecyclerViewAdapter(W3SoloSeriesFragment instance, RecyclerViewAdapter MRecyclerViewAdapter) {
    instance.adapter = MRecyclerViewAdapter;
  }

  public static void injectMExceptionLogger(W3SoloSeriesFragment instance, ExceptionLogger MExceptionLogger) {
    instance.exceptionLogger = MExceptionLogger;
  }
}
