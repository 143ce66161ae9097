/*
 * Debug-menu button that, when clicked, asks the injected blocked-dialog navigator to run with no
 * argument; its label comes from a string resource handed to the button base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words.R;
import com.meldelix.words2.gdpr.ui.GdprBlockedDialogNavigator;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugGdprBlockedDialogPresenter extends DebugMenuButtonPresenter {
    private GdprBlockedDialogNavigator navigator;

    @Inject
    public DebugGdprBlockedDialogPresenter(GdprBlockedDialogNavigator navigator) {
        super(R.string.gdpr_debug_blocked_dialog);
        this.navigator = navigator;
    }

    @Override
    public void onButtonClicked() {
        navigator.execute(null);
    }
}
