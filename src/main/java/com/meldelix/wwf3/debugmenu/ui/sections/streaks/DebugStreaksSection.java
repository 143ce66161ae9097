/*
 * A debug-menu section for the streaks tools. It is injected with nine presenters and lays them
 * out as one list between a top spacer and a bottom spacer. setupSectionPresenters builds that
 * list, getSectionType reports STREAKS, and getSectionName gives the section's name as a string
 * resource id.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.streaks;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugStreaksSection extends DebugMenuSection {
    private DebugShowStreaksFtuePresenter ftuePresenter;
    private DebugShowStreaksInfoDialogPresenter infoDialogPresenter;
    private DebugShowAllStreaksPresenter showAllStreaksPresenter;
    private DebugSetAllStreakLengthsPresenter setStreakLengthsPresenter;
    private DebugResetStreakLengthsToNormalPresenter resetStreakLengthsPresenter;
    private DebugSetAllStreaksExpiringSoonPresenter expiringSoonPresenter;
    private DebugSetDontShowStreaksExpiringSoonPresenter dontShowExpiringSoonPresenter;
    private DebugStreaksNextDataRefreshTimePresenter nextDataRefreshTimePresenter;
    private DebugStreaksNextDailySummaryTimePresenter nextDailySummaryTimePresenter;

    @Inject
    DebugStreaksSection(DebugShowStreaksFtuePresenter ftuePresenter,
                        DebugShowStreaksInfoDialogPresenter infoDialogPresenter,
                        DebugShowAllStreaksPresenter showAllStreaksPresenter,
                        DebugSetAllStreakLengthsPresenter setStreakLengthsPresenter,
                        DebugResetStreakLengthsToNormalPresenter resetStreakLengthsPresenter,
                        DebugSetAllStreaksExpiringSoonPresenter expiringSoonPresenter,
                        DebugSetDontShowStreaksExpiringSoonPresenter dontShowExpiringSoonPresenter,
                        DebugStreaksNextDataRefreshTimePresenter nextDataRefreshTimePresenter,
                        DebugStreaksNextDailySummaryTimePresenter nextDailySummaryTimePresenter) {
        super();

        // The constructor only stores the presenters; no list exists until setupSectionPresenters
        // runs.
        this.ftuePresenter = ftuePresenter;
        this.infoDialogPresenter = infoDialogPresenter;
        this.showAllStreaksPresenter = showAllStreaksPresenter;
        this.setStreakLengthsPresenter = setStreakLengthsPresenter;
        this.resetStreakLengthsPresenter = resetStreakLengthsPresenter;
        this.expiringSoonPresenter = expiringSoonPresenter;
        this.dontShowExpiringSoonPresenter = dontShowExpiringSoonPresenter;
        this.nextDataRefreshTimePresenter = nextDataRefreshTimePresenter;
        this.nextDailySummaryTimePresenter = nextDailySummaryTimePresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // Each call replaces any earlier list with a new one, so calling it again does not add
        // duplicates; the list always ends up with eleven entries.
        presenters = new ArrayList<>();

        // The list order below, not the constructor's parameter order, decides the grouping: the
        // expiring-soon toggles come before the set and reset streak-length buttons.
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        // Streaks FTUE and info dialog
        presenters.add(ftuePresenter);
        presenters.add(infoDialogPresenter);
        // Show streaks and expiring soon
        presenters.add(showAllStreaksPresenter);
        presenters.add(expiringSoonPresenter);
        presenters.add(dontShowExpiringSoonPresenter);
        // Set and reset streak length
        presenters.add(setStreakLengthsPresenter);
        presenters.add(resetStreakLengthsPresenter);
        // Daily Data Refresh Time and Next Daily Summary Time
        presenters.add(nextDataRefreshTimePresenter);
        presenters.add(nextDailySummaryTimePresenter);

        // The closing spacer means the nine presenters have a spacer at both ends.
        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.STREAKS;
    }

    @Override
    public int getSectionName() {
        // An int resource id is returned, not the resolved text.
        return R.string.debug_section_streaks;
    }
}
