/*
 * Debug-menu link row that passes the navigator, the GAMELIST_CONFIG page type and the gamelist
 * config label to the base link presenter. It adds no behaviour of its own.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugGamelistConfigPresenter  extends DebugMenuPageWithLinkPresenter {

    @Inject
    public DebugGamelistConfigPresenter(DebugMenuNavigator navigator) {
        super(navigator, DebugTextPageSection.PageType.GAMELIST_CONFIG, R.string.debug_gamelist_config);
    }
}
