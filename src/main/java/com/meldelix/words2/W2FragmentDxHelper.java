/*
 * Gives a fragment's view its dependency component through an overridable method, so a subclass
 * can build a different one.
 */
package com.meldelix.words2;

import com.meldelix.words2.creategame.ui.NewCreateGameView;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxComponent;
import com.meldelix.words2.creategame.ui.W2CreateGameFragmentDxModule;

/**
 * Builds the dependency components of fragments that cannot reach the application component
 * themselves. Words3Application installs the W3FragmentDxHelper subclass.
 */
public class W2FragmentDxHelper {

    /** The create-game screen's component, for the given view. */
    public W2CreateGameFragmentDxComponent provideCreateGameFragmentDxComponent(NewCreateGameView view) {
        // Builds a new subcomponent on every call, tied to the view through the module. It reads
        // the application singleton, so it must not run before Words2Application exists.
        return Words2Application.getInstance().getWords2DxComponent()
                .newCreateGameFragmentComponent(new W2CreateGameFragmentDxModule(view));
    }
}
