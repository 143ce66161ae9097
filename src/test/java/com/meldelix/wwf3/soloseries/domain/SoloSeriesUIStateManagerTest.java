/*
 * Exercises SoloSeriesUIStateManager on its own. newManager builds it around a state manager made
 * with every collaborator null. The tests read star counts per bot and pick which progression
 * dialog a given SoloSeriesState calls for. The dialog states are built from emptyState through
 * toBuilder, so only the flags each case sets differ.
 */
package com.meldelix.wwf3.soloseries.domain;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.meldelix.words2.claimable.domain.ClaimableItem;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesDialogView.SoloSeriesDialogType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The ladder's star bookkeeping and the order of the progression dialogs. No event is open, so
 * the state manager only holds its empty state; the other collaborators are not reached.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SoloSeriesUIStateManagerTest {

    private SoloSeriesUIStateManager newManager() {
        // All twelve collaborators are null, and the tests rely on construction not calling into
        // them.
        SoloSeriesStateManager stateManager = new SoloSeriesStateManager(null, null, null, null, null, null,
                null, null, null, null, null, null);
        return new SoloSeriesUIStateManager(RuntimeEnvironment.application, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, stateManager, null, null, null, null, null);
    }

    @Test
    public void keepsTheStarsShownPerBotAndHasNoTotalWithoutALadder() {
        SoloSeriesUIStateManager manager = newManager();
        assertEquals(0, manager.getNumStarsForBot(2));

        manager.updateNumStarsForBot(2, 3);
        // A second, fresh manager reads the 3, so the stored count outlives the instance that
        // wrote it. Bot 1 was never set and stays 0.
        assertEquals(3, newManager().getNumStarsForBot(2));
        assertEquals(0, manager.getNumStarsForBot(1));
        // -1 rather than 0 stands for there being no ladder to total.
        assertEquals(-1, manager.getTotalNumberOfStars());
    }

    @Test
    public void offersTheGoalRewardBeforeTheMasteryMilestone() {
        SoloSeriesUIStateManager manager = newManager();
        ClaimableItem masteryItem = ClaimableItem.builder().id(7L).packageIdentifier("mystery_box_gold")
                .claimType(ClaimableItem.ClaimType.SOLO_SERIES_CHALLENGE).build();
        SoloSeriesState mastery = SoloSeriesState.emptyState().toBuilder()
                .showMasteryRewardDialog(true).masteryRewardClaimableItem(masteryItem).build();

        // The empty state sets no flag, so no dialog is shown.
        assertEquals(SoloSeriesDialogType.NONE, manager.getSoloProgressionDialogToShow(SoloSeriesState.emptyState()));
        assertEquals(SoloSeriesDialogType.MASTERY_MILESTONE, manager.getSoloProgressionDialogToShow(mastery));
        // With both flags set, the goal reward is chosen, so it is offered ahead of the mastery
        // milestone.
        assertEquals(SoloSeriesDialogType.GOAL_REWARD, manager.getSoloProgressionDialogToShow(
                mastery.toBuilder().showGoalRewardDialog(true).goalRewardClaimableId(5L).build()));
    }
}
