/*
 * Dagger factory for ScreenshotManager. It stores eight providers at construction; on each get it
 * draws one value from every provider and passes them to the ScreenshotManager constructor in a
 * fixed order: context, feature manager, debug mail listener, sharing listener, EOS config,
 * permission navigator factory, application and exception logger. The static create builds the
 * factory from the same providers. newScreenshotManager builds a manager straight from ready
 * values and skips the providers entirely.
 */
package com.meldelix.words2.screenshot.domain;

import android.content.Context;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ScreenshotManager_Factory implements Factory<ScreenshotManager> {
  private final Provider<Context> contextProvider;

  private final Provider<IFeatureManager> featureManagerProvider;

  private final Provider<Screenshot2DebugMailListener> debugMailListenerProvider;

  private final Provider<ScreenshotSharingListener> sharingListenerProvider;

  private final Provider<ScreenshotSharingEOSConfig> eosConfigProvider;

  private final Provider<RequestPermissionNavigatorFactory> screenshot2AskPermissionNavigatorFactoryProvider;

  private final Provider<Words2Application> applicationProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  public ScreenshotManager_Factory(Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> debugMailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<RequestPermissionNavigatorFactory> screenshot2AskPermissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // The providers are only stored, never called here, so building the factory creates none of
    // the dependencies.
    this.contextProvider = contextProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.debugMailListenerProvider = debugMailListenerProvider;
    this.sharingListenerProvider = sharingListenerProvider;
    this.eosConfigProvider = eosConfigProvider;
    this.screenshot2AskPermissionNavigatorFactoryProvider = screenshot2AskPermissionNavigatorFactoryProvider;
    this.applicationProvider = applicationProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
  }

  @Override
  public ScreenshotManager get() {
    // Nothing is cached: every get builds a new ScreenshotManager and draws all eight providers
    // again. Sharing one manager therefore has to come from a scope around this factory.
    return new ScreenshotManager(contextProvider.get(), featureManagerProvider.get(), debugMailListenerProvider.get(), sharingListenerProvider.get(), eosConfigProvider.get(), screenshot2AskPermissionNavigatorFactoryProvider.get(), applicationProvider.get(), exceptionLoggerProvider.get());
  }

  public static Factory<ScreenshotManager> create(Provider<Context> contextProvider,
      Provider<IFeatureManager> featureManagerProvider,
      Provider<Screenshot2DebugMailListener> debugMailListenerProvider,
      Provider<ScreenshotSharingListener> sharingListenerProvider,
      Provider<ScreenshotSharingEOSConfig> eosConfigProvider,
      Provider<RequestPermissionNavigatorFactory> screenshot2AskPermissionNavigatorFactoryProvider,
      Provider<Words2Application> applicationProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider) {
    // Does the same as the public constructor but returns the Factory type.
    return new ScreenshotManager_Factory(contextProvider, featureManagerProvider, debugMailListenerProvider, sharingListenerProvider, eosConfigProvider, screenshot2AskPermissionNavigatorFactoryProvider, applicationProvider, exceptionLoggerProvider);
  }

  public static ScreenshotManager newScreenshotManager(Context context, IFeatureManager featureManager, Screenshot2DebugMailListener debugMailListener, ScreenshotSharingListener sharingListener, ScreenshotSharingEOSConfig eosConfig, RequestPermissionNavigatorFactory screenshot2AskPermissionNavigatorFactory, Words2Application application, ExceptionLogger exceptionLogger) {
    // Takes values rather than providers, so the caller decides which instances the manager
    // shares. The argument order matches get.
    return new ScreenshotManager(context, featureManager, debugMailListener, sharingListener, eosConfig, screenshot2AskPermissionNavigatorFactory, application, exceptionLogger);
  }
}
