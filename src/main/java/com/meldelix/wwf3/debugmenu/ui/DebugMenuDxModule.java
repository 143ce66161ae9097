/*
 * Dagger module that gives the graph the fragment it was built for and that fragment's host
 * activity as a Words2UXBaseActivity.
 */
package com.meldelix.wwf3.debugmenu.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class DebugMenuDxModule
{
    private final DebugMenuFragment fragment;

    public DebugMenuDxModule(DebugMenuFragment fragment)
    {
        this.fragment = fragment;
    }

    @Provides
    public Words2UXBaseActivity provideActivity()
    {
        // getActivity is read each time this runs, so it must run while the fragment is attached.
        // The cast throws if the host is another activity type.
        return (Words2UXBaseActivity)fragment.getActivity();
    }

    @Provides
    public DebugMenuFragment provideFragment()
    {
        return fragment;
    }
}
