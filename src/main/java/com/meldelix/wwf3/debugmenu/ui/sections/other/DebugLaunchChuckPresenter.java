/*
 * Debug-menu button that starts the activity from Chuck's launch intent, built with the
 * presenter's context.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.other;

import com.readystatesoftware.chuck.Chuck;
import com.meldelix.words.R;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import javax.inject.Inject;

public class DebugLaunchChuckPresenter extends DebugMenuButtonPresenter {

    /**
     * Package-private constructor, so code outside the package gets instances through its Dagger
     * factory.
     */
    @Inject
    DebugLaunchChuckPresenter() {
        super(R.string.debug_launch_chuck);
    }

    @Override
    public void onButtonClicked() {
        mContext.startActivity(Chuck.getLaunchIntent(mContext));
    }
}
