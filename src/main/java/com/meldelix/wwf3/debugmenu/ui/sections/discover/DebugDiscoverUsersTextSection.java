/*
 * Text page for the DISCOVER_USERS page type whose lines come from the discover manager's debug
 * user list, fetched once in the constructor.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.words2.discover.domain.DiscoverManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextBaseSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverUsersTextSection extends DebugTextBaseSection {

    @Inject
    DebugDiscoverUsersTextSection(final DiscoverManager discoverManager) {
        super(DebugTextPageSection.PageType.DISCOVER_USERS);
        // The manager is not kept as a field, so this class cannot fetch the list again after it
        // is built.
        setStrings(discoverManager.getDiscoverUsersForDebug());
    }

    /**
     * Shares its header string with DebugDiscoverUsersPresenter.
     */
    @Override public int getSectionName() { return R.string.debug_discover_users_header; }
}
