/*
 * Dagger factory for W2MoveProtocol. get pulls an ExceptionLogger and a MoveManager from their
 * Providers on each call and constructs a new protocol from them. create wraps the two Providers,
 * and newW2MoveProtocol builds a protocol from values already in hand.
 */
package com.meldelix.words2.move.ui;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.move.domain.MoveManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W2MoveProtocol_Factory implements Factory<W2MoveProtocol> {
  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<MoveManager> moveManagerProvider;

  public W2MoveProtocol_Factory(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.moveManagerProvider = moveManagerProvider;
  }

  @Override
  public W2MoveProtocol get() {
    // Each call asks both Providers again and constructs a new W2MoveProtocol.
    return new W2MoveProtocol(exceptionLoggerProvider.get(), moveManagerProvider.get());
  }

  public static Factory<W2MoveProtocol> create(Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<MoveManager> moveManagerProvider) {
    return new W2MoveProtocol_Factory(exceptionLoggerProvider, moveManagerProvider);
  }

  public static W2MoveProtocol newW2MoveProtocol(ExceptionLogger exceptionLogger, MoveManager moveManager) {
    return new W2MoveProtocol(exceptionLogger, moveManager);
  }
}
