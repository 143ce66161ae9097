/*
 * Dagger module built around the fragment's view that supplies three bindings: that view, its host
 * activity, and the offline-dialog flag read from a boolean resource.
 */
package com.meldelix.words2.languageselector.ui;

import com.meldelix.words2.base.fragmentmvp.FragmentView;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class SettingsLanguageDxModule
{
    private final FragmentView fragmentView;

    public SettingsLanguageDxModule(FragmentView fragmentView)
    {
        this.fragmentView = fragmentView;
    }

    @Provides
    public FragmentView provideFragmentView()
    {
        return fragmentView;
    }

    /**
     * The activity is read when the binding is requested, so the fragment must already be
     * attached, and the cast requires the host to extend Words2UXBaseActivity.
     */
    @Provides
    public Words2UXBaseActivity provideActivity()
    {
        return (Words2UXBaseActivity) fragmentView.getActivity();
    }

    @Provides
    @Named("show_offline_dialog")
    public boolean providesShowOfflineDialog()
    {
        return fragmentView.getActivity().getResources().getBoolean(R.bool.show_offline_popup);
    }
}
