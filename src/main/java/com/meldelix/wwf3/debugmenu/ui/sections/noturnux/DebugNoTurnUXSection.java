/*
 * Assembles the No Turn UX debug-menu section from three injected presenters.
 * setupSectionPresenters lays them out between spacer rows in the inherited presenters list, and
 * the section reports its own type and title string.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.common.recyclerview.SpacerPosition;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3SpacerPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import java.util.ArrayList;

import javax.inject.Inject;

public class DebugNoTurnUXSection extends DebugMenuSection {
    /**
     * These hold the injected presenters, and the same instances are reused each time the list is
     * rebuilt.
     */
    private DebugShowDebugMessagesPresenter debugMessagesPresenter;
    private DebugReactUXPresenter reactUXPresenter;
    private DebugNoTurnUXFriendsPresenter friendsPresenter;


    @Inject
    DebugNoTurnUXSection(DebugShowDebugMessagesPresenter debugMessagesPresenter,
                         DebugReactUXPresenter reactUXPresenter,
                         DebugNoTurnUXFriendsPresenter friendsPresenter) {
        this.debugMessagesPresenter = debugMessagesPresenter;
        this.reactUXPresenter = reactUXPresenter;
        this.friendsPresenter = friendsPresenter;
    }

    @Override
    public void setupSectionPresenters() {
        // A new list replaces any earlier one, so a repeat call rebuilds instead of appending. The
        // items are added in this order: top spacer, friends link, middle spacer, debug-messages
        // toggle, React UX toggle, bottom spacer.
        this.presenters = new ArrayList<>();
        presenters.add(new W3SpacerPresenter(SpacerPosition.TOP, false));
        presenters.add(friendsPresenter);

        presenters.add(new W3SpacerPresenter(SpacerPosition.MIDDLE, false));
        presenters.add(debugMessagesPresenter);
        presenters.add(reactUXPresenter);

        presenters.add(new W3SpacerPresenter(SpacerPosition.BOTTOM, false));
    }

    @Override
    public SectionType getSectionType() {
        return SectionType.NO_TURN_UX;
    }

    @Override
    public int getSectionName() {
        return R.string.debug_section_noturnux;
    }
}
