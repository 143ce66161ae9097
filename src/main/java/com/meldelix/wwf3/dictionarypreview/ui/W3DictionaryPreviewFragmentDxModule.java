/*
 * Binds the preview fragment it is built with into the preview graph. The fragment itself is
 * supplied as W3DictionaryPreviewView, and its host activity as Words2UXBaseActivity.
 */
package com.meldelix.wwf3.dictionarypreview.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the dictionary preview fragment, as the preview view, and the activity that hosts it.
 */
@Module
public class W3DictionaryPreviewFragmentDxModule {

    private final W3DictionaryPreviewFragment fragment;

    public W3DictionaryPreviewFragmentDxModule(W3DictionaryPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    W3DictionaryPreviewView provideDictionaryView() {
        // Returns the same object the module was built with; no new view is created.
        return fragment;
    }

    /**
     * Read when the object graph is built, so the fragment must be attached by then.
     */
    @Provides
    Words2UXBaseActivity provideActivity() {
        // The cast throws ClassCastException if the host activity is not a Words2UXBaseActivity.
        return (Words2UXBaseActivity) fragment.getActivity();
    }
}
