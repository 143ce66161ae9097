/*
 * Builds the abuse report as a flat map and posts it through the Retrofit account service.
 * Retrofit's asynchronous enqueue hands the outcome to a WFServiceCallback that wraps the caller's
 * callback.
 */
package com.meldelix.wfframework.network.account;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrofit-backed AccountProvider. An abuse report names the user, the reasons and where it was
 * made.
 */
public class WFAccountProvider extends WFBaseProvider<WFAccountService> implements AccountProvider {

    public WFAccountProvider(String gameType, String baseUrl) {
        super(gameType, baseUrl);
    }

    @Override
    protected Class<WFAccountService> getServiceClass() {
        return WFAccountService.class;
    }

    @Override
    public void reportUserAbuse(BlockUsersManager.BlockUserData userData, String gameType, IRemoteServiceCallback<Void> callback) {
        Map<String, Object> report = new HashMap<>();
        report.put("user_id", userData.userId);
        // With no reason object the report carries only user_id and source. The four reason keys
        // are either all present or all absent.
        if (userData.reason != null) {
            report.put("abusive", userData.reason.abusive);
            report.put("spam", userData.reason.spam);
            report.put("harassment", userData.reason.harassment);
            report.put("reason", userData.reason.reason);
        }
        report.put("source", userData.source);
        // The game type put on the query string is this call's gameType argument.
        service.reportUserAbuse(gameType, report).enqueue(new WFServiceCallback<>(callback));
    }
}
