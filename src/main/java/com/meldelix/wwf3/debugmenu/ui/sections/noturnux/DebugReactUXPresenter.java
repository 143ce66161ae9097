/*
 * A debug-menu checkbox whose changes set the React UX debug-disable flag on ReactFriendsManager.
 * Both managers are injected, and the label comes from a string resource.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugReactUXPresenter extends DebugMenuCheckboxPresenter {
    private NoTurnUXManager noTurnUXManager;
    private ReactFriendsManager reactFriendsManager;

    @Inject
    DebugReactUXPresenter(NoTurnUXManager noTurnUXManager, ReactFriendsManager reactFriendsManager) {
        super(R.string.debug_noturnux_disable_reactux);
        this.noTurnUXManager = noTurnUXManager;
        this.reactFriendsManager = reactFriendsManager;
        // The initial checked state is read once, at construction, and this class does not refresh
        // it later.
        setDefaultChecked(this.noTurnUXManager.isDebugMessagesEnabled());
    }

    @Override
    public void onCheckboxChanged(boolean newCheckedState) {
        // Each change passes the new state straight to the manager, with no comparison against the
        // previous value.
        reactFriendsManager.setDebugDisableReactUX(newCheckedState);
    }
}
