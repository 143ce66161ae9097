/*
 * Implements UserProvider over the WFUserService Retrofit interface, which getServiceClass names
 * to the base provider. Each method turns its arguments into path, query or body values, enqueues
 * the call and wraps the caller's callback in a WFServiceCallback, or in a CreateUserCallback for
 * anonymous creation. registerUser overrides the wrapper so that it stores credentials on success
 * and maps status codes to specific error codes. setUserInfo and setDefaultLanguage build nested
 * maps under a "user" key for the same update endpoint.
 */
package com.meldelix.wfframework.network.user;

import android.text.TextUtils;

import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFBaseProvider;
import com.meldelix.wfframework.network.WFServiceCallback;
import com.meldelix.wfframework.remoteservice.IRemoteServiceCallback;
import com.meldelix.wfframework.remoteservice.RemoteServiceErrorCode;
import com.meldelix.wwf2.free.CreateUserCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class WFUserProvider extends WFBaseProvider<WFUserService> implements UserProvider {
    private final static String TAG = WFUserProvider.class.getSimpleName();

    public WFUserProvider(String serverUrl, String authenticationToken) {
        super(serverUrl, authenticationToken);
    }

    @Override
    protected Class<WFUserService> getServiceClass() {
        return WFUserService.class;
    }

    @Override
    public void fetchUserWithId(long userId, IRemoteServiceCallback<User> callback) {
        // The server's User reaches the caller through the WFServiceCallback wrapper, which also
        // handles failures.
        service.fetchUserWithId(userId).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUserWithUsername(String username, IRemoteServiceCallback<User> callback) {
        service.fetchUserWithUsername(username).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersMatchingFbIds(List<Long> facebookIds, boolean includeBadges, IRemoteServiceCallback<List<User>> callback) {
        // The ids travel as one query value: [1, 2, 3] becomes "1,2,3", and an empty list sends an
        // empty string.
        service.fetchUsersMatchingFbIds(TextUtils.join(",", facebookIds), includeBadges).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersMatchingGwfIds(List<Long> googleIds, boolean anyGameType, IRemoteServiceCallback<List<User>> callback) {
        // anyGameType is passed through, while the badges flag is always sent as false.
        service.fetchUsersMatchingGwfIds(TextUtils.join(",", googleIds), anyGameType, false).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void fetchUsersByGoogleIds(List<String> googleIds, IRemoteServiceCallback<List<User>> callback) {
        // The ids are joined with commas, as above, so ["a", "b"] is sent as "a,b".
        service.fetchUsersByGoogleIds(TextUtils.join(",", googleIds), "21").enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void registerUser(String email, String username, String password, String zid, IRemoteServiceCallback<User> callback) {
        // An anonymous subclass is used so that success and error handling can see this call's
        // password and username.
        service.registerUser(new RegisterUserRequestBody(email, username, password, zid)).enqueue(new WFServiceCallback<User>(callback) {
            @Override
            protected final void onSuccess(User user) {
                super.onSuccess(user);
                // Runs after the base success handling and takes the email from the returned user,
                // not from the email argument.
                user.setEncodedAuthentication(user.getEmailAddress(), password);
            }

            // Maps the registration's HTTP status codes to error codes
            @Override
            protected final RemoteServiceErrorCode translateServerErrorCode(int responseStatusCode) {
                switch (responseStatusCode) {
                    case 409:
                        return RemoteServiceErrorCode.UnactivatedAccount;
                    case 404:
                        return RemoteServiceErrorCode.UserNotFound;
                    case 412:
                        // A 412 is split by username length: a 41-character name gives
                        // UsernameTooLong, while a 40-character one gives UsernameAlreadyExists.
                        if (username.length() > 40)
                            return RemoteServiceErrorCode.UsernameTooLong;
                        return RemoteServiceErrorCode.UsernameAlreadyExists;
                    case 400:
                        return RemoteServiceErrorCode.LoginFailed;
                    case 401:
                        return RemoteServiceErrorCode.IncorrectPassword;
                    default:
                        // Every status not listed above keeps the base class mapping.
                        return super.translateServerErrorCode(responseStatusCode);
                }
            }
        });
    }

    @Override
    public void setUserInfo(long userId, String email, String password, String username, String phoneNumber, boolean showOnLeaderboard, IRemoteServiceCallback<Void> callback) {
        // Every field is always sent; a null phone number becomes an empty string, and the
        // leaderboard flag goes as a boolean.
        Map<String, Object> userData = new HashMap<>();
        userData.put("name", username);
        userData.put("phone-number", phoneNumber == null ? "" : phoneNumber);
        userData.put("login", email);
        userData.put("password", password);
        userData.put("leaderboard_show_user", showOnLeaderboard);

        Map<String, Object> data = new HashMap<>();
        // The fields are nested under "user", so the body has the shape {"user": {...}}.
        data.put("user", userData);

        service.setUserInfo(userId, data).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setEnabledLanguages(long userId, final JSONArray enabledLanguagesDict, IRemoteServiceCallback<Integer> callback) {
        // Uses the same PUT users/{userId} path as setUserInfo, with the array wrapped in its own
        // body type.
        service.setEnabledLanguages(userId, new EnabledLanguagesRequestBody(enabledLanguagesDict)).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void setDefaultLanguage(long userId, String defaultLanguageCode, final IRemoteServiceCallback<Integer> callback) {
        Map<String, Object> data = new HashMap<>();
        // Only the locale is sent, nested under "user" in the same way as setUserInfo's fields.
        data.put("locale", defaultLanguageCode);

        Map<String, Object> userArgs = new HashMap<>();
        userArgs.put("user", data);

        service.setUserInfo(userId, userArgs).enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void acceptEula(IRemoteServiceCallback<Void> callback) {
        service.acceptEula().enqueue(new WFServiceCallback<>(callback));
    }

    @Override
    public void createWithNoCreds(IRemoteServiceCallback<User> callback) {
        // The callback receives this provider as well as the caller's callback.
        service.createWithNoCreds().enqueue(new CreateUserCallback<>(this, callback));
    }

    @Override
    public void unregisterPurchase(final IRemoteServiceCallback<Void> callback) {
        service.unregisterPurchase().enqueue(new WFServiceCallback<Void>(callback) {
            @Override
            protected void onSuccess(Void data) {
                // A Void value can only be null, so passing null hands on the same value.
                super.onSuccess(null);
            }
        });
    }
}
