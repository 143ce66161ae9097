/*
 * Sends experiment fetch requests through the service object supplied by MeldelixApiBaseProvider,
 * with this class naming the service interface and its converter factory. Both fetchExperiments
 * overloads build a FetchExperimentsRequestBody, attach an optional token header and enqueue the
 * call, so results reach the caller only through the wrapped PBRRemoteServiceCallback.
 */
package com.meldelix.sdk.zlmc.network.experiment;

import android.support.annotation.NonNull;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.session.UserSession;
import com.meldelix.sdk.zlmc.core.session.UserSessionManager;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.sdk.zlmc.experiment.Experiment;
import com.meldelix.sdk.zlmc.network.ZServiceCallback;
import com.meldelix.toybox.network.ServiceConverterFactory;
import com.meldelix.toybox.network.MeldelixApiBaseProvider;

import java.util.List;

public class ZExperimentProvider extends MeldelixApiBaseProvider<ZExperimentService> implements ExperimentProvider {
    @Override
    public ServiceConverterFactory customConverterFactory() {
        return new ZExperimentServiceConverterFactory();
    }

    public ZExperimentProvider(String clientId) {
        super(clientId);
    }

    @Override
    public Class<ZExperimentService> getServiceClass() {
        return ZExperimentService.class;
    }

    @Override
    public void fetchExperiments(@NonNull SocialUtil.SNID snid, Long zid, Long partitionId, boolean logWithSnUid, @NonNull List<String> experiments, PBRRemoteServiceCallback<List<Experiment>> callback) {
        // The session is looked up by social network id; when none exists the header is passed as
        // null rather than as an empty string.
        UserSession currentSession = UserSessionManager.getInstance().getSession(snid);
        String authHeader = "";

        if (currentSession != null) {
            authHeader = "token " + currentSession.getDapiToken();
        } else {
            authHeader = null;
        }

        ZLMC zlmc = ZLMC.getInstance();
        // getAppId must return a decimal integer string, so "123" gives 123; anything else makes
        // parseInt throw NumberFormatException before any request is built.
        int overrideLookupAppId = Integer.parseInt(zlmc.getAppId());

        Integer intClientId = getClientId();

        FetchExperimentsRequestBody requestBody = new FetchExperimentsRequestBody(zid, intClientId, partitionId, overrideLookupAppId, logWithSnUid, experiments);

        service.fetchExperiments(authHeader, requestBody).enqueue(new ZServiceCallback<>(callback));
    }

    @Override
    public void fetchExperiments(String dapiToken, Integer clientId, Long zid, Long partitionId, boolean logWithSnUid, @NonNull List<String> experiments, PBRRemoteServiceCallback<List<Experiment>> callback) {
        // A null clientId falls back to this provider's getClientId, and a null dapiToken yields a
        // null header instead of the text "token null".
        FetchExperimentsRequestBody requestBody = new FetchExperimentsRequestBody(zid, clientId != null ? clientId : getClientId(), partitionId,
                Integer.parseInt(ZLMC.getInstance().getAppId()), logWithSnUid, experiments);
        service.fetchExperiments(dapiToken != null ? "token " + dapiToken : null, requestBody).enqueue(new ZServiceCallback<>(callback));
    }
}
