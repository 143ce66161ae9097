/*
 * Hosts the debug menu: onCreate sets the activity layout and then loads the first fragment, which
 * newFragment builds.
 */
package com.meldelix.wwf3.debugmenu.ui;

import android.os.Bundle;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;

public class DebugMenuActivity extends Words2UXBaseActivity
{
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(getActivityLayoutId());
        loadInitialFragment();
    }

    @Override
    public Words2UXBaseFragment newFragment()
    {
        DebugMenuFragment fragment = new DebugMenuFragment();
        // The intent must carry extras, because the fragment reads its section, page and page data
        // arguments from them without a null check.
        fragment.setArguments(getIntent().getExtras());

        return fragment;
    }
}
