/*
 * Dagger module bound to one NewCreateGameView instance. It supplies that view, its activity, a
 * span size of 1 and the network-required Section built from that span size. It also binds the
 * CreateGameViewPresenter interface to W2CreateGameViewPresenter.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.recyclerview.NetworkConnectionRequiredSection;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

@Module
public class W2CreateGameFragmentDxModule
{
    private final NewCreateGameView view;

    public W2CreateGameFragmentDxModule(NewCreateGameView view)
    {
        this.view = view;
    }

    @Provides
    public NewCreateGameView provideCreateGameView()
    {
        return this.view;
    }

    @Provides
    public Words2UXBaseActivity provideActivity()
    {
        // The cast throws ClassCastException if the view's activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) this.view.getActivity();
    }

    @Provides @Named("span_size")
    public int provideSpanSize()
    {
        return 1;
    }

    /**
     * Receives the span_size binding above, so the section is built with a span size of 1.
     */
    @Provides @Named("network_required_section")
    public Section provideNetworkRequiredSection(NetworkRequiredPresenter presenter,
                                                 @Named("spacer_factory") W2SpacerPresenterFactory spacerFactory,
                                                 @Named("span_size") int spanSize)
    {
        return new NetworkConnectionRequiredSection(presenter, spacerFactory, spanSize);
    }

    @Provides
    public CreateGameViewPresenter providePresenter(W2CreateGameViewPresenter presenter)
    {
        return presenter;
    }

}
