/*
 * Opens the edit-profile screen for the signed-in account. execute reads the account id from the
 * user center and builds an Intent aimed at NewEditProfileFragmentActivity with a bundle and
 * several fixed extras, then starts it. The static helpers below wrap Intent.putExtras,
 * Intent.putExtra and startActivity: each logs the call and handles a null Intent itself instead
 * of passing it to the framework. The activity comes from the base navigator and is checked for
 * null on every call; the user center and exception logger are injected through the constructor.
 */
package com.meldelix.words2.editprofile.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.sdk.zlmc.core.util.SocialUtil;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;

@AutoFactory
public class EditProfileNavigator extends BaseNavigator<Void> {
    Words2UserCenter userCenter;
    ExceptionLogger exceptionLogger;

    @Inject
    public EditProfileNavigator(Words2UXBaseActivity activity, @Provided Words2UserCenter userCenter, @Provided ExceptionLogger exceptionLogger) {
        super(activity);
        this.userCenter = userCenter;
        this.exceptionLogger = exceptionLogger;
    }


    @Override
    public void execute(Void v) {
        // With no activity there is no context to build the Intent or start from, so the call does
        // nothing.
        Words2UXBaseActivity activity = getActivity();
        if (activity != null) {
            String userZID = null;
            // Any throwable from the user lookup is logged and swallowed; userZID then stays null,
            // and the screen still opens with a null ZID extra.
            try {
                userZID = Long.toString(userCenter.getUser().getMeldelixAccountId());
            } catch (Throwable e) {
                exceptionLogger.caughtException(e);
            }
            Bundle bundle = new Bundle();
            bundle.putInt("FROM_ACTIVITY", 1);
            Intent intent = new Intent(activity, NewEditProfileFragmentActivity.class);
            // The bundle is merged first; the string and boolean extras below are then added to
            // the same Intent.
            putExtrasTracked(intent, bundle);
            putStringExtra(intent, "ZID", userZID);
            putStringExtra(intent, "SNID", SocialUtil.SNID.ACCOUNT.toString());
            putBooleanExtra(intent, "FORCE_REFRESH", true);
            startActivityTracked(activity, intent);
        }
    }

    // Instrumented startActivity: ignores a null intent and reports possible ad clicks before starting.
    public static void startActivityTracked(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    // Instrumented putExtra: a null intent yields an empty placeholder intent.
    public static Intent putStringExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        // Intent.putExtra returns the same Intent, so the result allows chaining; execute ignores
        // it and relies on the Intent being changed in place.
        return intent.putExtra(name, value);
    }

    /**
     * Same pattern as putStringExtra, for a boolean value.
     */
    public static Intent putBooleanExtra(Intent intent, String name, boolean value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Z)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    /**
     * Copies every entry of extras into the Intent's own extras; a null Intent gets the empty
     * placeholder instead.
     */
    public static Intent putExtrasTracked(Intent intent, Bundle extras) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtras(Landroid/os/Bundle;)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtras(extras);
    }
}
