/*
 * Maps each moment of an event challenge to one analytics event. Every public method picks a
 * phylum and fills class, family, genus and value from its arguments, then track() builds the
 * event and hands it to TaxonomyUseCase. Display and click pairs share a phylum and differ only in
 * the family, displayed or clicked. Null fields are left off the event rather than sent as empty
 * text.
 */
package com.meldelix.words2.eventchallenge.domain;

import com.meldelix.words2.analytics.domain.TaxonomyUseCase;
import com.meldelix.words2.analytics.domain.Words2ZTrackEvent;
import com.meldelix.words2.challenge.domain.ChallengeGoalController;

import javax.inject.Inject;

/**
 * Sends the event challenge analytics events on the "flows" counter under the "events" kingdom,
 * each with a timestamp; the challenge's name goes in the class.
 */
public class EventChallengeTaxonomyHelper {
    static final String COUNTER = "flows";
    static final String EVENTS = "events";
    static final String DISPLAYED = "displayed";
    static final String CLICKED = "clicked";

    private final TaxonomyUseCase taxonomyUseCase;

    @Inject
    public EventChallengeTaxonomyHelper(TaxonomyUseCase taxonomyUseCase) {
        this.taxonomyUseCase = taxonomyUseCase;
    }

    /** cellAboveYourMoves: where the game list shows the cell; null when it is not in the list. */
    public void trackEventCellDisplayed(String challengeName, Boolean cellAboveYourMoves, float completionPercent) {
        // Example: challenge "spring", with the cell shown above at 42.5 percent, gives class
        // spring, family displayed, genus above_your_moves and value "42.5".
        track("event_cell", challengeName, DISPLAYED, cellLocation(cellAboveYourMoves), String.valueOf(completionPercent));
    }

    public void trackEventCellClicked(String challengeName, Boolean cellAboveYourMoves, float completionPercent) {
        track("event_cell", challengeName, CLICKED, cellLocation(cellAboveYourMoves), String.valueOf(completionPercent));
    }

    private static String cellLocation(Boolean cellAboveYourMoves) {
        // Null stays null, so track() leaves the genus off when the cell is not in the list.
        return cellAboveYourMoves == null ? null : cellAboveYourMoves ? "above_your_moves" : "below_your_moves";
    }

    public void trackGoalCompletionInlineNotifDisplayed(ChallengeGoalController goal, EventChallengeController challenge) {
        // A null challenge leaves the class off, and the goal's index becomes the genus. The goal
        // itself must not be null, because its index is always read.
        track("goal_toaster", challenge != null ? challenge.getName() : null, DISPLAYED,
                String.valueOf(goal.getIndex()), null);
    }

    public void trackGoalCompletionInlineNotifClicked(ChallengeGoalController goal, EventChallengeController challenge) {
        track("goal_toaster", challenge != null ? challenge.getName() : null, CLICKED,
                String.valueOf(goal.getIndex()), null);
    }

    public void trackProgressInlineNotifDisplayed(String challengeName, long currentScore, long scoreToWin) {
        // The score to win is the genus and the current score is the value. Example: 300 of 500
        // gives genus "500" and value "300".
        track("progress_toaster", challengeName, DISPLAYED, String.valueOf(scoreToWin), String.valueOf(currentScore));
    }

    public void trackProgressInlineNotifClicked(String challengeName, long currentScore, long scoreToWin) {
        track("progress_toaster", challengeName, CLICKED, String.valueOf(scoreToWin), String.valueOf(currentScore));
    }

    public void trackRewardDialogDisplayed(String challengeName) {
        // Only the phylum, class and family are set; genus and value stay off.
        track("reward_dialog", challengeName, DISPLAYED, null, null);
    }

    public void trackRewardDialogClicked(String challengeName) {
        track("reward_dialog", challengeName, CLICKED, null, null);
    }

    /** The genus joins the goal type, its index, its completion score and whether it repeats. */
    public void trackGoalComplete(String challengeName, String goalType, long goalIndex, long score,
                                  long completionScore, boolean isRepeatable) {
        // Here the family is the goal type rather than displayed or clicked. Example: goal type
        // word, index 2, completion score 500 and repeatable give genus "2,500,true", with the
        // achieved score as the value.
        track("goal_complete", challengeName, goalType,
                goalIndex + "," + completionScore + "," + isRepeatable, String.valueOf(score));
    }

    /** The genus joins the milestone's index, its required score and the reward's id. */
    public void trackMilestoneComplete(String challengeName, int milestoneIndex, long milestoneRequirementScore,
                                       long currentScore, String rewardId) {
        // A null rewardId becomes the text "null" in the genus, because string concatenation does
        // not skip it. Example: milestone 3 needing 1000 with reward gold gives family "3" and
        // genus "1000,gold".
        track("milestone_complete", challengeName, String.valueOf(milestoneIndex),
                milestoneRequirementScore + "," + rewardId, String.valueOf(currentScore));
    }

    /** The mystery box of a completed goal: its package and quantity, at the score then. */
    public void trackMysteryBoxGoalCompletion(String challengeName, String packageId, int currentScore, int quantity) {
        // The package id becomes the family, the quantity the genus and the score the value.
        track("mystery_box_goal_complete", challengeName, packageId, String.valueOf(quantity), String.valueOf(currentScore));
    }

    public void trackThemeWordOverlayClicked(String challengeName, String button, long goalIndex) {
        // The button name is the genus and the goal index is the value.
        track("theme_word_overlay", challengeName, CLICKED, button, String.valueOf(goalIndex));
    }

    /**
     * Counter, kingdom, phylum and the timestamp flag are always set; every other field is left
     * unset when its argument is null.
     */
    private void track(String phylum, String clazz, String family, String genus, String value) {
        Words2ZTrackEvent.Builder builder = Words2ZTrackEvent.builder()
                .counter(COUNTER)
                .kingdom(EVENTS)
                .phylum(phylum)
                .includeTimestamp(true);
        if (clazz != null) {
            builder.clazz(clazz);
        }
        if (family != null) {
            builder.family(family);
        }
        if (genus != null) {
            builder.genus(genus);
        }
        if (value != null) {
            builder.value(value);
        }
        taxonomyUseCase.execute(builder.build());
    }
}
