/*
 * Debug menu checkbox bound to AvatarViewLoader's static hide-pictures flag.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.avatar;

import com.meldelix.words.R;
import com.meldelix.words2.avatar.ui.AvatarViewLoader;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuCheckboxPresenter;

import javax.inject.Inject;

public class DebugShowProfileTilesPresenter extends DebugMenuCheckboxPresenter
{
    @Inject
    DebugShowProfileTilesPresenter()
    {
        super(R.string.debug_profile_tiles);
        // The initial state mirrors the current flag read from AvatarViewLoader.
        setDefaultChecked(AvatarViewLoader.getIsHidingPictures());
    }

    @Override
    public void onCheckboxChanged(boolean isChecked)
    {
        // A checked box passes true, so checking hides pictures and unchecking shows them.
        AvatarViewLoader.setHidePictures(isChecked);
    }
}
