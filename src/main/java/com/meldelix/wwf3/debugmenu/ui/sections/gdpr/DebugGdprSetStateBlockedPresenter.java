/*
 * Debug-menu button that, when clicked, runs the set-user-state use case with the BLOCKED state;
 * its label comes from the string resource given to the button base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words.R;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugGdprSetStateBlockedPresenter extends DebugMenuButtonPresenter {
    private SetGdprUserStateUseCase setUserStateUseCase;

    @Inject
    public DebugGdprSetStateBlockedPresenter(SetGdprUserStateUseCase setUserStateUseCase) {
        super(R.string.gdpr_debug_set_state_blocked);
        this.setUserStateUseCase = setUserStateUseCase;
    }

    @Override
    public void onButtonClicked() {
        // Each click sends BLOCKED again, so repeated clicks repeat the same request.
        setUserStateUseCase.execute(GdprUserState.BLOCKED);
    }
}
