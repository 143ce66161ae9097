/*
 * Members-injection contract: its one call fills the injected fields of the NewCreateFragment
 * passed in.
 */
package com.meldelix.words2.creategame.ui;

/**
 * What every create-game screen graph can do: inject the create-game fragment. The words2
 * subcomponent (W2CreateGameFragmentDxComponent) extends it with its own modules.
 */
public interface CreateGameFragmentDxComponent {

    void inject(NewCreateFragment fragment);
}
