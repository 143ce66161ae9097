/*
 * Binds the fragment it is built with into the dictionary graph. The fragment itself is supplied
 * as W3DictionaryView, and its host activity as Words2UXBaseActivity.
 */
package com.meldelix.wwf3.dictionary.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the dictionary fragment, as the dictionary view, and the activity that hosts it.
 */
@Module
public class W3DictionaryFragmentDxModule {

    private final W3DictionaryFragment fragment;

    public W3DictionaryFragmentDxModule(W3DictionaryFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    W3DictionaryView provideDictionaryView() {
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
