/*
 * Sends a batch of tracking events to the server. logEvents copies each event's data map into a
 * list, wraps the list in an EventsRequestBody and posts it asynchronously through the inherited
 * service. getServiceClass reports WFTrackService as that service's type to the base provider, and
 * the caller's Retrofit callback receives the outcome.
 */
package com.meldelix.wfframework.network.track;

import android.support.annotation.NonNull;

import com.meldelix.toybox.network.track.TrackProvider;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wwf2.free.EventsRequestBody;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Callback;

public class WFTrackProvider extends WFBaseProvider<WFTrackService> implements TrackProvider {
    public WFTrackProvider(String serverUrl, String authenticationToken) {
        super(serverUrl, authenticationToken);
    }

    public WFTrackProvider(OkHttpClient httpClient) {
        super(httpClient);
    }

    @Override
    protected Class<WFTrackService> getServiceClass() {
        return WFTrackService.class;
    }

    @Override
    public void logEvents(@NonNull List<TrackProvider.ZTrackEvent> events, String category, String tag,
                          String name, String param1, String param2, String param3, long value1, long value2,
                          Callback<Void> callback) {

        // The list is sized to the event count, so it never grows while copying; an empty events
        // list still posts an empty batch.
        List<Map<String, Object>> eventsList = new ArrayList<>(events.size());
        for (TrackProvider.ZTrackEvent event : events) {
            eventsList.add(event.data);
        }

        service.logEvents(new EventsRequestBody(eventsList)).enqueue(callback);
    }
}
