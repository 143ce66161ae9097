/*
 * Holds the badge feature flags. They are derived from the wwf2_weekly_challenge_badges
 * optimization, the personal challenge config, a resource flag and the tablet flag. initialize
 * computes the flags, and clearData resets them to false until initialize runs again.
 */
package com.meldelix.words2.badge.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.W2BadgeConstants;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.challenge.domain.PersonalChallengeEOSConfig;
import com.meldelix.words2.eos.EOSConfig;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

@Singleton
public class W2BadgeEOSConfig extends EOSConfig implements W2BadgeConstants {
    private boolean badgeCaseFtueEnabled;
    private boolean badgeShouldShowFtue;
    private boolean badgesExperienceEnabled;
    private boolean ftueOverlayEnabled;
    private boolean isTablet;
    private EOSManager eosManager;
    private PersonalChallengeEOSConfig personalChallengeEOSConfig;
    private boolean profileBadgeEnabled;

    @Inject
    W2BadgeEOSConfig(Words2Application application, EOSManager eosManager, EventBus eventBus, PersonalChallengeEOSConfig personalChallengeEOSConfig, @Named("is_tablet") boolean isTablet) {
        super(eventBus);
        this.eosManager = eosManager;
        this.personalChallengeEOSConfig = personalChallengeEOSConfig;
        // Read from resources once, before initialize runs, since initialize combines it with both
        // FTUE flags.
        this.badgeShouldShowFtue = application.getResources().getBoolean(R.bool.badge_should_show_ftue);
        this.isTablet = isTablet;
        // Runs after every field it reads has been assigned.
        initialize();
    }

    @Override
    public void initialize() {
        boolean caseFtueEnabled = true;
        super.initialize();
        // With the optimization, each flag comes from its variable with false as the default. The
        // badges experience is also off when personal challenges are on, e.g. badges_experience
        // true with personal challenges enabled gives false. Both FTUE flags also need the
        // resource flag.
        Optimization optimization = this.eosManager.getOptimization("wwf2_weekly_challenge_badges");
        if (optimization != null) {
            this.badgesExperienceEnabled = EOSManager.getOptimizationVariable(optimization, "badges_experience", false) && !this.personalChallengeEOSConfig.isEnabled();
            this.ftueOverlayEnabled = EOSManager.getOptimizationVariable(optimization, "badge_section_ftue_overlay", false) && this.badgeShouldShowFtue;
            this.badgeCaseFtueEnabled = EOSManager.getOptimizationVariable(optimization, "badge_case_ftue", false) && this.badgeShouldShowFtue;
            this.profileBadgeEnabled = EOSManager.getOptimizationVariable(optimization, "badge_on_profile_photo", false);
            return;
        }
        // Without the optimization, badges are on unless personal challenges are, and both FTUE
        // flags follow the resource flag. profileBadgeEnabled keeps its previous value, which is
        // false on first construction.
        this.badgesExperienceEnabled = !this.personalChallengeEOSConfig.isEnabled();
        this.ftueOverlayEnabled = this.badgeShouldShowFtue;
        if (!this.badgeShouldShowFtue) {
            caseFtueEnabled = false;
        }
        this.badgeCaseFtueEnabled = caseFtueEnabled;
    }

    @Override
    public boolean canDeregisterEOSAssignEvent() {
        // True only once the optimization exists.
        return this.eosManager.getOptimization("wwf2_weekly_challenge_badges") != null;
    }

    public boolean isFeatureEnabled() {
        // Always false on tablets, whatever the optimization says.
        return !this.isTablet && this.badgesExperienceEnabled;
    }

    public boolean isFTUEOverlayEnabled() {
        return this.ftueOverlayEnabled;
    }

    public boolean isBadgeCaseFtueEnabled() {
        return this.badgeCaseFtueEnabled;
    }

    public boolean isProfileBadgeEnabled() {
        return this.profileBadgeEnabled;
    }

    @Override
    public void clearData() {
        super.clearData();
        // badgeShouldShowFtue and isTablet are kept, so a later initialize rebuilds the flags from
        // the same inputs.
        this.badgesExperienceEnabled = false;
        this.ftueOverlayEnabled = false;
        this.badgeCaseFtueEnabled = false;
        this.profileBadgeEnabled = false;
    }
}
