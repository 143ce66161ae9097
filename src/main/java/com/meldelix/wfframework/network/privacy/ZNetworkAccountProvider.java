/*
 * Turns block requests into Retrofit calls on ZNetworkAccountService. blockUsers converts each
 * BlockUserData to a field map with toMap. Both methods enqueue the call with a WFServiceCallback,
 * which hands the answer to the given IRemoteServiceCallback. toMap is public and static because
 * BlockUsersCommand builds its JSON body from it too, so both request paths send the same fields.
 */
package com.meldelix.wfframework.network.privacy;

import com.meldelix.wfframework.block.BlockUsersManager;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit-backed NetworkAccountProvider on the network account service. Each blocked user is sent
 * as its user id, whether it is also reported, the reasons and where the block was made.
 */
public class ZNetworkAccountProvider extends WFBaseProvider<ZNetworkAccountService> implements NetworkAccountProvider {

    public ZNetworkAccountProvider(String baseUrl) {
        super(null, baseUrl);
    }

    @Override
    protected Class<ZNetworkAccountService> getServiceClass() {
        return ZNetworkAccountService.class;
    }

    @Override
    public void getBlockedUsers(IRemoteServiceCallback<List<Long>> callback) {
        service.getBlockedUsers().enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void blockUsers(List<BlockUsersManager.BlockUserData> userData, IRemoteServiceCallback<List<Long>> callback) {
        // Sized to the input; an empty list still sends a POST, with an empty array as its body.
        List<Map<String, Object>> users = new ArrayList<>(userData.size());
        for (BlockUsersManager.BlockUserData data : userData) {
            users.add(toMap(data));
        }
        service.blockUsers(users).enqueue(new WFServiceCallback<>(callback));
    }

    /**
     * The JSON fields of one blocked or reported user.
     */
    public static Map<String, Object> toMap(BlockUsersManager.BlockUserData data) {
        Map<String, Object> user = new HashMap<>();
        user.put("user_id", data.userId);
        user.put("report", data.reportFlag);
        // Without a reason, the four reason keys are left out rather than sent as null.
        if (data.reason != null) {
            user.put("abusive", data.reason.abusive);
            user.put("spam", data.reason.spam);
            user.put("harassment", data.reason.harassment);
            user.put("reason", data.reason.reason);
        }
        // source is put even when it is null, since HashMap accepts null values.
        user.put("source", data.source);
        return user;
    }
}
