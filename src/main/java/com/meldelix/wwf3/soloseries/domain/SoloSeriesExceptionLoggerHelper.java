/*
 * Wraps ExceptionLogger so every solo series report goes out under the one tag "SoloSeries". The
 * no-goals report also builds its own Exception carrying the challenge and the current user id.
 */
package com.meldelix.wwf3.soloseries.domain;

import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

/**
 * Logs solo series faults to the exception logger, with the current user for the challenge
 * data faults.
 */
public class SoloSeriesExceptionLoggerHelper {
    private static final String TAG = "SoloSeries";

    private final ExceptionLogger exceptionLogger;
    private final Words2UserCenter userCenter;

    @Inject
    public SoloSeriesExceptionLoggerHelper(ExceptionLogger exceptionLogger, Words2UserCenter userCenter) {
        this.exceptionLogger = exceptionLogger;
        this.userCenter = userCenter;
    }

    public void caughtException(Throwable throwable) {
        // Passes the throwable through unchanged under the solo series tag.
        exceptionLogger.caughtException(TAG, throwable);
    }

    /**
     * A solo series challenge arrived without goals, so it has no ladder and is skipped.
     */
    public void logNoGoalsException(long challengeId, String challengeName) {
        // The user id is read when the report is made. For example, challenge 42 named "Spring"
        // gives "Solo series challenge 42 (Spring) has no goals, user " followed by that id.
        exceptionLogger.caughtException(TAG, new Exception("Solo series challenge " + challengeId + " (" + challengeName
                + ") has no goals, user " + userCenter.getCurrentUserId()));
    }
}
