/*
 * Supplies the dialog view, its achievement id and a card span size to the carousel's dependency
 * graph. The view and the id are captured once, when the module is built from the dialog and its
 * params.
 */
package com.meldelix.wwf3.achievements.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;
import com.meldelix.wwf2.free.AchievementIdHolder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class AchievementTiersCarouselDxModule {

    private AchievementTiersCarouselDialogView view;
    private long achievementId;

    AchievementTiersCarouselDxModule(AchievementTiersCarouselDialogView view, AchievementIdHolder params) {
        this.view = view;
        // The id is read from the holder only once, here. provideAchievementId returns this stored
        // copy from then on.
        this.achievementId = params.achievementId();
    }

    @Provides
    AchievementTiersCarouselDialogView provideView() {
        return this.view;
    }

    @Provides
    @Named("achievement_id")
    @PerFragment
    long provideAchievementId() {
        return this.achievementId;
    }

    @Provides
    @Named("achievement_card_span_size")
    @PerFragment
    public int provideAchievementCardSpanSize() {
        // Supplies the constant span size 1, named achievement_card_span_size, within the
        // per-fragment scope.
        return 1;
    }
}
