/*
 * Debug menu row that links to the Discover EOS page. It only passes the navigator, the
 * DISCOVER_EOS page type and the EOS header string to DebugMenuPageWithLinkPresenter; all other
 * behavior comes from that base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.discover;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugDiscoverEOSPresenter extends DebugMenuPageWithLinkPresenter {

    @Inject
    public DebugDiscoverEOSPresenter(DebugMenuNavigator navigator) {
        // The page type and header string match the ones DebugDiscoverEOSTextSection uses, which
        // ties this link to that text page.
        super(navigator, DebugTextPageSection.PageType.DISCOVER_EOS, R.string.debug_discover_eos_header);
    }

}
