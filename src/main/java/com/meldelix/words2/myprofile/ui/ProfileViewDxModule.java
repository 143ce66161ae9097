/*
 * Dagger module for the profile screen, built around one ProfileView. It supplies the view, its
 * hosting activity, two orientations of SimpleStatPresenter, a spacer flag read from resources,
 * the span size, the network-required section, and the adapter under a name. Providers marked
 * PerFragment are shared within that scope, while the unscoped ones build a new object on each
 * injection.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.wwf2.free.R;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class ProfileViewDxModule {
  // view
  private ProfileView view;

  public ProfileViewDxModule(ProfileView view) {
    this.view = view;
  }
  /**
   * Provide the profile view this module was created with.
   */
  @Provides
  @PerFragment
  public ProfileView provideView() {
    return view;
  }


  @Provides
  @PerFragment
  public Words2UXBaseActivity provideActivity() {
    // The cast throws ClassCastException if the hosting activity is not a Words2UXBaseActivity.
    return (Words2UXBaseActivity) view.getActivity();
  }

  /**
   * Unscoped, so each injection gets its own SimpleStatPresenter built with Orientation.HORIZONTAL.
   */
  @Provides
  @Named("simple_stat_horizontal")
  public SimpleStatPresenter provideHorizontalSimpleStatePresenter() {
    return new SimpleStatPresenter(SimpleStatPresenter.Orientation.HORIZONTAL);
  }

  @Provides
  @Named("simple_stat_vertical")
  public SimpleStatPresenter provideVerticalSimpleStatePresenter() {
    // The unscoped vertical counterpart, which also gives each injection its own presenter.
    return new SimpleStatPresenter(SimpleStatPresenter.Orientation.VERTICAL);
  }

  @Provides
  @PerFragment
  @Named("use_spacer")
  public boolean provideUseSpacer(Words2UXBaseActivity activity) {
    // Read from the resources, so the value can differ per device configuration; it is fetched
    // once per fragment scope.
    return activity.getResources().getBoolean(R.bool.profile_use_spacers);
  }

  @Provides
  @Named("span_size")
  public int provideSpanSize() {
    // The same value is injected into the network-required section below.
    return 6;
  }

  @Provides
  @Named("network_required_section")
  public Section provideNetworkRequiredSection(SoloPlayPresenter button, NetworkRequiredPresenter networkNotice,
                                               @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                               @Named("span_size") int spanSize) {
    // Unscoped, so each request builds a new section from the given presenters and span size.
    return new NetworkConnectionRequiredSection(button, networkNotice, spacerFactory, spanSize);
  }

  /**
   * Provides the adapter under a named qualifier so the same adapter object can be injected
   * in multiple places.
   */
  @Provides
  @Named("main_recycler_view_adapter")
  @PerFragment
  public RecyclerViewAdapter mRecyclerViewAdapter(RecyclerViewAdapter adapter) {
    return adapter;
  }
}
