/*
 * Every provider reads the view passed to the constructor, so one module instance serves exactly
 * one fragment.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.creategame.ui.CreateGameViewPresenter;
import com.meldelix.words2.creategame.ui.NewCreateGameView;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the create game fragment, as the create game view, the activity that hosts it, and its
 * presenter.
 */
@Module
public class W3CreateGameFragmentDxModule
{
    private final NewCreateGameView view;

    public W3CreateGameFragmentDxModule(NewCreateGameView view)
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
        // Throws ClassCastException if the hosting activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) this.view.getActivity();
    }

    /**
     * Dagger builds W3CreateGameViewPresenter from its own binding. This method only widens it to
     * the CreateGameViewPresenter type that the shared create game code asks for.
     */
    @Provides
    public CreateGameViewPresenter providePresenter(W3CreateGameViewPresenter presenter)
    {
        return presenter;
    }
}
