/*
 * Requests player statistics from a stats service and delivers the parsed results to callbacks.
 * The service is built from getServiceClass with a converter factory that turns response bodies
 * into UserStats values. The two requests keyed by user id also send a comma-joined list of the
 * serializer's field names as an extra argument. The request keyed by service name and token
 * reports through a different callback wrapper.
 */
package com.meldelix.words2.remoteservice.stats;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;
import com.meldelix.wfframework.datamodel.UserStats;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.serialization.SerializerConstants;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.serialization.IWords2Serializer;
import com.meldelix.words2.serialization.Words2Serializer;

import java.util.HashMap;

public class W2BuzzStatsProvider extends MeldelixApiBaseProvider<W2BuzzStatsService> implements BuzzStatsProvider {

    public W2BuzzStatsProvider(String baseUrl) {
        super(baseUrl);
    }

    @Override
    protected ServiceConverterFactory customConverterFactory() {
        Words2Application app = Words2Application.getInstance();

        // When no application instance exists yet, a fresh Words2Serializer is used, so the
        // factory still receives a serializer.
        IWords2Serializer serializer = (app == null) ? new Words2Serializer() : app.getSerializer();

        return new W2BuzzStatsServiceConverterFactory(serializer);
    }

    @Override
    protected Class<W2BuzzStatsService> getServiceClass() {
        return W2BuzzStatsService.class;
    }

    // Joins the serializer's field names with commas.
    private static String buildSerializerFieldList() {
        StringBuilder builder = new StringBuilder();
        // For field names a, b and c the loop yields "a,b,c", because the comma is skipped after
        // the last element; an empty array yields an empty string.
        for (int i = 0; i < SerializerConstants.FIELD_NAMES.length; i++) {
            builder.append(SerializerConstants.FIELD_NAMES[i]);
            if (i < SerializerConstants.FIELD_NAMES.length - 1) {
                builder.append(",");
            }
        }

        return builder.toString();
    }

    @Override
    public void fetchBigDataUserStats(long userId, IRemoteServiceCallback<UserStats> callback) {
        // The field list is rebuilt on every call, so it always matches the current constant
        // array.
        service.fetchBigDataUserStats(userId, buildSerializerFieldList())
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchBigDataRivalStats(long userId, long rivalId, IRemoteServiceCallback<HashMap<String, UserStats>> callback) {
        service.fetchBigDataRivalryStats(userId, rivalId, buildSerializerFieldList())
                .enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * This overload is keyed by a service name and token rather than a user id, and its result
     * maps user ids to stats.
     */
    @Override
    public void fetchBigDataUserStats(String service, String token, PBRRemoteServiceCallback<HashMap<Long, UserStats>> remoteServiceCallback) {
        // The parameter named service hides the field, so the field is reached through this; the
        // result goes through ZServiceCallback, which takes the PBR-style callback.
        this.service.fetchBigDataStatsForUsers(service, token)
                .enqueue(new ZServiceCallback<>(remoteServiceCallback));
    }
}
