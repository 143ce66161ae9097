/*
 * Link cell in the debug menu that opens a text page of one fixed page type when tapped. The title
 * comes from either a string or a resource id and is passed to the base presenter. The navigator
 * and page type are kept so that onCellClicked can build a DebugMenuNavigatorData with section
 * type TEXT_PAGE plus that page type and hand it to the navigator.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words.R;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;
import com.meldelix.wwf3.debugmenu.ui.sections.textpages.DebugTextPageSection;

public class DebugMenuPageWithLinkPresenter extends SettingsOptionWithLinkPresenter {
    private DebugMenuNavigator navigator;
    private DebugTextPageSection.PageType pageType;

    public DebugMenuPageWithLinkPresenter(DebugMenuNavigator navigator, DebugTextPageSection.PageType pageType, String title) {
        super(title);
        this.navigator = navigator;
        this.pageType = pageType;
    }

    public DebugMenuPageWithLinkPresenter(DebugMenuNavigator navigator, DebugTextPageSection.PageType pageType, int resId) {
        super(resId);
        this.navigator = navigator;
        this.pageType = pageType;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        // Returning false keeps the cell usable without a network connection.
        return false;
    }

    @Override
    public void onCellClicked() {
        // A fresh navigator data object is built on every click from the page type fixed at
        // construction.
        DebugMenuNavigatorData navigatorData = DebugMenuNavigatorData.builder()
                .setSectionType(DebugMenuSection.SectionType.TEXT_PAGE)
                .setPageType(pageType)
                .build();
        navigator.execute(navigatorData);
    }
}
