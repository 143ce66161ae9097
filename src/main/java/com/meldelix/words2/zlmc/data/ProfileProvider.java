/*
 * Declares the profile operations: fetching profiles for a set of ids and fields as an Observable,
 * and writing field values with the result reported through a callback.
 */
package com.meldelix.words2.zlmc.data;

import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.List;

import org.json.JSONObject;

import rx.Observable;

public interface ProfileProvider {
    Observable<List<Profile>> fetchProfilesObservable(String[] zids, ProfileField[] fields);
    void setProfile(ProfileField[] fields, Object[] values, PBRRemoteServiceCallback<JSONObject> callback);
}
