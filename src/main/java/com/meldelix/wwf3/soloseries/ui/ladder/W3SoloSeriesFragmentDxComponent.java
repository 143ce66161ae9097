/*
 * Dagger subcomponent that fills the ladder fragment's injected members from
 * W3SoloSeriesFragmentDxModule's bindings.
 */
package com.meldelix.wwf3.soloseries.ui.ladder;

/**
 * Subcomponent of the solo series ladder fragment.
 */
@dagger.Subcomponent(modules = W3SoloSeriesFragmentDxModule.class)
public interface W3SoloSeriesFragmentDxComponent {
    void inject(W3SoloSeriesFragment fragment);
}
