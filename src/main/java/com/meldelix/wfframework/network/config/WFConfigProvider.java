/*
 * Fetches the remote configuration through WFConfigService and hands the GetConfigCommandResult to
 * the caller's callback through a WFServiceCallback adapter. It can be built from a game type and
 * base URL, or around an existing OkHttpClient.
 */
package com.meldelix.wfframework.network.config;

import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.command.GetConfigCommandResult;

import okhttp3.OkHttpClient;

public class WFConfigProvider extends WFBaseProvider<WFConfigService>
        implements ConfigProvider {

    public WFConfigProvider(String gameType, String baseUrl) {
        super(gameType, baseUrl);
    }

    public WFConfigProvider(OkHttpClient client) {
        super(client);
    }

    @Override
    protected Class getServiceClass() {
        return WFConfigService.class;
    }

    @Override
    public void fetchConfig(IRemoteServiceCallback<GetConfigCommandResult> callback) {
        // enqueue returns at once, and the callback runs later.
        service.fetchConfig().enqueue(new WFServiceCallback<GetConfigCommandResult>(callback));
    }
}
