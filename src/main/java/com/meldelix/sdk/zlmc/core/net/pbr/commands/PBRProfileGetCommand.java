/*
 * Command that asks the profile provider of ZLMCHttpRemoteService for the chosen fields of several
 * users at once, passing the caller's callback through. The token held by the base class is not
 * passed to fetchProfiles.
 */
package com.meldelix.sdk.zlmc.core.net.pbr.commands;

import android.content.Context;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCHttpRemoteService;
import com.meldelix.sdk.zlmc.core.net.pbr.ZLMCRemoteServiceCommand;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.util.List;

/**
 * Fetches the given fields of the profiles of the given users.
 */
public class PBRProfileGetCommand extends ZLMCRemoteServiceCommand<List<Profile>> {
    private final String[] userIds;
    private final ProfilesDefs.ProfileField[] fields;

    public PBRProfileGetCommand(Context context, PBRRemoteServiceCallback<List<Profile>> callback, String authToken,
                                String[] userIds, ProfilesDefs.ProfileField[] fields) {
        super(context, callback, authToken);
        this.userIds = userIds;
        this.fields = fields;
    }

    @Override
    public void execute() {
        // The list of profiles arrives through callback; nothing is returned or stored here.
        ZLMCHttpRemoteService.getInstance().getProfileProvider().fetchProfiles(userIds, fields, callback);
    }
}
