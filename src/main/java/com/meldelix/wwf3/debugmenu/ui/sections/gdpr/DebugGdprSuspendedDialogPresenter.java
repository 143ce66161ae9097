/*
 * Debug-menu button that, when clicked, runs the suspended-dialog navigator with freshly created
 * navigator data; its label is a string resource passed to the button base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words.R;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigator;
import com.meldelix.words2.gdpr.ui.GdprSuspendedDialogNavigatorData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugGdprSuspendedDialogPresenter extends DebugMenuButtonPresenter {
    private GdprSuspendedDialogNavigator navigator;

    @Inject
    public DebugGdprSuspendedDialogPresenter(GdprSuspendedDialogNavigator navigator) {
        super(R.string.debug_gdpr_suspended_dialog);
        this.navigator = navigator;
    }

    @Override
    public void onButtonClicked() {
        // Unlike the blocked-dialog button, this one passes a data object rather than null.
        navigator.execute(GdprSuspendedDialogNavigatorData.create());
    }
}
