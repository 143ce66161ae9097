/*
 * Dagger subcomponent whose single inject method fills a WordsLiveFTUEView's fields from
 * WordsLiveFTUEDxModule.
 */
package com.meldelix.wwf3.wordslive.ui;

/**
 * Subcomponent of the WordsLiveFTUEView: injects the rules dialog with its module's view, data and
 * activity.
 */
@dagger.Subcomponent(modules = WordsLiveFTUEDxModule.class)
public interface WordsLiveFTUEDxComponent {
    void inject(WordsLiveFTUEView view);
}
