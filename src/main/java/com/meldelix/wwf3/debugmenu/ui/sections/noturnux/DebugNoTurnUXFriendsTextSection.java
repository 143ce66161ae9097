/*
 * Builds the debug text page that lists the friends NoTurnUXManager suggests, under the
 * NO_TURN_UX_SUGGESTED_FRIENDS page type.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

/**
 * Debug text section populated with the friends suggested by the NoTurnUXManager
 */
public class DebugNoTurnUXFriendsTextSection extends DebugTextBaseSection {

    @Inject
    DebugNoTurnUXFriendsTextSection(NoTurnUXManager manager) {
        super(DebugTextPageSection.PageType.NO_TURN_UX_SUGGESTED_FRIENDS);
        // The manager is queried only here, once for each section instance, and its result is
        // handed to the base class for display.
        setStrings(manager.getSuggestedFriendsForDebug());
    }

    @Override
    public int getSectionName() {
        return R.string.debug_noturnux_suggested_friends;
    }
}
