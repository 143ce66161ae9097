/*
 * A debug menu button that asks ClaimableMysteryBoxNavigator to open a mystery box in debug mode.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import com.meldelix.wwf3.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigator;
import com.meldelix.wwf3.mysterybox.ui.ClaimableMysteryBoxNavigatorData;

import javax.inject.Inject;

/**
 * Button that opens the DEBUG mystery box, which skips every eligibility check and has no
 * claimable behind it.
 */
public class DebugMysteryBoxDialogPresenter extends DebugMenuButtonPresenter {

    private ClaimableMysteryBoxNavigator navigator;

    @Inject
    public DebugMysteryBoxDialogPresenter(ClaimableMysteryBoxNavigator navigator) {
        super(R.string.debug_dialog_mystery_box);
        this.navigator = navigator;
    }

    @Override
    public void onButtonClicked() {
        // Each tap builds fresh navigator data. The ID is fixed at 0L and the debug flag is set,
        // so every tap makes the same request.
        navigator.execute(ClaimableMysteryBoxNavigatorData.builder()
                .claimableId(0L)
                .showDebugBox(true)
                .build());
    }
}
