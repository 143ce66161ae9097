/*
 * Builds the popup that offers a reward for inviting Facebook friends, and decides when that popup
 * may be shown. The view logs whether the player ignored or clicked the offer. Clicking opens the
 * invite flow, and both buttons close the popup activity when it is the host. The static check
 * grants the popup only once per stored preference flag.
 */
package com.meldelix.words.ui.facebook;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.ToyboxServices;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.facebook.FacebookInviteKey;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

public class WordsFacebookInvitesIncentivePopupFragment extends BaseFragment {
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup parent, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.wwf_fb_invites_popup_incentive, parent, false);
        final AnalyticsTracker tracker = AnalyticsTracker.getInstance();

        // Closing only logs the dismissal. The host is finished only when it is the popup
        // activity; in any other host the fragment stays on screen.
        final View.OnClickListener closeListener = new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                tracker.logEvent("fb_friend_list", "incentivized_fb", "load_popup", "ignored");
                if (getActivity() instanceof WordsFacebookInvitesPopupActivity) {
                    getActivity().finish();
                }
            }
        };


        v.findViewById(R.id.btn_close).setOnClickListener(closeListener);

        v.findViewById(R.id.btn_invite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                tracker.logEvent("fb_friend_list", "incentivized_fb", "load_popup", "clicked");
                // On tablets the result code 1 is set for whoever launched the host instead of
                // starting a new screen. Phones open the configured invites activity with the
                // invite option turned on.
                if (AppContext.isTablet()) {
                    getActivity().setResult(1);
                } else {
                    Intent i = new Intent(getActivity(), ActivityRouter.getInstance().getFacebookInvitesActivityClass());
                    i.putExtra(FacebookInviteKey.ShowInvite.name(), true);
                    startActivity(i);
                }
                // Runs after either branch, so a popup activity host is finished after its result
                // is set or the invites screen is started.
                if (getActivity() instanceof WordsFacebookInvitesPopupActivity) {
                    getActivity().finish();
                }
            }
        });

        int incentiveIcon = WordsConfig.getInviteIncentiveIconResId();
        ((ImageView)v.findViewById(R.id.img_incentive_icon)).setImageResource(incentiveIcon);

        // The amount chooses singular or plural naming: 1 gives the singular name, while 0 or 5
        // give the plural.
        int numCoins = WordsConfig.getInviteIncentiveAmount();
        String incentiveName = WordsConfig.getInviteIncentiveName(numCoins != 1);

        TextView body = (TextView) v.findViewById(R.id.txt_fb_invites_incentive_popup_description);
        body.setText(getHostContext().getString(R.string.fb_invites_incentive_popup_description_format, numCoins, incentiveName));

        return v;
    }

    /**
     * True at most once per stored preference. The first call that passes every condition marks
     * the popup seen, so calling this counts as showing it. A player must be signed in.
     */
    public static boolean shouldShowIncentivePopup() {
        // The config, login and claim checks run before the preference is read. A player who fails
        // them does not use up the one-time flag.
        if (     WordsConfig.isIncentiveEnabled() &&
                 SessionManager.getInstance().isLoggedIn() &&
                AppContext.getUserManager().getCurrentUser().isInviteIncentiveClaimed() == false) {

            boolean result = ToyboxServices.getPreferences().getBoolean("invite_incentive_popup_seen", false);
            if (!result) {
                // Written before returning true, so the next call reads true and returns false.
                ToyboxServices.getPreferences().putBoolean("invite_incentive_popup_seen", true);
            }
            return !result;
        } else {
            return false;
        }
    }
}
