/*
 * Wraps the Helpshift SDK's setup and the data sent with support sessions. initHelpShift registers
 * the Support module with Core and builds an install config on the calling thread, then installs
 * the SDK on a background thread. startHelpShift runs the registration use case to hand the push
 * token to the SDK. handleHelpshiftNotification forwards pushes marked as coming from Helpshift.
 * The userInfo map is shared state: getMetaData fills it from the current user only while it is
 * empty, and later calls reuse those values until clearUserData empties it.
 */
package com.meldelix.words2.helpshift.domain;

import android.content.Intent;
import android.os.Bundle;

import com.helpshift.Core;
import com.helpshift.InstallConfig;
import com.helpshift.exceptions.InstallException;
import com.helpshift.support.Metadata;
import com.helpshift.support.Support;
import com.meldelix.words2.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf2.free.R;

import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Subscriber;

@Singleton
public class HelpshiftManager implements IHelpshiftNotificationManager {

    /**
     * Cached user fields sent as custom metadata. buildUserMetadata fills them lazily, and they
     * are kept across calls until clearUserData runs.
     */
    HashMap<String, Object> userInfo = new HashMap<String, Object>();
    private Words2Application application;

    private Words2UserCenter userCenter;
    private RegisterHelpshiftUseCase registerHelpshiftUseCase;
    private ExceptionLogger exceptionLogger;

    @Inject
    public HelpshiftManager(Words2Application application,
                            Words2UserCenter userCenter,
                            RegisterHelpshiftUseCase registerHelpshiftUseCase,
                            ExceptionLogger exceptionLogger) {
        this.application = application;
        this.userCenter = userCenter;
        this.registerHelpshiftUseCase = registerHelpshiftUseCase;
        this.exceptionLogger = exceptionLogger;
    }

    /**
     * Fires the push-token registration use case and returns at once. The subscriber takes no
     * action on completion or error, so callers never learn whether a token was registered.
     */
    public void startHelpShift() {
        final boolean[] result = {false};
        registerHelpshiftUseCase.execute(null, new Subscriber<Boolean>() {
            @Override
            public final void onCompleted() {

            }

            @Override
            public final void onError(Throwable e) {

            }

            @Override
            public final void onNext(Boolean aBoolean) {
                result[0] = aBoolean;
            }
        });
    }

    @Override
    public void handleHelpshiftNotification(Intent intent) {
        // Only intents whose extras carry origin "helpshift" reach the SDK. A null intent, an
        // intent without extras, or any other origin does nothing.
        if (intent != null) {
            Bundle extarsBundle = intent.getExtras();
            if (extarsBundle != null && "helpshift".equals(extarsBundle.getString("origin"))) {
                Core.handlePush(application.getApplicationContext(), intent.getExtras());
            }

        }
    }

    public void initHelpShift() {
        Core.init(Support.getInstance());
        // Turns in-app notifications on and inbox polling off, and uses the app icon for
        // notifications. The built config is captured by the background task below.
        final InstallConfig installConfig = new InstallConfig.Builder()
                .setEnableInAppNotification(true)
                .setNotificationIcon(R.drawable.icon)
                .setEnableInboxPolling(false)
                .build();
        UIUtils.runOnBackgroundThread(() -> installHelpshift(installConfig));
    }

    private void installHelpshift(InstallConfig installConfig) {
        // An InstallException is logged and not rethrown. A failed install therefore raises
        // nothing on the thread that called initHelpShift.
        try {
            Core.install(
                    application,
                    WFApplication.getInstance().getHelpshiftAPIKey(),
                    "helpdesk.example",
                    WFApplication.getInstance().getHelpshiftApplicationId(),
                    installConfig);
        } catch (InstallException e) {
            exceptionLogger.caughtException(e);
        }
    }

    /**
     * Puts the current user's IDs, names, last-played and creation dates, and the app version into
     * the shared map. CountryCode is added only when both the profile and its location exist. If
     * no user is found, getUser throws before any put, so the map is returned unchanged and the
     * next getMetaData call tries again.
     */
    private HashMap<String, Object> buildUserMetadata() {
        try {
            User user = userCenter.getUser();

            userInfo.put("ZID", user.getZid());
            userInfo.put("serverID", user.serverId());
            userInfo.put("displayName", user.getDisplayName());
            userInfo.put("name", user.getName());
            userInfo.put("LastPlayedDate", user.getLastGameActiveDate());
            userInfo.put("AppVersion", ApplicationUtils.getVersionName());
            userInfo.put("UserSince", user.getCreatedAt());

            if (user.getProfile() != null && user.getProfile().getLocation() != null) {
                userInfo.put("CountryCode", user.getProfile().getLocation().getCountry());
            }
        } catch (UserNotFoundException e) {
            exceptionLogger.caughtException(e);
        }
        return userInfo;
    }

    public void clearUserData() {
        userInfo.clear();
    }

    /**
     * Tags are rebuilt on every call, so a change of device language shows at once. User fields,
     * however, come from the cached map. For example, a first call with a signed-in user fills the
     * map, and a second call reuses it even if the user's name has changed since, unless
     * clearUserData ran in between.
     */
    public Metadata getMetaData() {
        String[] tags = new String[]{"android", WFApplication.getInstance().getHelpshiftAppName(), Locale.getDefault().getDisplayLanguage()};

        if (userInfo.isEmpty()) {
            buildUserMetadata();
        }

        return new Metadata(userInfo, tags);
    }

}
