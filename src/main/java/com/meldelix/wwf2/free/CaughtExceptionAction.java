package com.meldelix.wwf2.free;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import rx.functions.Action1;

/**
 * Hands an error to the exception logger.
 */
public final class CaughtExceptionAction implements Action1<Throwable> {
    private final ExceptionLogger exceptionLogger;

    private CaughtExceptionAction(ExceptionLogger exceptionLogger) {
        this.exceptionLogger = exceptionLogger;
    }

    public static Action1<Throwable> lambdaFactory$(ExceptionLogger exceptionLogger) {
        return new CaughtExceptionAction(exceptionLogger);
    }

    @Override
    public void call(Throwable throwable) {
        exceptionLogger.caughtException(throwable);
    }
}
