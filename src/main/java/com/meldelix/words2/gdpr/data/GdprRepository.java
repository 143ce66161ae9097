/*
 * Holds the GDPR state shared across the app in one singleton: the user's GDPR state, the last
 * parsed GDPR error response, and access to the pin endpoint. State changes are pushed into an
 * injected relay. getGdprUserState puts the cached state in front of that relay, so a subscriber
 * first gets the current state and then each later change. Error JSON passed to onGdprError is
 * parsed, and its account id is pushed to a second relay that getGdprErrorMeldelixAccountId
 * replays with the cached id in front and non-positive ids filtered out. Compliance URLs are
 * formatted from string resources. A non-anonymous id first needs a pin fetched through GdprApi.
 */
package com.meldelix.words2.gdpr.data;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jakewharton.rxrelay.Relay;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.wwf2.free.GdprApi;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import rx.Observable;

@Singleton
public class GdprRepository {
    private GdprApi gdprApi;
    private GdprErrorResponse errorResponse;
    /**
     * Starts at NONE, so a subscriber gets NONE before any state has been set. It is also the
     * state that logout returns to.
     */
    private GdprUserState userState = GdprUserState.NONE;

    private int appId;
    private Gson gson;
    private ExceptionLogger exceptionLogger;

    private Relay<GdprUserState, GdprUserState> userStateRelay;
    private Relay<Long, Long> meldelixAccountIdRelay;
    private Context context;

    @Inject
    GdprRepository(GdprApi gdprApi,
                   @Named("gdpr_user_state_relay") Relay<GdprUserState, GdprUserState> userStateRelay,
                   @Named("gdpr_meldelix_account_id_relay") Relay<Long, Long> meldelixAccountIdRelay,
                   @Named("application_context") Context context,
                   @Named("meldelix_words_app_id") int appId,
                   @Named("wf_autovalue_gson") Gson gson,
                   ExceptionLogger exceptionLogger) {
        this.gdprApi = gdprApi;
        this.userStateRelay = userStateRelay;
        this.meldelixAccountIdRelay = meldelixAccountIdRelay;

        this.context = context;
        this.appId = appId;
        this.gson = gson;
        this.exceptionLogger = exceptionLogger;
    }

    // gdpr pin and compliance url

    /**
     * meldelixId = -1 indicates anonymous
     */
    public Observable<String> fetchComplianceUrl(long meldelixId) {
        if(meldelixId == -1) {
            // Deferred so the resource string is read only when someone subscribes. No pin request
            // is made for the anonymous id.
            return Observable.defer(this::anonymousComplianceUrl);
        }

        // Example: id 42 fetches the pin for (appId, 42), then formats the URL from appId, 42 and
        // that pin. An error from the pin request passes straight to the subscriber.
        return getGdprPin(meldelixId)
                .map((String pin) -> complianceUrl(meldelixId, pin));
    }

    private Observable anonymousComplianceUrl() {
        // Uses only the app id, because there is no account or pin to include.
        return Observable.just(context.getString(R.string.gdpr_compliance_url_anonymous,
                appId));
    }

    private String complianceUrl(long meldelixId, String pin) {
        // The resource is formatted with the app id, the account id and the pin, in that order.
        return context.getString(R.string.gdpr_compliance_url, appId, meldelixId, pin);
    }

    // gdpr user state

    public Observable<GdprUserState> setGdprUserState(GdprUserState state) {
        // avoid duplicate dispatch the gdpr user state
        if(userState != state) {
            // The field is updated before the relay call, so any getGdprUserState call made after
            // this point starts with the new state.
            userState = state;
            userStateRelay.call(state);
        }
        // Returns the requested state whether or not it differed, so the caller cannot tell
        // whether a dispatch happened.
        return Observable.just(state);
    }

    public Observable<GdprUserState> getGdprUserState() {
        // startWith reads userState when this method is called, not when someone subscribes. A
        // subscription made later still begins with the value from call time.
        return userStateRelay.asObservable()
                .startWith(userState);
    }

    // gdpr error handling

    public void onGdprError(String error) {
        try {
            // The parsed response is kept so later subscribers of getGdprErrorMeldelixAccountId still
            // get its id. Malformed JSON is logged and swallowed, and the previous response stays.
            GdprErrorResponse parsed = gson.fromJson(error, GdprErrorResponse.class);
            // fromJson can return null, for example on empty input. In that case nothing is stored
            // or dispatched.
            if (parsed == null) {
                return;
            }
            errorResponse = parsed;
            meldelixAccountIdRelay.call(errorResponse.meldelixAccountId());
        } catch (JsonSyntaxException ex) {
            exceptionLogger.caughtException(ex);
        }
    }

    public Observable<Long> getGdprErrorMeldelixAccountId() {
        // startWith takes the cached id at call time, or -1 when no error has been parsed. The
        // filter drops that -1 along with any zero or negative id, so a subscriber sees nothing
        // until a positive id arrives.
        return meldelixAccountIdRelay.startWith(errorResponse != null ? errorResponse.meldelixAccountId() : -1L)
                .filter(GdprRepository::isValidAccountId);
    }

    private static Boolean isValidAccountId(Long accountId) {
        // Only strictly positive ids pass. Zero and the -1 placeholder are rejected.
        return accountId > 0;
    }

    // gdpr pin

    public Observable<String> getGdprPin(long meldelixId) {
        return gdprApi.fetchGdprPin(appId, meldelixId)
                .map((GdprPinResponse response) -> extractPin(response));
    }

    private static String extractPin(GdprPinResponse response) {
        return response.data().pin();
    }

    // cleanup

    public void logout() {
        // Goes through setGdprUserState, so subscribers are told about NONE only when the state
        // was something else.
        setGdprUserState(GdprUserState.NONE);
    }
}
