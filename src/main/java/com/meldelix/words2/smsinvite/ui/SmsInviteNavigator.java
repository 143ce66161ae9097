/*
 * Starts SmsInviteActivity for a referrer and writes the activity's two extras. Afterwards it sets
 * the preference flag that SmsInviteManager.shouldShowOnGamesList reads through hasSeenSmsInvite.
 */
package com.meldelix.words2.smsinvite.ui;

import android.app.Activity;
import android.content.Intent;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.smsinvite.domain.SmsInviteManager;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

/**
 * Opens the SMS invite screen from the given entry point. Opening it marks the invite as seen,
 * which hides the games list cell unless the experiment keeps it.
 */
public class SmsInviteNavigator extends BaseNavigator<SmsInviteManager.ActivityReferrer> {

    private final Words2UserPreferences userPreferences;

    @Inject
    public SmsInviteNavigator(Words2UXBaseActivity activity, Words2UserPreferences userPreferences) {
        super(activity);
        this.userPreferences = userPreferences;
    }

    @Override
    public void execute(SmsInviteManager.ActivityReferrer referrer) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        Intent intent = new Intent(activity, SmsInviteActivity.class);
        // toString gives the referrer's value, for example "gamelist" for GAME_LIST, which the
        // activity returns from getTrackingPhylum.
        intent.putExtra(SmsInviteActivity.EXTRA_TRACKING_PHYLUM, referrer.toString());
        // This path always opens a plain SMS invite, never a referral type.
        intent.putExtra(SmsInviteActivity.EXTRA_INVITE_TYPE, SmsInviteActivity.SEND_TYPE.SMS_INVITE.ordinal());
        activity.startActivity(intent);
        // The flag is set only after the activity was started. The early return above leaves it
        // unset.
        userPreferences.setHasSeenSmsInvite();
    }
}
