/*
 * Opens the web page of a running event challenge by building a URL from the controller's web URL
 * plus query parameters, then handing it to a WebViewNavigator. The fixed parameters are the event
 * id, the bundle name and version, the locale and the base URL. Credentials from the authenticated
 * user, the Facebook session and the cached SSO master token are added only when present, along
 * with sponsored and badge flags. A page title is then chosen, falling back to a localized generic
 * string. The activity is passed in by the caller, while the other constructor arguments are
 * injected and marked @Provided for the generated factory.
 */
package com.meldelix.words2.eventchallenge.ui;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.badge.domain.BadgeController;
import com.meldelix.words2.badge.ui.W2BadgeUtils;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.challenge.data.ChallengeType;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.network.WFCookieJar;
import com.meldelix.words2.eventchallenge.domain.EventChallengeController;
import com.meldelix.words2.facebook.domain.FacebookManager;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.webview.ui.WebViewNavigator;
import com.meldelix.words2.webview.ui.WebViewNavigatorData;
import com.meldelix.zlive.ZLiveSSO;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * Opens the web page of a running event, passing event, app and session details as query parameters.
 */
@AutoFactory
public class EventChallengeWebViewNavigator extends BaseNavigator<EventChallengeController> {
    private final String gameName;
    /**
     * Its qualifier string is appended directly after gameName with no separator, and the result
     * forms the bundle_name value.
     */
    private final WFApplication.AppSku appSku;
    private final int versionCode;
    private final FacebookManager facebookManager;
    private final ZLiveSSO zLiveSso;
    private final String baseUrl;

    @Inject
    public EventChallengeWebViewNavigator(@NonNull Words2UXBaseActivity activity,
                                          @Named("game_name") @Provided String gameName,
                                          @Provided WFApplication.AppSku appSku,
                                          @Named("version_code") @Provided int versionCode,
                                          @Provided FacebookManager facebookManager,
                                          @Provided ZLiveSSO zLiveSso,
                                          @Named("base_url") @Provided String baseUrl) {
        super(activity);

        this.gameName = gameName;
        this.appSku = appSku;
        this.versionCode = versionCode;
        this.facebookManager = facebookManager;
        this.zLiveSso = zLiveSso;
        this.baseUrl = baseUrl;
    }

    @Override
    public void execute(@NonNull EventChallengeController data) {
        final Words2UXBaseActivity activity = getActivity();
        // Without an activity there is nothing to read strings from or to open the web view with,
        // so the call does nothing.
        if (activity == null) {
            return;
        }

        //Only a running event has a page to open.
        if (!data.hasStarted() || data.hasExpired()) {
            return;
        }

        // The first parameter is joined to the web URL with '?' and every later one with '&'.
        final StringBuilder queryParams = new StringBuilder(data.getWebUrl());
        queryParams.append("?event_id=");
        queryParams.append(data.getChallenge().getChallengeId());

        queryParams.append("&bundle_name=");
        // These values are appended as they are. Only the three credential values below pass
        // through Uri.encode.
        queryParams.append(gameName)
                .append(appSku.getAppSkuQualifierString())
                .append("&bundle_version=")
                .append(versionCode)
                .append("&locale=")
                .append(LocalizationManager.getDeviceUIGameLanguageCode())
                .append("&gwf_url=")
                .append(baseUrl);

        final User user = WFCookieJar.getAuthenticatedUser();
        // Each credential block is checked on its own, so the URL may carry any combination of
        // authorization, token and network_token, or none of them.
        if (user != null && !TextUtils.isEmpty(user.getEncodedAuthentication())) {
            queryParams.append("&authorization=")
                    .append(Uri.encode(user.getEncodedAuthentication()));
        }

        if (facebookManager.isSessionValid()) {
            queryParams.append("&token=")
                    .append(Uri.encode(facebookManager.getAccessToken()));
        }

        final String cachedMasterToken = zLiveSso.getCachedMasterToken();
        if (!TextUtils.isEmpty(cachedMasterToken)) {
            queryParams.append("&network_token=")
                    .append(Uri.encode(cachedMasterToken));
        }

        // The badge image name is sent only for sponsored content, and only when the controller
        // returns a non-null badge.
        if (data.usingSponsoredContent()) {
            queryParams.append("&sponsored=1");
            final BadgeController badge = data.getBadge();
            if (badge != null) {
                queryParams.append("&badge_image_name=")
                        .append(W2BadgeUtils.getImageName(badge, true));
            }
        }

        final String webViewNavTitle = data.getEventTitle();
        final Integer navBarColor = data.getWebViewNavBarColor();
        final String timeLeft = data.getTimeLeft();

        WebViewNavigatorData webViewNavigatorData;

        // The event title is the default, but challenges of type EVENT use the widget title
        // instead.
        String title = webViewNavTitle;
        if (data.getChallenge().getType() == ChallengeType.EVENT) {
            title = data.getWidgetTitle();
        }

        // Fallback to generic title
        if (!LocalizationManager.isDeviceGameLanguageEnglish() || TextUtils.isEmpty(title)) {
            title = activity.getString(R.string.events_web_title);
        }

        // Config version 1.5 and later also passes nav bar color and time left
        if(data.getConfigVersion() >= 1.5) {
            webViewNavigatorData = WebViewNavigatorData.builder()
                    .url(queryParams.toString())
                    .title(title)
                    .navBarColor(navBarColor)
                    .timeLeft(timeLeft)
                    .build();

        } else {
            webViewNavigatorData = WebViewNavigatorData.builder()
                    .url(queryParams.toString())
                    .title(title)
                    .build();
        }

        // A new WebViewNavigator is created on each call, using the same activity.
        new WebViewNavigator(activity).execute(webViewNavigatorData);
    }
}
