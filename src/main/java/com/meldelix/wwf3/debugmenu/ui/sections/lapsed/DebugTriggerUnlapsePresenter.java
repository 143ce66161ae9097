/*
 * Debug-menu button that takes the user out of the lapsed state through the shared
 * LapsedUserManager. It then shows a long toast confirming the change.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.lapsed;

import android.widget.Toast;

import com.meldelix.words.R;
import com.meldelix.words2.user.domain.LapsedUserManager;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugTriggerUnlapsePresenter extends DebugMenuButtonPresenter {

    @Inject
    public DebugTriggerUnlapsePresenter() {
        super(R.string.debug_lapsed_unlapse);
    }

    @Override
    public void onButtonClicked() {

        LapsedUserManager.sharedInstance().exitLapsedState();
        // mContext comes from the base presenter and is dereferenced here.
        Toast.makeText(mContext, mContext.getString(R.string.debug_lapsed_unlapse_success), Toast.LENGTH_LONG).show();
    }
}
