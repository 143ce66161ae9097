/*
 * An OkHttp interceptor that watches HTTP responses for account-state signals and always returns
 * the response it received, unchanged. A 401 leads to a deauthorization broadcast for users who
 * are not temporary. A 410 sets the stored GDPR user state to BLOCKED and a 423 sets it to
 * SUSPENDED, but only while gdprEosConfig is enabled. A 403 is split by its error-category header:
 * a category on the configured force-logout list takes the same broadcast path as a 401, and any
 * other category dispatches a TOKEN_INVALID event carrying false. Other status codes cause no side
 * effect.
 */
package com.meldelix.words2.common.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.data.GdprRepository;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GdprEosConfig;

import java.io.IOException;
import java.net.HttpURLConnection;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;

@Singleton
public class AccountStateInterceptor implements Interceptor {
    private static final String logTag = AccountStateInterceptor.class.getSimpleName();
    private GdprEosConfig gdprEosConfig;
    private GdprRepository gdprRepository;
    private EventBus eventBus;
    private Context context;
    private ExceptionLogger exceptionLogger;

    /**
     * Injected by the dependency graph. The named qualifier selects the application context, which
     * is used here for the package lookup and for sending the broadcast.
     */
    @Inject
    AccountStateInterceptor(GdprEosConfig gdprEosConfig, GdprRepository gdprRepository,
                            EventBus eventBus, @Named("application_context") Context context,
                            ExceptionLogger exceptionLogger) {
        this.gdprEosConfig = gdprEosConfig;
        this.gdprRepository = gdprRepository;
        this.context = context;
        this.exceptionLogger = exceptionLogger;
        this.eventBus = eventBus;
    }

    /**
     * Does nothing for a temporary user. Otherwise it logs the event with the request URL and
     * broadcasts an intent whose action is the package name plus ".user_deauthorized", so a
     * package "com.example" yields "com.example.user_deauthorized".
     */
    private void notifyUnauthorizedAccess(String url) {
        if (!W2ComponentProvider.get().provideUserCenter().isCurrentUserTempUser()) {
            exceptionLogger.caughtException(logTag, new Exception("Received UnauthorizedAccess response - broadcasting. url: " + url));
            String event =  ApplicationUtils.getPackageName(context) + ".user_deauthorized";
            context.sendBroadcast(new Intent(event));
        }
    }

    private static boolean isForceLogoutError(String category) {
        // TextUtils.isEmpty also treats null as empty, so a missing category never counts as a
        // forced logout and the configured list is not read.
        if (TextUtils.isEmpty(category)) {
            return false;
        }

        // Matching ignores case and stops at the first hit, so a header value "banned" matches a
        // configured entry "BANNED".
        final JSONArray errors = Words2Config.getForceLogoutPBRErrors();
        for (int i = 0, length = errors.length(); i < length; ++i) {
            try {
                if (errors.getString(i).equalsIgnoreCase(category)) {
                    return true;
                }
            } catch (JSONException e) {
                // entries that cannot be read as strings are skipped
            }
        }

        return false;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // The request is sent first and the response is inspected afterwards. Nothing here retries
        // or replaces it.
        Response response = chain.proceed(request);
        switch (response.code()) {
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                notifyUnauthorizedAccess(request.url().toString());
                break;
            case 410:
                if (gdprEosConfig.isEnabled()) {
                    gdprRepository.setGdprUserState(GdprUserState.BLOCKED);
                }
                break;
            case 423:
                if (gdprEosConfig.isEnabled()) {
                    gdprRepository.setGdprUserState(GdprUserState.SUSPENDED);
                }
                break;
            case 403:
                // A missing header defaults to the empty string, which isForceLogoutError rejects,
                // so a 403 without a category always ends in the TOKEN_INVALID event.
                String category = response.header("error-category", "");
                if(isForceLogoutError(category)) {
                    notifyUnauthorizedAccess(request.url().toString());
                } else {
                    this.eventBus.dispatchEvent(new ParametizedEvent<>(Event.Type.TOKEN_INVALID, Boolean.FALSE));
                }
                break;
        }
        return response;
    }
}
