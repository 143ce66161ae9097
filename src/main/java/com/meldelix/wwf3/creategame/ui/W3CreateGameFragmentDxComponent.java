/*
 * Dagger subcomponent that combines the create game module with the shared schedulers module. Its
 * single method injects a W3CreateFragment.
 */
package com.meldelix.wwf3.creategame.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Object graph of one create game screen: its presenter and view.
 */
@Subcomponent(modules = {W3CreateGameFragmentDxModule.class, SchedulersDxModule.class})
public interface W3CreateGameFragmentDxComponent
{
    void inject(W3CreateFragment fragment);
}
