/*
 * Dagger module that carries one dialog view and its data, both supplied at construction. The
 * component built for that dialog can then inject this same view and data into anything that asks
 * for them.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import androidx.annotation.NonNull;

import dagger.Provides;

@dagger.Module
public class MultiplierEventChallengeRewardDialogDxModule {

    @NonNull
    private MultiplierEventChallengeRewardDialogView view;

    @NonNull
    private MultiplierEventChallengeRewardDialogData data;

    public MultiplierEventChallengeRewardDialogDxModule(@NonNull MultiplierEventChallengeRewardDialogView view, @NonNull MultiplierEventChallengeRewardDialogData data) {
        this.view = view;
        this.data = data;
    }

    @Provides
    MultiplierEventChallengeRewardDialogView provideView() {
        return this.view;
    }

    @Provides
    MultiplierEventChallengeRewardDialogData provideData() {
        return this.data;
    }
}
