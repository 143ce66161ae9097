/*
 * Adds no behaviour to BasicStatsSection: its injectable constructor takes the sixteen presenters,
 * flags and managers from the graph and hands them to the base constructor in the same order.
 * span_size and is_tablet arrive as plain values from named bindings.
 */
package com.meldelix.wwf3.myprofile.ui;

import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.myprofile.ui.BasicStatsFooterPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.myprofile.ui.WinTieLossPresenter;
import com.meldelix.words2.ui.main.myprofile.sections.BasicStatsSection;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The basic stats section of the wwf3 profile (YourInfoViewPresenterDxModule binds BasicStatsSection to
 * it): the words2 section, built from the wwf3 profile graph.
 */
public class W3BasicStatsSection extends BasicStatsSection {
    /**
     * Six parameters share the SimpleStatPresenter type, four under simple_stat_vertical and two
     * under simple_stat_horizontal, and the two ring presenters share a type as well. Dagger
     * resolves each parameter separately, and whether they are distinct objects depends on how
     * those bindings are scoped.
     */
    @Inject
    public W3BasicStatsSection(@Named("span_size") int spanSize, ProfileEnabledLanguagePresenter enabledLanguagePresenter,
                               W2ProfileBadgesSectionPresenter badgesPresenter,
                               WinTieLossPresenter winTieLossPresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter averageScorePresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter highestScorePresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter distancePresenter,
                               @Named("simple_stat_vertical") SimpleStatPresenter uniqueWordsPresenter,
                               @Named("simple_stat_horizontal") SimpleStatPresenter currentStreakPresenter,
                               @Named("simple_stat_horizontal") SimpleStatPresenter playedAllPresenter,
                               SectionEntryRingPresenter twoLetterRingPresenter,
                               SectionEntryRingPresenter threeLetterRingPresenter,
                               ProfileCircleStatPresenter jqxzCirclePresenter,
                               BasicStatsFooterPresenter footerPresenter,
                               @Named("is_tablet") boolean isTablet,
                               W2BadgeManager badgeManager) {
        // The arguments are passed by position, and swapping two of the same type still compiles.
        // This order has to match the base constructor's parameter order exactly, or a slot
        // receives another presenter.
        super(spanSize, enabledLanguagePresenter, badgesPresenter, winTieLossPresenter, averageScorePresenter,
                highestScorePresenter, distancePresenter, uniqueWordsPresenter, currentStreakPresenter,
                playedAllPresenter, twoLetterRingPresenter, threeLetterRingPresenter, jqxzCirclePresenter,
                footerPresenter, isTablet, badgeManager);
    }
}
