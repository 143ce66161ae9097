/*
 * Sends both user data calls for the injected game type through the inherited Retrofit service,
 * and maps each raw reply through parse on the thread that emits it. The POST body is the caller's
 * map written out as JSON. A reply that cannot be read or parsed is logged and rethrown inside
 * map, so subscribers get it through onError and never a null UserData.
 */
package com.meldelix.words2.userdata.data;

import com.google.gson.Gson;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceConverterFactory;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.servertime.domain.ServerTimeProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import rx.Observable;

/**
 * The user data calls against the WF server. Each reply is parsed with UserData.fromJson; a
 * "current_time" in it (seconds) updates the client/server clock offset, as the older
 * Serializer.parseUserData did.
 */
@Singleton
public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private final String gameType;
    private final EventBus eventBus;
    private final ExceptionLogger exceptionLogger;
    private final ServerTimeProvider serverTimeProvider;
    private final Gson gson;

    @Inject
    public WFUserDataProvider(@Named("wf_okhttp_client") OkHttpClient okHttpClient,
                              @Named("game_type") String gameType,
                              @Named("base_url") String baseUrl,
                              WFServiceConverterFactory serviceConverterFactory,
                              EventBus eventBus,
                              ExceptionLogger exceptionLogger,
                              ServerTimeProvider serverTimeProvider,
                              Gson gson) {
        super(okHttpClient, gameType, baseUrl, serviceConverterFactory);
        this.gameType = gameType;
        this.eventBus = eventBus;
        this.exceptionLogger = exceptionLogger;
        this.serverTimeProvider = serverTimeProvider;
        this.gson = gson;
    }

    @Override
    protected Class<WFUserDataService> getServiceClass() {
        return WFUserDataService.class;
    }

    @Override
    public Observable<UserData> getUserData(boolean fetchBadgeProgress) {
        return service.getUserData(gameType, fetchBadgeProgress).map(this::parse);
    }

    @Override
    public Observable<UserData> setCurrentUserData(Map<String, Object> data) {
        // The map becomes one JSON object, so each entry is one top-level field; for example, a
        // map holding score 5 is posted as {"score":5}.
        RequestBody body = RequestBody.create(JSON, new JSONObject(data).toString());
        return service.setUserData(gameType, body).map(this::parse);
    }

    UserData parse(ResponseBody body) {
        try {
            // string() reads the whole reply into memory in one pass, and the body cannot be read
            // a second time, so finally only closes it.
            JSONObject json = new JSONObject(body.string());
            if (json.has("current_time")) {
                // has is checked first because optLong returns 0 for a missing key; a value that
                // is present but not a number still gets through and passes 0.
                serverTimeProvider.calculateClientOffsetFromServer(json.optLong("current_time"));
            }
            return UserData.fromJson(json);
        } catch (IOException | JSONException e) {
            // Logged here because the IllegalStateException thrown next is what subscribers see;
            // the original exception stays attached to it as its cause.
            exceptionLogger.caughtException(e);
            throw new IllegalStateException("unreadable user data", e);
        } finally {
            // Runs on success and on both failure paths, so every reply body is released.
            body.close();
        }
    }
}
