/*
 * Table-of-contents cell for the debug menu that shows a section's name and asks the navigator to
 * open that section when tapped. Unlike the page-link presenter, it sends only the section type,
 * which it reads from the section at click time.
 */
package com.meldelix.wwf3.debugmenu.ui.components;

import com.meldelix.words.R;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigator;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.DebugMenuSection;

import javax.inject.Inject;

public class DebugMenuTableOfContentsCellPresenter extends SettingsOptionWithLinkPresenter {

    @Inject
    DebugMenuTableOfContentsCellPresenter(DebugMenuNavigator navigator, DebugMenuSection section) {
        super(section.getSectionName());
        this.navigator = navigator;
        this.section = section;
    }

    /**
     * These fields are assigned in the constructor above even though they are declared after it,
     * because declaration order in Java does not affect that assignment.
     */
    private DebugMenuNavigator navigator;
    private DebugMenuSection section;

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return false;
    }

    @Override
    public void onCellClicked() {
        DebugMenuNavigatorData navigatorData = DebugMenuNavigatorData.builder()
                .setSectionType(section.getSectionType()).build();
        navigator.execute(navigatorData);
    }
}
