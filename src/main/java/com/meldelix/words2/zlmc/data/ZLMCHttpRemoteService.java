package com.meldelix.words2.zlmc.data;

import com.meldelix.sdk.zlmc.core.net.pbr.ThreadMode;
import com.meldelix.sdk.zlmc.core.net.pbr.PBRRemoteServiceCallback;
import android.content.Context;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.zlmc.domain.Profile;
import com.meldelix.words2.zlmc.domain.ProfilesDefs.ProfileField;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

import rx.Observable;

@Singleton
public class ZLMCHttpRemoteService {
    /**
     * Filled from the component on the first getInstance call, for callers that are not injected.
     */
    private static ZLMCHttpRemoteService instance;

    private ProfileProvider profileProvider;

    @Inject
    protected ZLMCHttpRemoteService(ZProfileProvider profileProvider) {
        this.profileProvider = profileProvider;
    }

    public static ZLMCHttpRemoteService getInstance() {
        if (instance == null) {
            instance = W2ComponentProvider.get().provideZLMCHttpRemoteService();
        }
        return instance;
    }

    /**
     * getProfileObservableCommand represents a call response wrapped in an Observable.
     * The Observable allows us to chain multiple calls in sequence or in parallel as well
     * as compose it with other Observables.
     * While Observable subscriptions aren't directly cancelable, they are cold, and any
     * Observables using this method that combines other Observables will do nothing until
     * the top level Observable is subscribed to.
     */
    public Observable<List<Profile>> getProfileObservableCommand(String[] keys, ProfileField[] profileFields) {
        return profileProvider.fetchProfilesObservable(keys, profileFields);
    }

    /**
     * Only the fields, values and callback reach the provider. profileKeys holds the values,
     * paired with profileFields by index.
     */
    public void setProfileCommand(Context context, SNID snid, final PBRRemoteServiceCallback<JSONObject> callback, String callerClass,
                                  ProfileField[] profileFields, Object[] profileKeys,
                                  ThreadMode threadMode) {
        profileProvider.setProfile(profileFields, profileKeys, callback);
    }
}
