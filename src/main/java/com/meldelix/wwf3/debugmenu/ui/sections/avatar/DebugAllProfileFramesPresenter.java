/*
 * Debug menu checkbox bound to the static force-show-profile-frame flag in AvatarViewData.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.words.R;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugAllProfileFramesPresenter extends DebugMenuCheckboxPresenter
{
    @Inject
    DebugAllProfileFramesPresenter()
    {
        super(R.string.debug_profile_frame);
        // Seeds the box from the current flag, so the menu reflects a value set earlier in the
        // process rather than starting unchecked.
        setDefaultChecked(AvatarViewData.getShouldForceShowProfileFrame());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked)
    {
        AvatarViewData.setShouldForceShowProfileFrame(isChecked);
    }
}
