/*
 * Opens the dictionary screen for a given word. execute plays a sound, looks up the dictionary
 * activity class through the application's activity manager, and sends the word plus a JSON string
 * of past words of the day as string extras. The navigator is built either by injection or by
 * W3WordOfTheDayNavigatorFactory, which supplies the audio manager while the caller supplies the
 * activity.
 */
package com.meldelix.wwf3.navigators;

import android.content.Context;
import android.content.Intent;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.ActivityManager;
import com.meldelix.words2.base.audio.AudioManager;
import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.wordoftheday.domain.WordOfTheDayController;
import com.meldelix.wwf3.Words3Application;

import javax.inject.Inject;

@AutoFactory
public class W3WordOfTheDayNavigator extends BaseNavigator<String> {
    private final AudioManager audioManager;

    @Inject
    public W3WordOfTheDayNavigator(Words2UXBaseActivity activity, @Provided AudioManager audioManager){
        super(activity);
        this.audioManager = audioManager;
    }

    @Override
    public void execute(String wordOfTheDay){
        Words2UXBaseActivity activity = getActivity();
        // With no activity, the method returns before the sound plays, so a missing activity
        // produces neither sound nor launch.
        if(activity == null){
            return;
        }

        audioManager.tryPlaySound(1201);
        // The target class is looked up at run time by the DICTIONARY identifier through the
        // Words3Application singleton, not named directly or injected.
        Intent webViewIntent = new Intent(activity, Words3Application.getInstance().getActivityManager()
                .getActivityClass(ActivityManager.ActivityIdentifier.DICTIONARY));
        safedkIntentAddFlags(webViewIntent, Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        // The key strings "DICTIONARY_MAIN_WORD" and "DICTIONARY_WORD_HISTORY" are the contract
        // with the receiving activity, so both sides must use the same literals.
        safedkIntentPutExtra(webViewIntent, "DICTIONARY_MAIN_WORD", wordOfTheDay);
        // The history string is computed on every call with the argument 30 and is not cached
        // between launches.
        safedkIntentPutExtra(webViewIntent, "DICTIONARY_WORD_HISTORY", WordOfTheDayController.getPastWOTDSJsonString(activity, 30));
        // Unlike the other navigators here, no overridePendingTransition follows the start, so the
        // platform's default transition applies.
        safedkStartActivity(activity, webViewIntent);
    }

    // Logged Intent.addFlags; a null intent yields an empty placeholder intent
    public static Intent safedkIntentAddFlags(Intent intent, int flags) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->addFlags(I)Landroid/content/Intent;");
        if(intent == null){
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.addFlags(flags);
    }

    // Logged Intent.putExtra; a null intent yields an empty placeholder intent
    public static Intent safedkIntentPutExtra(Intent intent, String name, String value) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Intent;->putExtra(Ljava/lang/String;Ljava/lang/String;)Landroid/content/Intent;");
        if(intent == null){
            return (Intent) DexBridge.generateEmptyObject("Landroid/content/Intent;");
        }
        return intent.putExtra(name, value);
    }

    // Logged start through the Adjust bridge after the brand safety click check
    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/meldelix/words2/common/Words2UXBaseActivity;->startActivity(Landroid/content/Intent;)V");
        if(intent == null){
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }
}
