package com.meldelix.wwf3.coop.data;

import com.meldelix.words2.common.utils.DateUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public final class CoopUtils {
    private final ServerTimeProvider serverTimeProvider;
    private final ExceptionLogger exceptionLogger;

    @Inject
    public CoopUtils(ServerTimeProvider serverTimeProvider, ExceptionLogger exceptionLogger) {
        this.serverTimeProvider = serverTimeProvider;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Returns the seconds left before beginDate. Only results from 0 to 149 pass; a null date, a
     * past start or a start too far ahead is logged and gives 150.
     */
    public final int getLobbyCountdownTime(String beginDate) {
        long remainingTimeInSeconds = -1;
        if (beginDate != null) {
            // The time is measured against the server-adjusted clock, not the device clock.
            remainingTimeInSeconds = (DateUtils.dateFromISO8601(beginDate).getTime() - this.serverTimeProvider.getClientServerAdjustedTime()) / 1000;
            if (0 <= remainingTimeInSeconds && remainingTimeInSeconds < 150) {
                return (int) remainingTimeInSeconds;
            }
        }
        this.exceptionLogger.log("CoopUtils : Remaining lobby time is invalid , reported time :" + remainingTimeInSeconds);
        return 150;
    }

    public final float getMatchDurationInSeconds(String beginDate) {
        if (beginDate != null) {
            // Seconds elapsed since beginDate, kept as a fraction, on the server-adjusted clock.
            float matchDuration = (float) (this.serverTimeProvider.getClientServerAdjustedTime() - DateUtils.dateFromISO8601(beginDate).getTime()) / 1000;
            if (matchDuration > 0) {
                return matchDuration;
            }
        }
        // fallback for a missing or not yet passed start date
        return 1;
    }
}
