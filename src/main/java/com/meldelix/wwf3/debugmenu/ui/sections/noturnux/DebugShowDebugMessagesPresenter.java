/*
 * Mirrors NoTurnUXManager's debug-messages flag in a debug menu checkbox. The constructor reads
 * the flag into the checkbox's starting state, and each toggle writes the new value straight back
 * to the manager.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.noturnux;

import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

/**
 * Checkbox that turns the no-turn UX debug messages on and off.
 */
public class DebugShowDebugMessagesPresenter extends DebugMenuCheckboxPresenter {

    private NoTurnUXManager noTurnUXManager;

    @Inject
    DebugShowDebugMessagesPresenter(NoTurnUXManager noTurnUXManager) {
        super(R.string.debug_noturnux_show_debug_messages);
        this.noTurnUXManager = noTurnUXManager;
        // The flag is read only here; after construction this class only writes it.
        setDefaultChecked(noTurnUXManager.isDebugMessagesEnabled());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked) {
        noTurnUXManager.setDebugMessagesEnabled(isChecked);
    }
}
