/*
 * Hosts the celebrity tournament page by showing the fragment that FragmentFactory builds for it.
 */
package com.meldelix.wfframework.ui.common;

import com.meldelix.wfframework.FragmentFactory;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHostActivity;

public class CelebrityTournamentActivity extends FragmentHostActivity {
    @Override
    protected final BaseFragment createFragment() {
        return FragmentFactory.getInstance().createCelebrityTournamentFragment();
    }
}
