/*
 * Reads and writes the user data record through the WFUserDataService interface that
 * getServiceClass names to the base provider. Both methods enqueue the call asynchronously and
 * deliver the returned UserData through a WFServiceCallback wrapping the caller's callback.
 */
package com.meldelix.wfframework.network.userdata;

import com.meldelix.wfframework.datamodel.UserData;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.Map;

import okhttp3.OkHttpClient;

public class WFUserDataProvider extends WFBaseProvider<WFUserDataService> implements UserDataProvider {
    public WFUserDataProvider(String serverUrl, String authenticationToken) {
        super(serverUrl, authenticationToken);
    }

    public WFUserDataProvider(OkHttpClient httpClient) {
        super(httpClient);
    }

    @Override
    protected Class<WFUserDataService> getServiceClass() {
        return WFUserDataService.class;
    }

    @Override
    public void fetchUserData(boolean includeBadges, IRemoteServiceCallback<UserData> callback) {
        // Item data is always requested; only the badges flag comes from the caller.
        service.getUserData(true, includeBadges).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setUserData(Map<String, Object> data, IRemoteServiceCallback<UserData> callback) {
        service.setUserData(data).enqueue(new WFServiceCallback<>(callback));
    }
}
