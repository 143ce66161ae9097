/*
 * OkHttp interceptor that copies the stored session onto each outgoing request and writes the
 * response's cookie back. Each header comes from the static WFCookieJar store or the Facebook
 * manager and is added only when a value is present. header() replaces any value the request
 * already had. After chain.proceed, the Set-Cookie value goes back into the jar, so the next
 * request sends it.
 */
package com.meldelix.wwf2.free;

import com.meldelix.toybox.Toybox;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.network.WFCookieJar;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Carries the signed-in user's session on game server requests: the user's authorization, the
 * Facebook access token when Facebook is attached and its session is valid, and the session
 * cookie. A cookie the server sets in its response replaces the stored one.
 */
public class SessionInterceptor implements Interceptor {
    private static final String HEADER_COOKIE = "Cookie";
    private static final String HEADER_SET_COOKIE = "Set-Cookie";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();

        String authentication = WFCookieJar.getUserAuthentication();
        if (authentication != null) {
            builder.header("Authorization", authentication);
        }

        WFApplication application = WFApplication.getInstance();
        // The token is sent only when all four checks pass: the application instance exists,
        // Facebook is attached on the remote service, a token is present and the session is valid.
        // The token is fetched again for the header itself.
        if (application != null && application.getRemoteService().isFacebookAttached()
                && Toybox.getFacebookManager().getAccessToken() != null
                && Toybox.getFacebookManager().isSessionValid()) {
            builder.header("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
        }

        String cookie = WFCookieJar.getCookie();
        if (cookie != null) {
            builder.header(HEADER_COOKIE, cookie);
        }

        Response response = chain.proceed(builder.build());
        // This runs for every response, so setCookie receives null when the server sends no
        // Set-Cookie; with several Set-Cookie headers, response.header gives the last one.
        WFCookieJar.setCookie(response.header(HEADER_SET_COOKIE));
        return response;
    }
}
