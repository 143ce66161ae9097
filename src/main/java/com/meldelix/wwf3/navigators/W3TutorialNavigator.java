/*
 * Launches the tutorial screen for a result, but only when the onboarding config does not allow
 * scripted play. execute checks that condition and that an activity exists. It then builds a
 * clear-top, single-top intent and starts it with a request code through the logging wrappers.
 * Finally it applies a pull-up animation and gives the current screen no exit animation.
 */
package com.meldelix.wwf3.navigators;

import android.app.Activity;
import android.content.Intent;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.onboarding.domain.OnboardingV2EOSConfig;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.tutorial.ui.W3TutorialActivity;

import javax.inject.Inject;

public class W3TutorialNavigator extends BaseNavigator<Void> {

    /**
     * The onboarding config is read on each execute, not at construction, so a change in
     * allowScriptedPlay() affects the next call.
     */
    private final OnboardingV2EOSConfig onboardingConfig;

    @Inject
    public W3TutorialNavigator(Words2UXBaseActivity activity, OnboardingV2EOSConfig onboardingConfig){
        super(activity);
        this.onboardingConfig = onboardingConfig;
    }

    @Override
    public void execute(Void param) {
        Words2UXBaseActivity activity = getActivity();
        // Both conditions must hold. If scripted play is allowed, the tutorial is never opened,
        // and since there is no else branch the call then does nothing.
        if(getActivity() != null && !this.onboardingConfig.allowScriptedPlay()) {
            Intent intent = new Intent(activity, W3TutorialActivity.class);
            safedkIntentAddFlags(intent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 11 is the value the starting activity's onActivityResult receives when
            // the tutorial returns a result, so any handler must check for that same value.
            safedkStartActivityForResult(activity, intent, 11);
            // An exit animation of 0 means the current activity gets no animation while the
            // tutorial slides up over it.
            activity.overridePendingTransition(R.anim.pull_up_from_bottom, 0);
        }
    }

    // Logged Intent.addFlags; a null intent yields an empty placeholder intent
    public static Intent safedkIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if(intent == null){
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    // Logged start for result through the Adjust bridge after the brand safety click check
    public static void safedkStartActivityForResult(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if(intent == null){
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivityForResult(activity, intent, requestCode);
    }
}
