/*
 * Turns a challenge goal's progress into what a weekly-challenge progress bar shows: the current
 * and target counts, the goal's progress value, and a label. initWithModel must run before the
 * getters, which otherwise return zero and null; it copies the numbers from the goal controller
 * and picks a completed label or a count label.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.challenge.domain.ChallengeController;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeProgressBarViewModel {

    private long currentProgress;
    private long targetProgress;
    private float percentage;
    private String text;

    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getTargetProgress() {
        return targetProgress;
    }


    public float getPercentage() {
        return percentage;
    }

    public String getText() {
        return text;
    }

    public void initWithModel(@NonNull ChallengeController challengeController, @NonNull ChallengeGoalController challengeGoalController) {
        this.currentProgress = challengeGoalController.getCurrentProgress();
        this.targetProgress = challengeGoalController.getTargetProgress();

        this.percentage = challengeGoalController.getProgressPercentage();

        Resources resources = Words2Application.getInstance().getResources();

        // Exact float comparison: only a value of exactly 1 selects the completed label, and
        // anything else, even 0.999, gets the count label.
        if( this.percentage == 1 ) {
            this.text = Words2Application.getInstance().getString(R.string.gamelist_weekly_challenge_progress_bar_completed);
        } else {
            // min caps the shown count at the target, so a current of 12 against a target of 10 is
            // formatted as 10 and 10.
            this.text = resources.getString(R.string.gamelist_weekly_challenge_progress_bar, Long.valueOf(Math.min(this.currentProgress, this.targetProgress)), Long.valueOf(this.targetProgress));

        }




    }
}
