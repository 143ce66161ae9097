/*
 * Debug-menu text line that shows the current GDPR user state. It starts with a placeholder, and
 * whenever the line becomes visible it subscribes to the get-user-state use case, whose callback
 * rewrites the text.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.gdpr;

import com.meldelix.words.R;
import com.meldelix.words2.gdpr.data.GdprUserState;
import com.meldelix.words2.gdpr.domain.GetGdprUserStateUseCase;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import javax.inject.Inject;

public class DebugGdprStatePresenter extends DebugMenuTextViewPresenter {
    private GetGdprUserStateUseCase userStateUseCase;

    @Inject
    DebugGdprStatePresenter(GetGdprUserStateUseCase userStateUseCase) {
        this.userStateUseCase = userStateUseCase;
        // mContext is read inside the constructor, so the base class must have set it before this
        // line runs.
        setText(mContext.getString(R.string.gdpr_debug_user_state, "loading"));
    }

    @Override
    public void onBecameVisible() {
        super.onBecameVisible();

        // The subscription is handed to the base class through registerSubscription, and each
        // delivered state replaces the text through showUserState.
        registerSubscription(userStateUseCase.execute(null, this::showUserState));
    }

    private void showUserState(GdprUserState state) {
        setText(mContext.getString(R.string.gdpr_debug_user_state, state.toString()));
    }
}
