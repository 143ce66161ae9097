/*
 * Rewrites every outgoing request in the OkHttp chain. It adds device and content headers, and it
 * adds user credentials and the cookie from WFCookieJar and other managers. When push is supported
 * it also appends push token query parameters. After the call it scans the Set-Cookie headers and
 * stores a session cookie back into WFCookieJar, which the next request then sends. While the auth
 * session manager reports a react-native login, most requests never reach the network and get a
 * locally built 401 instead.
 */
package com.meldelix.words2.common.network;

import android.text.TextUtils;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.pushnotification.domain.AdmManager;
import com.meldelix.words2.pushnotification.domain.FcmManager;
import com.meldelix.words2.user.data.User;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class WFServiceAuthInterceptor implements Interceptor {
  private final static String className = WFServiceAuthInterceptor.class.getSimpleName();

  private FacebookManager facebookManager;
  private AuthSessionManager authSessionManager;
  private String userAgent;
  private boolean isTablet;
  private String platform;

  @Inject
  public WFServiceAuthInterceptor(FacebookManager facebookManager, AuthSessionManager authSessionManager ,
                                  @Named("user_agent") String userAgent,
                                  @Named("is_running_on_tablet") boolean isTablet,
                                  @Named("gwf_platform") String platform) {
    this.facebookManager = facebookManager;
    this.authSessionManager = authSessionManager ;
    this.userAgent = userAgent;
    this.isTablet = isTablet;
    this.platform = platform;
  }

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request originalRequest = chain.request();
    String url = originalRequest.url().toString();

    // Return 401 response if on a page hosted in react-native.
    if (authSessionManager.isRNLogin() && !url.contains("/user_data") && !url.contains("/stats/batch")) {
        return new Response.Builder()
          .code(HttpURLConnection.HTTP_UNAUTHORIZED)
          .protocol(Protocol.HTTP_2)
          .message("On RN LoginScreen")
          .body(ResponseBody.create(MediaType.get("text/html; charset=utf-8"), ""))
          .request(chain.request())
          .build();
    }

    // header() replaces any value the caller already set, so these values always win; spaces in
    // the OS version and model become %20, so a model "Tab A" is sent as "Tab%20A".
    Request.Builder requestBuilder = originalRequest.newBuilder()
      .header("User-Agent",userAgent)
      .header("Device-OS", CurrentDevice.getOSVersion().replace(" ", "%20"))
      .header("Device-Id", CurrentDevice.getDeviceIdCompat(WFApplication.getInstance()))
      .header("Device-Model", CurrentDevice.getModel().replace(" ", "%20"))
      .header("Device-Platform", this.platform)
      .header("Cache-Control", "no-cache")
      .header("Pragma", "no-cache")
      .header("Content-Type", "application/json")
      .header("Accept", "application/json");

    if (this.isTablet) {
      requestBuilder.header("X-Device-Tablet", "true");
    }

    // fetch the current user if possible
    User user = WFCookieJar.getAuthenticatedUser();
    // Every credential header depends on an authenticated user; without one, only the cookie and
    // the push parameters below can still be added.
    if (user != null) {
      String encodedLocalAuthentication = user != null ? user.getEncodedAuthentication() : null;

      if (!TextUtils.isEmpty(encodedLocalAuthentication)) {
        requestBuilder.header("Gwf-Authorization", encodedLocalAuthentication);
      }

      String accessToken = this.facebookManager.getAccessToken();
      // The Facebook token is sent only for users with a positive Facebook id, a non-empty token
      // and a valid session.
      if (user.getFacebookId() > 0 && !TextUtils.isEmpty(accessToken) &&
              this.facebookManager.isSessionValid()) {
        requestBuilder.header("X-Access-Token", accessToken);
      }

      String deviceNetworkAccessToken = W2ComponentProvider.get().provideUserCenter().getDeviceZLiveSSOToken();

      if (!TextUtils.isEmpty(deviceNetworkAccessToken)) {
        requestBuilder.header("X-Access-Network-Token" , deviceNetworkAccessToken);
      }

      String sIdsToken = W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken();

      // add auth header for ZLMC, skipping the token and config calls
      if (!TextUtils.isEmpty(sIdsToken) && 
          !url.contains("users/token") && !url.contains("users/gwf_token") && !url.contains("jumps/config")) {
          requestBuilder.header("Authorization" , sIdsToken);
      }
    }

    // add any cookies to the header
    String cookie = WFCookieJar.getCookie();
    if (!TextUtils.isEmpty(cookie)) {
      requestBuilder.header("Cookie", cookie);
    }

    HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();

    //Setup push notif url parameters
    if (WFApplication.getInstance().getPushNotifManager().isPushNotifSupported(WFApplication.getInstance())) {
      String deviceToken = WFApplication.getInstance().getPushNotifManager().getPushNotifRegistrationId();
      urlBuilder.addQueryParameter("device_token", deviceToken == null ? "not_valid" : deviceToken);

      // The id is formatted as decimal text, which is never empty, so the check below always
      // passes; an id of 0 is sent as "0".
      String anonymousUserId = Long.toString(W2ComponentProvider.get().provideAuthSessionManager().getAnonymousUserId());
      if(!TextUtils.isEmpty(anonymousUserId)){
        urlBuilder.addQueryParameter("anonymous_zid" , anonymousUserId);
      }

      // The token type follows the concrete push manager class: FcmManager gives gcm, AdmManager
      // gives adm, and any other manager leaves unknown.
      String tokenType = "unknown";
      if (WFApplication.getInstance().getPushNotifManager() instanceof FcmManager) {
        tokenType = "gcm";
      } else if (WFApplication.getInstance().getPushNotifManager() instanceof AdmManager) {
        tokenType = "adm";
      }

      urlBuilder.addQueryParameter("device_token_type", tokenType);
    }

    // proceed with the service request response
    Response response = chain.proceed(requestBuilder
      .url(urlBuilder.build())
      .build());

    // fetch the response headers and see if we need to act on any cookies
    List<String> cookies = response.headers().values("Set-Cookie");
    // Only values starting with _CWFServer_session are kept, and each is stored whole, including
    // any attributes after the name and value; when several match, the last one processed is what
    // WFCookieJar keeps.
    for (String headerCookie : cookies) {
      if (!TextUtils.isEmpty(headerCookie) && headerCookie.startsWith("_CWFServer_session")) {
        WFCookieJar.setCookie(headerCookie);
      }
    }

    return response;
  }
}
