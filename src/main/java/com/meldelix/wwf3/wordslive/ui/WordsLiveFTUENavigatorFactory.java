/*
 * Injectable, stateless factory that creates a new WordsLiveFTUENavigator bound to the given
 * activity on each call.
 */
package com.meldelix.wwf3.wordslive.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public final class WordsLiveFTUENavigatorFactory {

    @Inject
    public WordsLiveFTUENavigatorFactory() { }

    public WordsLiveFTUENavigator create(Words2UXBaseActivity activity) {
        return new WordsLiveFTUENavigator(activity);
    }
}
