/*
 * Routes an incoming deep-link intent to a screen in this app. handleDeepLink first uses
 * isIntentHandledByUs to confirm that one of this package's activities resolves the intent. It
 * then reads the URI's single path segment as a Words2DeepLinkAction name and copies the query
 * parameters into a Bundle with queryParamsToBundle. Next it either starts a new intent itself or
 * hands the launch to ZLMC's profile starter, and can then finish the calling activity with a
 * custom transition. It returns true once a known action is matched and dispatched, and false at
 * any earlier rejection.
 */
package com.meldelix.words2.deeplink;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import com.meldelix.sdk.zlmc.client.ZLMC;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wfframework.popups.PopupManager;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.editprofile.ui.NewEditProfileFragmentActivity;
import com.meldelix.words2.videostream.ui.Words2VideoStreamActivity;
import com.meldelix.wwf2.free.R;

import java.util.List;
import java.util.Set;

public class Words2DeepLinkUtils {
    private static final String TAG = Words2DeepLinkUtils.class.getSimpleName();

    /**
     * Asks the package manager, with no flags, for every activity that can resolve the intent and
     * returns true if any belongs to this app's package. An empty list, null activityInfo on all
     * matches, or a NullPointerException all give false.
     */
    public static boolean isIntentHandledByUs(Intent intent) {
        if (intent == null) {
            return false;
        }

        // A NullPointerException while querying the package manager counts as not handled
        try {
            PackageManager pm = Words2Application.getInstance().getPackageManager();
            String myPackageName = Words2Application.getInstance().getPackageName();

            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo != null && myPackageName.equals(info.activityInfo.packageName)) {
                    return true;
                }
            }
        } catch (NullPointerException npe) {
            return false;
        }

        return false;
    }

    public static boolean handleDeepLink(Intent intent, Activity activity, boolean shouldFinishActivity) {
        if (intent == null || activity == null) {
            return false;
        }

        // If this app cannot handle the intent, bail and return false
        if (!Words2DeepLinkUtils.isIntentHandledByUs(intent)) {
            return false;
        }

        // The single path segment names the action; query parameters are passed on as extras
        Uri deepLinkUri = intent.getData();
        if (deepLinkUri == null) {
            return false;
        }

        List<String> path = deepLinkUri.getPathSegments();

        // Exactly one segment is accepted, e.g. a path of /VIDEO_STREAM gives ["VIDEO_STREAM"]; an
        // empty path or /a/b is rejected.
        if (path.size() != 1) {
            return false;
        }

        String deepLinkAction = path.get(0);
        Words2DeepLinkAction action = null;
        try {
            // valueOf matches the enum constant name exactly and is case-sensitive. An unknown
            // name throws, is reported through caughtException, and leaves action null so the
            // method returns false.
            action = Words2DeepLinkAction.valueOf(deepLinkAction);
        } catch (IllegalArgumentException ex) {
            Words2Application.getInstance().caughtException(ex);
        }

        if (action == null) {
            return false;
        }

        Bundle activityExtras = null;
        Intent startActivityIntent = null;
        boolean startAnotherActivity = false;
        // An action with no case here leaves startAnotherActivity false, so the method returns
        // false below.
        switch (action) {
            case CREATE_GAME:
                // The target is an ACTION_VIEW intent built from the scheme and host string
                // resources, so it opens whichever activity resolves that URI; the
                // CREATE_GAME_NAVIGATION flag is added to the forwarded query parameters.
                String scheme = Words2Application.getInstance().getString(R.string.wwf2_schema);
                String host = Words2Application.getInstance().getString(R.string.create_game_deeplink_host);
                startActivityIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme + "://" + host));
                activityExtras = queryParamsToBundle(intent);
                activityExtras.putBoolean("CREATE_GAME_NAVIGATION", true);
                startAnotherActivity = true;
                break;
            case VIDEO_STREAM:
                // Launch into Video Stream Feed
                startActivityIntent = new Intent(activity, Words2VideoStreamActivity.class);
                activityExtras = queryParamsToBundle(intent);
                startAnotherActivity = true;
                break;
            case EDIT_PROFILE:
                // Add the query params to the bundle and launch the edit profile activity
                try {
                    // ZLMC starts the profile activity itself, so startActivityIntent stays null
                    // and the launch block below is skipped. With no current user the exception is
                    // reported and nothing starts, yet the method still returns true.
                    String meldelixAccountId = String.valueOf(Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId());
                    activityExtras = queryParamsToBundle(intent);
                    ZLMC.getInstance().startProfilesFragmentActivity(activity, activityExtras, NewEditProfileFragmentActivity.class, meldelixAccountId, SocialUtil.SNID.GamesWithFriends, true);
                } catch (UserNotFoundException e) {
                    Words2Application.getInstance().caughtException(e);
                }
                startAnotherActivity = true;
                break;
        }

        // Stop now if the action was not handled
        if (startAnotherActivity == false) {
            return false;
        }

        // Only CREATE_GAME and VIDEO_STREAM reach this block with an intent; the popup manager is
        // notified before the activity starts.
        if (startActivityIntent != null) {
            PopupManager popupManager = PopupManager.getInstance();
            if (popupManager != null) {
                popupManager.onLaunchedFromDeepLink();
            }

            // Pass the deep link's query parameters on to the started activity
            startActivityIntent.putExtras(activityExtras);
            // NEW_TASK with CLEAR_TOP and SINGLE_TOP brings an existing instance of the target
            // forward and clears the activities above it, instead of creating a second copy.
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            activity.startActivity(startActivityIntent);
        }

        if (shouldFinishActivity && activity != null) {
            activity.finish();
            // overridePendingTransition is called right after finish so that this exit uses these
            // two animations.
            activity.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
        }

        return true;
    }

    /**
     * Copies every query parameter as a string extra. getQueryParameter returns the first value of
     * a repeated key, so ?a=1&a=2 gives a="1". handleDeepLink has already checked that getData is
     * non-null.
     */
    private static Bundle queryParamsToBundle(Intent intent) {
        Bundle extras = new Bundle();
        Uri data = intent.getData();
        Set<String> queryParams = data.getQueryParameterNames();
        for (String key : queryParams) {
            String value = data.getQueryParameter(key);
            extras.putString(key, value);
        }

        return extras;
    }
}
