/*
 * Builds an AchievementCardPresenter for a given achievement and pairs it with the span size bound
 * under the achievement_card_span_size name.
 */
package com.meldelix.wwf3.achievements.ui.oldachievementslist;

import com.meldelix.words2.achievements.domain.Achievement;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Provider;

public final class AchievementCardPresenterFactory {

    private final Provider<Integer> spanSizeProvider;

    @Inject
    public AchievementCardPresenterFactory(@Named("achievement_card_span_size") Provider<Integer> spanSizeProvider) {
        this.spanSizeProvider = spanSizeProvider;
    }

    /**
     * The provider is read on every call rather than cached, so each presenter gets whatever value
     * the binding yields at that moment.
     */
    public AchievementCardPresenter create(Achievement achievement) {
        return new AchievementCardPresenter(spanSizeProvider.get(), achievement);
    }
}
