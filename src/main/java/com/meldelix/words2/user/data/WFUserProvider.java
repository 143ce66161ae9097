/*
 * Adapts the remote user API to the UserProvider contract. Each method reshapes its arguments into
 * what WFUserService expects, starts the request and routes the reply to the caller's
 * IRemoteServiceCallback through a WFServiceCallback. The service object comes from
 * WFBaseProvider, which receives the HTTP client, game type, base URL and converter factory. Id
 * lists and requested field lists are sent as comma-joined strings. Partial user updates are sent
 * as maps nested under a "user" key. Only registerUser and unregisterPurchase replace the base
 * mapping from HTTP error codes to RemoteServiceErrorCode values.
 */
package com.meldelix.words2.user.data;

import android.text.TextUtils;

import com.meldelix.words2.base.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.words2.common.network.WFBaseProvider;
import com.meldelix.words2.common.network.WFServiceCallback;
import com.meldelix.words2.common.network.WFServiceConverterFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import org.json.JSONArray;

import rx.Observable;

@Singleton
public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider {
    private static final String TAG = WFUserProvider.class.getSimpleName();

    /**
     * Fields requested when users are looked up by gwf id. They are joined into the "fields"
     * query, so adding a name here asks the server for one more attribute per user.
     */
    private static List<String> userFieldNames = Arrays.asList(
            "id", "zid", "name", "created_at",
            "reactivated_times", "fast_mode_enabled", "user_locales",
            "user_enabled_locales", "last_active_at_times", "zconversations_state",
            "badge_count", "latest_badges", "fb_id", "highest_word_game_version",
            "meldelix_account_id", "level", "instant_games");

    /**
     * Field list for the Facebook-id lookup. It differs from userFieldNames, for example by asking
     * for facebook_name, fb_uid and profile_frame_id, so an attribute needed by both lookups must
     * be added to both lists.
     */
    private static List<String> fbUserFieldNames = Arrays.asList(
            "active_game_counts", "badge_count", "created_at", "facebook_name",
            "fast_mode_enabled", "fb_uid", "highest_word_game_version", "id",
            "last_active_at_times", "latest_badges", "name", "profile_frame_id",
            "reactivated_times", "user_enabled_locales", "user_locales",
            "level", "zconversations_state", "zconversations_states", "zid", "meldelix_account_id", "instant_games");

    @Inject
    public WFUserProvider(@Named("wf_okhttp_client") OkHttpClient client,
                          @Named("game_type") String gameType,
                          @Named("base_url") String baseUrl,
                          WFServiceConverterFactory converterFactory) {
        super(client, gameType, baseUrl, converterFactory);
    }

    @Override
    public Class<WFUserService> getServiceClass() {
        return WFUserService.class;
    }

    @Override
    public Observable<User> fetchUserWithId(long userId) {
        // Reactive variant that hands back the service's Observable as is. Nothing is enqueued
        // here, and results and errors reach the caller through that Observable instead of a
        // callback.
        return service.fetchUserWithId(userId);
    }

    @Override
    public void fetchUserWithId(long userId, final IRemoteServiceCallback<User> callback) {
        // Callback variant of the same GET users?id= lookup, built on the service's deprecated
        // Call method.
        service.fetchUserWithIdCall(userId).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUserWithUsername(String username, final IRemoteServiceCallback<User> callback) {
        // Looks a user up through the "name" query; the reply reaches the callback under the
        // default error mapping.
        service.fetchUserWithUsername(username).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersMatchingGwfIds(List<Long> gwfIds, final IRemoteServiceCallback<List<User>> callback) {
        // Ids and field names are each joined with commas, so ids [5, 9] go out as gwf_ids=5,9.
        // any_game_type is always false here, and an empty id list yields an empty gwf_ids value.
        service.fetchUsersMatchingGwfIds(TextUtils.join(",", gwfIds), false, TextUtils.join(",", userFieldNames))
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersMatchingFbIds(List<Long> fbIds, final IRemoteServiceCallback<List<User>> callback) {
        // Same comma joining as the gwf lookup, but with fbUserFieldNames as the field list and no
        // any_game_type parameter.
        service.fetchUsersMatchingFbIds(TextUtils.join(",", fbIds), TextUtils.join(",", fbUserFieldNames))
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void registerUser(String zid, String z2ConversationsHash, String password, String birthday, String userName,
                             final IRemoteServiceCallback<User> callback) {
        // Zid, conversations hash, password and birthday travel in the JSON body. userName is
        // passed as the service's first argument, which is the "hash" query parameter.
        RegisterUserRequestBody requestBody = new RegisterUserRequestBody(zid, z2ConversationsHash, password, birthday);
        service.registerUser(userName, requestBody).enqueue(new WFServiceCallback<User>(callback) {

            @Override
            @SuppressWarnings("deprecation")
            protected final void onSuccess(User user) {
                super.onSuccess(user);

                // Stores encoded credentials on the returned user. It uses the email address found
                // on the reply's user and the password captured from the enclosing registerUser
                // call.
                user.setEncodedAuthentication(user.getEmailAddress(), password);
            }

            @Override
            @SuppressWarnings("deprecation")
            public final RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                // The codes listed here override the base mapping for registration only; any other
                // code falls through to super.
                switch (errorCode) {
                    case 412:
                        // A 412 is reported as UsernameTooLong when z2ConversationsHash is longer
                        // than 40 characters, and as UsernameAlreadyExists at 40 or fewer.
                        if (z2ConversationsHash.length() > 40) {
                            return RemoteServiceErrorCode.UsernameTooLong;
                        }
                        return RemoteServiceErrorCode.UsernameAlreadyExists;
                    case 409:
                        return RemoteServiceErrorCode.UnactivatedAccount;
                    case 404:
                        return RemoteServiceErrorCode.UserNotFound;
                    case 401:
                        return RemoteServiceErrorCode.IncorrectPassword;
                    case 400:
                        return RemoteServiceErrorCode.LoginFailed;
                    case 417:
                        return RemoteServiceErrorCode.PasswordNotSet;
                    default:
                        return super.translateServerErrorCode(errorCode);
                }
            }
        });
    }

    @Override
    public void setEnabledLanguages(long userId, JSONArray languages, final IRemoteServiceCallback<Integer> callback) {
        service.setEnabledLanguages(userId, new EnabledLanguagesRequestBody(languages))
                .enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setDefaultLanguage(long userId, String language, final IRemoteServiceCallback<Integer> callback) {
        // Builds the body {"user": {"locale": language}} and reuses the general user-update PUT,
        // so only the locale is sent.
        Map<String, String> locale = new HashMap<>();
        locale.put("locale", language);

        Map<String, Object> user = new HashMap<>();
        user.put("user", locale);

        service.setUserInfo(userId, user).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setUserInfo(long userId, String email, String password, String name, String phoneNumber, boolean showOnLeaderboard, IRemoteServiceCallback<Void> callback) {
        // Sent as a partial update of the user record, the fields nested under "user"; a null
        // phone number goes as an empty string.
        Map<String, Object> userData = new HashMap<>();
        // Every key is put into the map on each call, so a null name, email or password is placed
        // in the body map as null. The email goes under "login", and showOnLeaderboard goes as the
        // boolean "leaderboard_show_user".
        userData.put("name", name);
        userData.put("phone-number", phoneNumber == null ? "" : phoneNumber);
        userData.put("login", email);
        userData.put("password", password);
        userData.put("leaderboard_show_user", showOnLeaderboard);

        Map<String, Object> user = new HashMap<>();
        user.put("user", userData);

        service.setUserInfo(userId, user).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void unregisterPurchase(final IRemoteServiceCallback<Void> callback) {
        service.unregisterPurchase().enqueue(new WFServiceCallback<Void>(callback) {

            @Override
            @SuppressWarnings("deprecation")
            public final RemoteServiceErrorCode translateServerErrorCode(int errorCode) {
                // Only 404 is remapped, to UserNotFound; every other code keeps the base
                // translation.
                if (errorCode == 404) {
                    return RemoteServiceErrorCode.UserNotFound;
                }
                return super.translateServerErrorCode(errorCode);
            }
        });
    }

    @Override
    public void acceptEula(final IRemoteServiceCallback<Void> callback) {
        // Posts with no body, and success carries no value.
        service.acceptEula().enqueue(new WFServiceCallback<Void>(callback));
    }

    @Override
    public void fetchPresenceForUsers(String publisherUserId, List<Long> gwfIds,
                                      final IRemoteServiceCallback<Map<String, Long>> callback) {
        // The gwf ids are comma-joined into "ids" and publisherUserId is sent as "snid". The reply
        // maps string keys to long values.
        service.fetchPresenceForUsers(publisherUserId, TextUtils.join(",", gwfIds))
                .enqueue(new WFServiceCallback<>(callback));
    }
}
