/*
 * Command that writes profile fields through the profile provider of ZLMCHttpRemoteService,
 * passing the caller's callback through so that the provider can report the JSON answer. fields
 * and values are parallel arrays, kept as given.
 */
package com.meldelix.sdk.zlmc.core.net.pbr.commands;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import org.json.JSONObject;

/**
 * Sets the given fields of the signed-in user's profile to the values of the same index. The
 * provider writes the profile of the session's user, so userId is kept but not sent.
 */
public class PBRProfileSetCommand extends ZLMCRemoteServiceCommand<JSONObject> {
    private final String userId;
    private final ProfilesDefs.ProfileField[] fields;
    private final Object[] values;

    public PBRProfileSetCommand(Context context, PBRRemoteServiceCallback<JSONObject> callback, String authToken,
                                String userId, ProfilesDefs.ProfileField[] fields, Object[] values) {
        super(context, callback, authToken);
        this.userId = userId;
        this.fields = fields;
        this.values = values;
    }

    @Override
    public void execute() {
        // The command holds the caller's arrays, not copies, so any change the caller makes before
        // execute runs is sent too.
        ZLMCHttpRemoteService.getInstance().getProfileProvider().setProfile(fields, values, callback);
    }
}
