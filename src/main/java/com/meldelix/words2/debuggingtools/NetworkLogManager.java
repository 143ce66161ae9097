/*
 * Aggregates timing data for network calls, keyed by host plus encoded path, so that scheme, port
 * and query string do not split one endpoint into several keys. LoggingInterceptor feeds
 * addRequest, and a Timer thread calls logRequests every 30 seconds to summarise and reset each
 * non-empty entry. addRequest and the three log methods are synchronized on the instance because
 * the timer thread and the threads running OkHttp calls use the same map.
 */
package com.meldelix.words2.debuggingtools;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.Request;

@Singleton
public class NetworkLogManager {
    public static final String TAG = NetworkLogManager.class.getSimpleName();
    /**
     * Entries are created lazily by addRequest and are emptied by clear but never removed from the
     * map.
     */
    private Map</*urlPath*/String, RequestLogData> requestLogs;

    @Inject
    public NetworkLogManager() {
        requestLogs = new HashMap<>();

        // Timer runs its task on its own background thread; the first run is 30000 ms after
        // construction and then every 30000 ms at a fixed rate.
        Timer timer = new Timer();
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                logRequests(true);
            }
        }, 30000, 30000);
    }

    public synchronized void addRequest(Request request, long requestStart, long responseTime) {
        // For host a.test and path /v1/games with query id=5, the key is a.test/v1/games.
        String urlPath = request.url().host() + request.url().encodedPath();

        // Creating the aggregate on the first request for a path means the get below never returns
        // null.
        if (!requestLogs.containsKey(urlPath)) {
            requestLogs.put(urlPath, new RequestLogData());
        }

        RequestLogData logData = requestLogs.get(urlPath);
        logData.addEntry(requestStart, responseTime);
    }

    /**
     * Reads the count, the span between earliest and latest timestamps, and the running average
     * for one path; an unknown path reports zeros. With clearAfter the entry is emptied after
     * reading, so the next call starts a fresh window.
     */
    public synchronized void logRequestCount(String urlPath, boolean clearAfter) {
        long timeFrame = 0;
        int count = 0;
        long averageResponseTime = 0;
        if (requestLogs.containsKey(urlPath)) {
            RequestLogData data = requestLogs.get(urlPath);
            timeFrame = data.getTimeframe();
            count = data.getSize();
            averageResponseTime = data.getAverageResponseTime();
            if (clearAfter) {
                data.clear();
            }
        }

        StringBuilder builder = new StringBuilder();
        builder.append(urlPath)
                .append(": ")
                .append(count)
                .append(" requests over ")
                .append(timeFrame).append("ms")
                .append(" with avg response time of ")
                .append(averageResponseTime);
    }

    /**
     * Counts the path's timestamps that are strictly newer than range ms before now; wipeType
     * decides which timestamps RequestLogData discards while counting, and an unknown path counts
     * zero.
     */
    public synchronized void logRequestCountWithinRange(String urlPath, RequestLogData.WipeType wipeType, long range) {
        int count = 0;
        if (requestLogs.containsKey(urlPath)) {
            RequestLogData data = requestLogs.get(urlPath);
            count = data.getRequestsWithinRange(range, wipeType);
        }

        StringBuilder builder = new StringBuilder();
        builder.append(urlPath)
                .append(": ")
                .append(count)
                .append(" requests within the last ")
                .append(range)
                .append("ms");
    }

    /**
     * Builds one line per path that has entries, skipping empty ones; with clearAfter each
     * reported entry is reset, so the next timer tick covers only calls made since this one.
     */
    public synchronized void logRequests(boolean clearAfter) {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, RequestLogData> entry : requestLogs.entrySet()) {
            RequestLogData data = entry.getValue();
            if (data.getSize() > 0) {
                builder.append(entry.getKey())
                        .append(": ")
                        .append(data.getSize())
                        .append(" calls over ")
                        .append(data.getTimeframe())
                        .append("ms | Average Response Time: ") 
                        .append(data.getAverageResponseTime())
                        .append("ms")
                        .append("\n");
                if (clearAfter) {
                    data.clear();
                }
            }
        }
    }
}
