/*
 * Dagger subcomponent that joins the scheduler bindings with the fragment's own module; inject
 * fills W3DictionaryFragment's injected fields from that graph.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Object graph of one full-screen dictionary: its presenter and view.
 */
@Subcomponent(modules = {SchedulersDxModule.class, W3DictionaryFragmentDxModule.class})
public interface W3DictionaryFragmentDxComponent {
    void inject(W3DictionaryFragment fragment);
}
