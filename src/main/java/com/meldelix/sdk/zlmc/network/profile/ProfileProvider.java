/*
 * Declares the profile operations a provider offers: fetching chosen fields for a set of users and
 * writing field values, each reporting its outcome asynchronously through a
 * PBRRemoteServiceCallback.
 */
package com.meldelix.sdk.zlmc.network.profile;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs;

import java.util.List;

import org.json.JSONObject;

public interface ProfileProvider {
    void fetchProfiles(String[] zids, ProfilesDefs.ProfileField[] fields, PBRRemoteServiceCallback<List<Profile>> callback);
    void setProfile(ProfilesDefs.ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback);
}
