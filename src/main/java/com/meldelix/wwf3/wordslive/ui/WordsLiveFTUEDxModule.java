/*
 * Dagger module that hands the FTUE dialog's view, navigator data and host activity into the
 * graph. All three are fixed at construction, and every provide method returns that same stored
 * instance.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class WordsLiveFTUEDxModule
{
    private WordsLiveFTUEView view;
    private WordsLiveFTUENavigatorData data;
    private Words2UXBaseActivity activity;

    /**
     * Arguments are marked non-null; the matching factories also throw if a provide method ever
     * returns null.
     */
    public WordsLiveFTUEDxModule(@NonNull WordsLiveFTUEView view, @NonNull WordsLiveFTUENavigatorData data, @NonNull Words2UXBaseActivity activity)
    {
        this.view = view;
        this.data = data;
        this.activity = activity;
    }

    @Provides
    WordsLiveFTUEView provideView()
    {
        return view;
    }

    @Provides
    WordsLiveFTUENavigatorData provideData()
    {
        return data;
    }

    @Provides
    Words2UXBaseActivity provideActivity()
    {
        return activity;
    }
}
