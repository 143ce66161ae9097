/*
 * inject() has to run before the fragment reads any injected member, because those fields stay
 * unset until then.
 */
package com.meldelix.wwf3.soloseries.ui;

/**
 * Subcomponent of the W3SoloSeriesFTUEFragment: injects the fragment with its module's view.
 */
@dagger.Subcomponent(modules = W3SoloSeriesFTUEDxModule.class)
public interface W3SoloProgressionFTUEDxComponent {
    void inject(W3SoloSeriesFTUEFragment fragment);
}
