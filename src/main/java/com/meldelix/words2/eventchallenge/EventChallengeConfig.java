package com.meldelix.words2.eventchallenge;

import android.support.annotation.ColorInt;

import com.meldelix.wfframework.eos.EOSManager;
import com.meldelix.wfframework.eos.Optimization;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Singleton that caches the variables of the "wwf2_events" EOS optimization. The constructor loads
 * them once and refresh() reloads them.
 */
@Singleton
public class EventChallengeConfig {

    private final Words2Application appContext;
    private final EOSManager eosManager;

    //These get loaded directly from EOS
    private boolean masterOn;
    private int cellLocation;
    private int cellRewardAnimationFrequency;

    @ColorInt private int cellBackgroundColor;
    @ColorInt private int cellPressedBackgroundColor;
    private String cellTitle;

    private boolean cellLine1Override;
    private boolean cellLine2Override;
    private String cellLine1;
    private String cellLine2;
    private boolean useChallengeCompletePercent;

    @Inject
    public EventChallengeConfig(Words2Application appContext, EOSManager eosManager) {
        this.appContext = appContext;
        this.eosManager = eosManager;
        // This may run before an EOS assignment exists. In that case the fields keep Java defaults
        // (false, 0, null) until a later refresh finds the optimization.
        refresh();
    }

    /**
     * When false, make no references to stuff in this package. Note:
     * this should be called only after the EOS_ASSIGN_SUCCEEDED
     * event.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * Location of the cell, as configured in EOS.
     * @return int The configured cell location.
     */
    public int getCellLocation() { return cellLocation; }

    /**
     *  The cell's background color.
     * @return int Integer value of background color.
     */
    public int getCellBackgroundColor() { return cellBackgroundColor; }

    /**
     *  The cell's "pressed" (highlighted) background color.
     * @return int Integer representing PressedBackgroundColor
     */
    public int getCellPressedBackgroundColor() { return cellPressedBackgroundColor; }

    /**
     * Return the frequency of the reward animation.
     * @return int representing rewardAnimationFrequency
     */
    public int getCellRewardAnimationFrequency() { return cellRewardAnimationFrequency; }

    /**
     * Return title of the cell
     * @return String Title of the cell
     */
    public String getCellTitle() { return cellTitle; }

    /**
     * Has the server indicated that it wants an override to be placed on line 1
     * @return boolean True when it needs to be an override
     */
    public boolean isCellLine1Override() { return cellLine1Override; }

    /**
     * Has the server indicated that it wants an override to be placed on line 2
     * @return boolean True when it needs to be an override
     */
    public boolean isCellLine2Override() { return cellLine2Override; }

    /**
     * Returns the text for line 1.
     * @return String contents of Line 1
     */
    public String getCellLine1() { return cellLine1; }

    /**
     * Returns the text for line 2.
     * @return String contents of Line 2
     */
    public String getCellLine2() { return cellLine2; }

    /**
     * Whether the challenge complete percentage is to be used.
     * @return boolean true when the challenge complete percentage is to be used.
     */
    public boolean isUseChallengeCompletePercent() {
        return useChallengeCompletePercent;
    }

    /**
     * Refresh the config from EOS
     */

    public void refresh() {
        // When the optimization is absent, nothing is overwritten. Fields keep what the last
        // successful refresh loaded, or their defaults if none has succeeded.
        Optimization opt = eosManager.getOptimization("wwf2_events");
        if (opt != null) {
            masterOn = opt.getVariable("master_on", false);
            cellLocation = opt.getVariable("cell_location", 0);
            cellRewardAnimationFrequency = opt.getVariable("reward_animation_frequency", 0);

            // These three text values are read without a fallback argument, unlike the flags and
            // counts above.
            cellTitle = opt.getVariable("cell_title");
            cellLine1 = opt.getVariable("line1_text");
            cellLine2 = opt.getVariable("line2_text");
            cellLine1Override = opt.getVariable("line1_text_override", false);
            cellLine2Override = opt.getVariable("line2_text_override", false);
            useChallengeCompletePercent = opt.getVariable("use_challenge_complete_percent", false);

            // The grey resource color is passed as the fallback for both the normal and the
            // pressed background color.
            int defaultColor = appContext.getResources().getColor(R.color.grey);
            cellBackgroundColor = Utils.safeParseColor(opt.getVariable("cell_bg_color"), defaultColor);
            cellPressedBackgroundColor = Utils.safeParseColor(opt.getVariable("cell_pressed_bg_color"), defaultColor);
        }

    }
}
