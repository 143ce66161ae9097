/*
 * Immutable value holding the FTUE dialog's flow context and, optionally, navigator data to run
 * after the rules are accepted. Instances come only through the builder, whose AutoValue
 * implementation is imported from another package.
 */
package com.meldelix.wwf3.wordslive.ui;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenterData;
import com.meldelix.wwf2.free.AutoValue_WordsLiveFTUENavigatorData;

@AutoValue
public abstract class WordsLiveFTUENavigatorData extends BaseDialogPresenterData {
    public abstract WordsLiveFTUENavigator.FlowContext flowContext();
    /**
     * Optional; the presenter runs it only in the DEFERRED_NAVIGATION flow, and only when it is
     * non-null.
     */
    @Nullable
    public abstract WordsLiveNavigatorData deferredNavigatorData();

    //region builder
    public static Builder builder() {
        return new AutoValue_WordsLiveFTUENavigatorData.Builder();
    }

    @AutoValue.Builder
    public static abstract class Builder {
        public abstract Builder flowContext(WordsLiveFTUENavigator.FlowContext flowContext);
        public abstract Builder deferredNavigatorData(WordsLiveNavigatorData wordsLiveData);
        /**
         * AutoValue's build() throws IllegalStateException if the required flowContext was never
         * set.
         */
        public abstract WordsLiveFTUENavigatorData build();
    }
    //endregion
}
