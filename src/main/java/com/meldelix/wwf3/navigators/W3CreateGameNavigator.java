/*
 * Opens the create-game screen: execute records a "viewed" create-game flow event and starts
 * W3CreateGameActivity with clear-top and single-top flags. Two static wrappers route the flag
 * setting and the activity start through SafeDK helpers, which log each call and handle a null
 * intent.
 */
package com.meldelix.wwf3.navigators;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf3.creategame.ui.W3CreateGameActivity;

import javax.inject.Inject;

@AutoFactory
public class W3CreateGameNavigator extends BaseNavigator<Void>
{
    /**
     * Package-private and set once in the constructor. It is only used to record the view event.
     */
    Words2ZTrackHelper trackHelper;

    @Inject
    public W3CreateGameNavigator(Words2UXBaseActivity activity, @Provided Words2ZTrackHelper trackHelper)
    {
        super(activity);
        this.trackHelper = trackHelper;
    }

    @NonNull
    @Override
    public void execute(Void unused)
    {
        Words2UXBaseActivity activity = getActivity();
        // Without a live activity, neither the tracking event nor the screen start happens.
        if (activity != null) {
            // The view is counted before the activity starts, with a null second argument.
            trackHelper.countFlowsCreateGame("viewed", null);
            Intent intent = new Intent(activity, W3CreateGameActivity.class);
            // With CLEAR_TOP and SINGLE_TOP together, an existing W3CreateGameActivity in the task
            // has the activities above it cleared and is reused instead of being stacked again.
            safedkIntentAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            safedkStartActivity(activity, intent);
        }
    }

    // SafeDK wrapper: logs the call and returns an empty intent when none is given
    public static Intent safedkIntentAddFlags(Intent intent, int flags)
    {
        // Logs a fixed message on every call, before the null check.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if (intent == null) {
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        // addFlags ORs the flags into the given intent and returns that same intent.
        return intent.addFlags(flags);
    }

    // SafeDK wrapper: logs the call and checks the intent for ad clicks before starting it
    public static void safedkStartActivity(Context context, Intent intent)
    {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        // A null intent starts nothing and is returned from silently.
        if (intent == null) {
            return;
        }
        // The intent is checked by detectAdClick with a fixed package string before the helper
        // starts it from the given context.
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
