/*
 * Throttles repeated requests by tag. trackRequest records the server-adjusted time, and
 * shouldMakeRequest allows another request only after the given number of seconds has passed.
 * clearRequest forgets one tag and onLogout forgets all, so the next check for those tags passes.
 */
package com.meldelix.words2.network;

import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class RequestFreshnessService {
    /**
     * Times are compared against seconds multiplied by 1000, so they are treated as milliseconds.
     */
    private final Map<String, Long> lastRequestTimes = new HashMap<>();
    private ServerTimeProvider serverTimeProvider;

    public RequestFreshnessService(ServerTimeProvider serverTimeProvider) {
        this.serverTimeProvider = serverTimeProvider;
    }

    // If freshnessInterval > 0, only allow a request call every freshnessInterval number of seconds.
    public boolean shouldMakeRequest(String tag, Integer freshnessInterval) {
        // freshnessInterval is unboxed and must not be null. An interval of zero or less, or an
        // untracked tag, always allows the request. With an interval of 60 and a request tracked
        // at 1,000,000, time 1,059,000 gives 59,000, which is not above 60,000, so the request is
        // refused. Time 1,060,001 allows it.
        if (freshnessInterval > 0 && hasRequest(tag)) {
            long currentTime = serverTimeProvider.getClientServerAdjustedTime();
            long lastTime = lastRequestTimes.get(tag);
            return ((currentTime - lastTime) > (freshnessInterval * 1000));
        } else {
            return true;
        }
    }

    public void trackRequest(String tag) {
        long currentTime = serverTimeProvider.getClientServerAdjustedTime();
        lastRequestTimes.put(tag, currentTime);
    }

    public void clearRequest(String tag) {
        if (hasRequest(tag)) {
            lastRequestTimes.remove(tag);
        }
    }

    public void onLogout() {
        lastRequestTimes.clear();
    }

    private boolean hasRequest(String tag) {
        return lastRequestTimes.containsKey(tag);
    }
}
