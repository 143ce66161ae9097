/*
 * Debug-menu button that, when clicked, runs the set-user-state use case with the SUSPENDED state;
 * its label is the string resource passed to the button base class.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words.R;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.SetGdprUserStateUseCase;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugGdprSetStateSuspendedPresenter extends DebugMenuButtonPresenter {
    private final SetGdprUserStateUseCase setUserStateUseCase;

    @Inject
    public DebugGdprSetStateSuspendedPresenter(SetGdprUserStateUseCase setUserStateUseCase) {
        super(R.string.gdpr_debug_set_state_suspended);
        this.setUserStateUseCase = setUserStateUseCase;
    }

    @Override
    public void onButtonClicked() {
        // Uses the same use case as the NONE and BLOCKED buttons and differs only in the state
        // argument.
        setUserStateUseCase.execute(GdprUserState.SUSPENDED);
    }
}
