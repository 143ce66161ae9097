/*
 * Works out a weekly challenge's countdown label and its colour from the challenge end time. One
 * of the initWithModel overloads must run before the getters. The three-argument form stores a
 * custom normal colour and then delegates to the two-argument form, which formats the remaining
 * time, falls back to a zero-seconds label and switches to a highlight colour in the final day.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;
import android.text.TextUtils;
import android.text.format.DateUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.words2.localization.domain.Localize;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeTimeLeftViewModel {

    private String timeLeftText;
    private @ColorInt  int timeLeftColor;
    private boolean timeRemainingLow;

    /**
     * Colour used while more than a day remains; it keeps the last value passed to the
     * three-argument overload, so later two-argument calls reuse it.
     */
    private @ColorRes int timeRemainingColorRes = R.color.gameslist_weekly_challenge_time_remaining_text_color;

    public String getTimeLeftText() {
        return timeLeftText;
    }

    public @ColorInt int getTimeLeftColor() {
        return timeLeftColor;
    }




    public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController challengeGoalController, @ColorRes int timeRemainingColorRes) {
        this.timeRemainingColorRes = timeRemainingColorRes;
        this.initWithModel(challengeController, challengeGoalController);
    }

    public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController challengeGoalController) {


        Resources resources = Words2Application.getInstance().getResources();


        this.timeLeftText = Localize.getAbbreviatedElapsedTimeUtilEvent(Words2Application.getInstance(), challengeController.getEndTime().getTime());
        // An empty result from Localize is replaced by the seconds abbreviation formatted with 0
        // and wrapped in the concatenation string.
        if (TextUtils.isEmpty(this.timeLeftText)) {
            this.timeLeftText = resources.getString(R.string.datetime_fastplay_concatenation, resources.getString(R.string.datetime_second_abbreviation, Integer.valueOf(0)));
        }

        // Measured against the client-server adjusted clock; an end time already past gives a
        // negative value, which also counts as low.
        long timeRemaining = challengeController.getEndTime().getTime() - Words2Application.getInstance().getClientServerAdjustedTime();

        // For example, 30 hours left is 108,000,000 ms, above 86,400,000, so the normal colour is
        // used; 24 hours or less switches to the highlight colour.
        if( timeRemaining <= DateUtils.DAY_IN_MILLIS ) { //24 hours
            this.timeLeftColor = resources.getColor(R.color.gameslist_weekly_challenge_highlighted_time_remaining_text_color);
            this.timeRemainingLow = true;
        } else {
            this.timeLeftColor = resources.getColor(timeRemainingColorRes);
            this.timeRemainingLow = false;
        }



    }

    public boolean isTimeRemainingLow() {
        return this.timeRemainingLow;
    }
}
