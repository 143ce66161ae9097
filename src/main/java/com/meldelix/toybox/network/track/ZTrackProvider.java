/*
 * Sends batches of tracking events through the Retrofit ZTrackService that the base constructor
 * creates from getServiceClass, using only the shared Gson converter. logEvents copies each
 * event's data map, in order, into one request body along with the caller's identity fields and
 * enqueues it.
 */
package com.meldelix.toybox.network.track;

import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Callback;

public class ZTrackProvider extends MeldelixApiBaseProvider<ZTrackService> implements TrackProvider {

    public ZTrackProvider(String baseUrl) {
        super(baseUrl);
    }

    @Override
    public Class<ZTrackService> getServiceClass() {
        return ZTrackService.class;
    }

    @Override
    public void logEvents(
            List<ZTrackEvent> events,
            String clientId,
            String overrideAppId,
            String overrideSnid,
            String zid,
            String snUid,
            String logWithSnUid,
            long primarySn,
            long primaryZid,
            Callback<Void> success) {

        ZTrackService.LogMultiRequestBody requestBody = new ZTrackService.LogMultiRequestBody();
        // events must not be null; an empty list still sends a request, with an empty data list.
        requestBody.data = new ArrayList<>(events.size());
        for (ZTrackEvent event : events) {
            requestBody.data.add(event.data);
        }

        requestBody.clientId = clientId;
        requestBody.overrideAppId = overrideAppId;
        requestBody.overrideSnid = overrideSnid;
        requestBody.zid = zid;
        requestBody.snUid = snUid;
        requestBody.logWithSnUid = logWithSnUid;
        requestBody.primarySn = primarySn;
        requestBody.primaryZid = primaryZid;

        // enqueue runs the call asynchronously, so success is invoked later with the outcome
        // rather than before this method returns.
        service.logMulti(requestBody).enqueue(success);
    }

    /**
     * No custom converter factory; only the Gson one is used.
     *
     * @return null
     */
    @Override
    public ServiceConverterFactory customConverterFactory() {
        return null;
    }
}
