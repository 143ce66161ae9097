/*
 * Link row for the Discover users page, set up only through its constructor with the
 * DISCOVER_USERS page type and the users header string.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverUsersPresenter extends DebugMenuPageWithLinkPresenter {

    @Inject
    DebugDiscoverUsersPresenter(DebugMenuNavigator navigator) {
        // These values match DebugDiscoverUsersTextSection. The constructor is package-private, so
        // code outside this package gets the presenter through injection.
        super(navigator, DebugTextPageSection.PageType.DISCOVER_USERS, R.string.debug_discover_users_header);
    }

}
