/*
 * Supplies the debug-menu button that links to the suggested-friends text page. All of its
 * behaviour comes from DebugMenuPageWithLinkPresenter, which is given the navigator, a page type
 * and a label here.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

/**
 * Presenter for the "No Turn UX Debug Suggested Friends" sub-menu button
 */
public class DebugNoTurnUXFriendsPresenter extends DebugMenuPageWithLinkPresenter {
    @Inject
    DebugNoTurnUXFriendsPresenter(DebugMenuNavigator navigator) {
        // DebugNoTurnUXFriendsTextSection uses the same page type and the same string resource, so
        // the button and that text page share a key and a title.
        super(navigator, DebugTextPageSection.PageType.NO_TURN_UX_SUGGESTED_FRIENDS, R.string.debug_noturnux_suggested_friends);
    }
}
