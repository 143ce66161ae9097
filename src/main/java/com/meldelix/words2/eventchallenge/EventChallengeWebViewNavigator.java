/*
 * Opens a challenge's page in an in-app web view. The URL is the controller's base web URL plus
 * query parameters for the challenge id, the app bundle name and version, and the device's game
 * language. When an authenticated user has encoded authentication, it is added URI-encoded as the
 * authorization parameter, and a valid Facebook session adds its access token as the token
 * parameter. The finished URL and a localized title go to a new WebViewNavigator, and nothing
 * happens when the activity is null.
 */
package com.meldelix.words2.eventchallenge;

import android.net.Uri;
import android.text.TextUtils;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.toybox.facebook.FacebookManager;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.network.WFCookieJar;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.navigators.WebViewNavigator;
import com.meldelix.words2.navigators.WebViewNavigatorData;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.localization.LocalizationManager;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * {@link BaseNavigator} which will navigate to a challenge's specific web view
 */
@AutoFactory
public class EventChallengeWebViewNavigator extends BaseNavigator<EventChallengeController> {

    private final String gameName;
    private final WFApplication.AppSku appSku;
    private final int versionCode;
    private final FacebookManager facebookManager;

    @Inject
    public EventChallengeWebViewNavigator(Words2UXBaseActivity activity,
                                          @Provided @Named("game_name") String gameName,
                                          @Provided WFApplication.AppSku appSku,
                                          @Provided @Named("version_code") int versionCode,
                                          @Provided FacebookManager facebookManager) {
        super(activity);
        this.gameName = gameName;
        this.appSku = appSku;
        this.versionCode = versionCode;
        this.facebookManager = facebookManager;
    }

    @Override
    public void execute(EventChallengeController eventChallengeController) {
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            // The first parameter starts with a question mark, so the base web URL is expected to
            // carry no query string of its own.
            StringBuilder url = new StringBuilder(eventChallengeController.getWebUrl());
            url.append("?event_id=").append(eventChallengeController.getChallenge().getChallengeId());
            // The bundle name is the game name followed directly by the SKU qualifier string, with
            // no separator between them.
            url.append("&bundle_name=").append(gameName).append(appSku.getAppSkuQualifierString());
            url.append("&bundle_version=").append(versionCode);
            url.append("&locale=").append(LocalizationManager.getDeviceDefaultGameLanguageCode());

            User me = WFCookieJar.getAuthenticatedUser();
            // An empty encoded authentication is treated like having no user, so no empty
            // authorization parameter is ever appended.
            if (me != null && !TextUtils.isEmpty(me.getEncodedAuthentication())) {
                url.append("&authorization=").append(Uri.encode(me.getEncodedAuthentication()));
            }

            if (this.facebookManager.isSessionValid()) {
                url.append("&token=").append(Uri.encode(this.facebookManager.getAccessToken()));
            }

            // Cookie sending is turned off here, and authentication is carried in the query string
            // built above.
            WebViewNavigatorData webViewNavigatorData = WebViewNavigatorData.builder()
                    .url(url.toString())
                    .title(activity.getString(R.string.events_web_title))
                    .sendCookie(false)
                    .build();

            WebViewNavigator webViewNavigator = new WebViewNavigator(activity);
            webViewNavigator.execute(webViewNavigatorData);
        }
    }
}
