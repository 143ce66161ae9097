/*
 * Dagger subcomponent that injects a NewCreateFragment from the create-game module and
 * SchedulersDxModule bindings.
 */
package com.meldelix.words2.creategame.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

@Subcomponent(modules = {W2CreateGameFragmentDxModule.class, SchedulersDxModule.class})
public interface W2CreateGameFragmentDxComponent extends CreateGameFragmentDxComponent
{
    @Override
    void inject(NewCreateFragment fragment);

}
