/*
 * Dagger subcomponent that joins the scheduler bindings with the preview fragment's own module;
 * inject fills W3DictionaryPreviewFragment's injected fields from that graph.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.words2.SchedulersDxModule;

import dagger.Subcomponent;

/**
 * Object graph of one dictionary preview: its presenter and view.
 */
@Subcomponent(modules = {SchedulersDxModule.class, W3DictionaryPreviewFragmentDxModule.class})
public interface W3DictionaryPreviewFragmentDxComponent {
    void inject(W3DictionaryPreviewFragment fragment);
}
