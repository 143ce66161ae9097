/*
 * Supplies the Dagger bindings for the profile fragment. These are the presenter, built by
 * YourInfoViewPresenterFactory from the fragment this module holds, plus the fragment itself, its
 * activity, the simple stat presenters, the offline section, the adapter and the span size.
 * Declarations binds W3BasicStatsSection wherever a BasicStatsSection is requested, and the
 * includes clause installs it along with this module. The bindings without a scope annotation
 * build a new object on every request.
 */
package com.meldelix.wwf3.myprofile.ui;

import android.content.res.Resources;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.wwf3.R;

import dagger.Binds;
import dagger.Provides;

import javax.inject.Named;

@dagger.Module(
    includes = {
        YourInfoViewPresenterDxModule.Declarations.class
    }
)
public class YourInfoViewPresenterDxModule {

    @dagger.Module
    public interface Declarations {

        @Binds
        BasicStatsSection provideBasicStatsSection(W3BasicStatsSection basicStatsSection);

    }

    // Set once by the constructor, so each module instance serves exactly one fragment.
    private YourInfoFragment mFragment;

    public YourInfoViewPresenterDxModule(YourInfoFragment fragment) {
        mFragment = fragment;
    }

    @Provides @PerFragment
    YourInfoViewPresenter createPresenter(YourInfoViewPresenterFactory factory) {
        return factory.create(mFragment);
    }

    @Provides @PerFragment
    public YourInfoFragment provideView() {
        return mFragment;
    }

    @Provides @PerFragment
    public Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host is not a Words2UXBaseActivity. A null
        // from getActivity passes the cast, but the factory's null check then throws.
        return (Words2UXBaseActivity) mFragment.getActivity();
    }

    @Provides
    @Named("simple_stat_horizontal")
    public SimpleStatPresenter provideHorizontalSimpleStatePresenter() {
        return new SimpleStatPresenter(SimpleStatPresenter.Orientation.HORIZONTAL);
    }

    @Provides
    @Named("simple_stat_vertical")
    public SimpleStatPresenter provideVerticalSimpleStatePresenter() {
        return new SimpleStatPresenter(SimpleStatPresenter.Orientation.VERTICAL);
    }

    @Provides
    @Named("use_spacer")
    @PerFragment
    public boolean provideUseSpacer(Words2UXBaseActivity activity) {
        Resources res = activity.getResources();
        // Read from resources, so the value follows the device configuration that is active when
        // it is resolved.
        return res.getBoolean(R.bool.profile_use_spacers);
    }

    @Provides
    @Named("network_required_section")
    public Section provideNetworkRequiredSection(SoloPlayPresenter soloPlayPresenter,
                                                 NetworkRequiredPresenter presenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory factory,
                                                 @Named("span_size") int spanSize) {
        // Has no scope, so each request builds a new NetworkConnectionRequiredSection using the
        // shared span_size value.
        return new NetworkConnectionRequiredSection(soloPlayPresenter, presenter, factory, spanSize);
    }

    @Provides
    @Named("main_recycler_view_adapter")
    @PerFragment
    public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter)
    {
        // Returns the injected adapter unchanged, so it can be requested under the
        // main_recycler_view_adapter name.
        return adapter;
    }

    @Provides
    @Named("span_size")
    public int provideSpanSize() {
        // The one span value used by the presenter, the header, the achievements map, the spacers,
        // the loading presenter and the offline section.
        return 6;
    }
}
