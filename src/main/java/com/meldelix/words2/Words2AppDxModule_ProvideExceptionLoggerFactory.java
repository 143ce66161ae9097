/*
 * Supplies the ExceptionLogger that the module's application returns from getExceptionLogger,
 * turning a null result into a NullPointerException with the message below rather than injecting
 * null.
 */
package com.meldelix.words2;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Words2AppDxModule_ProvideExceptionLoggerFactory
    implements Factory<ExceptionLogger> {
  private final Words2AppDxModule module;

  public Words2AppDxModule_ProvideExceptionLoggerFactory(Words2AppDxModule module) {
    this.module = module;
  }

  @Override
  public ExceptionLogger get() {
    return Preconditions.checkNotNull(proxyProvideExceptionLogger(module),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ExceptionLogger> create(Words2AppDxModule module) {
    return new Words2AppDxModule_ProvideExceptionLoggerFactory(module);
  }

  public static ExceptionLogger proxyProvideExceptionLogger(Words2AppDxModule instance) {
    // Asks the application on each call, so the factory reflects whatever logger it returns at
    // that time.
    return instance.application.getExceptionLogger();
  }
}
