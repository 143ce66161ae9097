/*
 * Debug-menu link row that passes the navigator, the APP_TRACKING page type and its label to the
 * base link presenter. That page type matches the one DebugAppTrackingTextSection declares.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.meldelix.words.R;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuPageWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

import javax.inject.Inject;

public class DebugAppTrackingPresenter extends DebugMenuPageWithLinkPresenter {

    @Inject
    public DebugAppTrackingPresenter(DebugMenuNavigator navigator) {
        super(navigator, DebugTextPageSection.PageType.APP_TRACKING, R.string.debug_app_tracking_list);
    }
}
