/*
 * Customizes the profile-upgrade flow and decides when to surface its interstitial. onCreate reads
 * a from_profiles flag from the host activity's intent, which later stops openProfileScreen from
 * opening another profile screen. onCreateView and applyStep pick banner icons, titles and button
 * text according to whether WordsConfig has the WOM reward enabled. shouldShowInterstitial is a
 * static gate that also records the surfacing in preferences whenever it returns true.
 */
package com.meldelix.words.zlmc.profiles;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelix.sdk.zlmc.ui.profiles.ProfileStep;
import com.meldelix.sdk.zlmc.ui.profiles.ProfileUpgradeFragment;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.config.ShareConfig;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.config.WordsConfig;
import com.meldelix.words.config.WordsFeatures;

public class WordsProfileUpgradeFragment extends ProfileUpgradeFragment {

    /**
     * Defaults to false, so without the extra, finishing the upgrade opens the profile screen.
     */
    private boolean fromProfiles = false;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        Activity sourceActivity = getActivity();
        // Read in onCreate so it is set before openProfileScreen can run. A missing extra yields
        // false.
        fromProfiles = sourceActivity.getIntent().getBooleanExtra("from_profiles", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragment = super.onCreateView(inflater, container, savedInstanceState);

        int titleStringResource = 0;
        int rewardStringResource = 0;

        WordsConfig config = (WordsConfig)AppContext.getConfig();
        getActivity();
        // Exactly one of the two banner icons is shown, and the title and reward text come from
        // the same branch so they match the visible icon.
        if (config.isWomRewardEnabled()) {
            fragment.findViewById(com.meldelix.words.R.id.wwf_upgrade_banner_stats_icon).setVisibility(View.GONE);
            fragment.findViewById(com.meldelix.words.R.id.wwf_upgrade_banner_wom_icon).setVisibility(View.VISIBLE);
            titleStringResource = com.meldelix.words.R.string.zn_upgrade_default_title_get;
            rewardStringResource = com.meldelix.words.R.string.zn_profile_upgrade_reward_wom;
        } else {
            fragment.findViewById(com.meldelix.words.R.id.wwf_upgrade_banner_wom_icon).setVisibility(View.GONE);
            fragment.findViewById(com.meldelix.words.R.id.wwf_upgrade_banner_stats_icon).setVisibility(View.VISIBLE);
            titleStringResource = com.meldelix.words.R.string.zn_upgrade_default_title_unlock;
            rewardStringResource = com.meldelix.words.R.string.zn_profile_upgrade_reward_personal_stats;
        }

        ((TextView)fragment.findViewById(com.meldelix.words.R.id.zn_profile_upgrade_title)).setText(titleStringResource);
        ((TextView)fragment.findViewById(com.meldelix.words.R.id.zn_profile_upgrade_title_reward)).setText(rewardStringResource);

        return fragment;
    }    

    @Override
    protected final void openProfileScreen() {
        // Skipped when the upgrade was reached from the profiles screen. In that case only the
        // finish below can apply.
        if (!fromProfiles) {
            openActivity(WordsProfileFragmentActivity.class, false);
            getActivity().overridePendingTransition(com.meldelix.words.R.anim.slide_in_right, com.meldelix.words.R.anim.slide_out_left);
        }

        // Only a standalone WordsProfileUpgradeActivity is closed. When this fragment sits in any
        // other activity, that activity stays open.
        if (getActivity() instanceof WordsProfileUpgradeActivity) {
            getActivity().finish();
        }
    }

    @Override
    protected final void applyStep(ProfileStep step) {
        super.applyStep(step);
        // Only Step2 gets a reward-specific submit label. Other steps keep whatever
        // super.applyStep set.
        if (step == ProfileStep.Step2) {
            WordsConfig config = (WordsConfig)AppContext.getConfig();
            getActivity();

            if (config.isWomRewardEnabled()) {
                submitButton.setText(getString(com.meldelix.words.R.string.zn_profile_upgrade_btn_text_wom));
            } else {
                submitButton.setText(getString(com.meldelix.words.R.string.zn_profile_upgrade_btn_text_personal_stats));
            }
        }
    }

    public static boolean shouldShowInterstitial() {
        // Both the shared config and the Words feature flag must allow it, and a profile that is
        // already upgraded never gets it.
        if (ShareConfig.isProfileInterstitialEnabled() && WordsFeatures.isProfileInterstitialAllowed()) {
            WordsConfig config = (WordsConfig)AppContext.getConfig();
            WordsApplication.getInstance().getApplicationContext();
            if (!config.hasUpgradedProfile()) {

                long currentTime = System.currentTimeMillis();

                long gameInstallTime = WordsApplication.getInstance().getPreferences().getLong("game_install_time", 0L);
                // The interstitial is suppressed during the first day after install. With no
                // stored install time, the default of 0 makes the difference huge, so this check
                // passes.
                if (currentTime - gameInstallTime < 86400000L /* 1 day in milliseconds */) {
                    return false;
                }

                int maxSurfaceFrequency = ShareConfig.getMaxInterstitialSurfaces();
                int surfaceFrequency = ShareConfig.getInterstitialSessionInterval();

                long lastSurfaceTime       = WordsApplication.getInstance().getPreferences().getLong("profile_interstitial_last_surface_time", 0L);
                long userSessionCount      = WordsApplication.getInstance().getPreferences().getLong("user_session_count", 0L);
                long lastSessionCountShown = WordsApplication.getInstance().getPreferences().getLong("profile_interstitial_last_session_shown", 0L);
                int timesSurfaced          = WordsApplication.getInstance().getPreferences().getInt("profile_interstitial_times_surfaced", 0);

                // The comparison uses >, so with a max of 3 a stored count of 3 still passes and
                // only 4 or more stops it.
                if (timesSurfaced > maxSurfaceFrequency) {
                    return false;
                }

                // For example, session count 12, last shown at 9 and interval 3 give 3, which
                // passes. At count 11 the difference is 2, which blocks it.
                long sessionsSinceLastShown = userSessionCount - lastSessionCountShown;
                if (sessionsSinceLastShown < surfaceFrequency) {
                    return false;
                }

                // This enforces at least one day between surfacings, on top of the session
                // interval.
                if (currentTime - lastSurfaceTime < 86400000L /* 1 day in milliseconds */) {
                    return false;
                }

                // Recording happens inside the check, so each call that returns true already
                // counts as one surfacing and resets both the session and time baselines.
                WordsApplication.getInstance().getPreferences().putLong("profile_interstitial_last_surface_time", currentTime);
                WordsApplication.getInstance().getPreferences().putInt("profile_interstitial_times_surfaced", timesSurfaced + 1);
                WordsApplication.getInstance().getPreferences().putLong("profile_interstitial_last_session_shown", userSessionCount);    

                return true;            
            }
        }

        return false;
    }

}
