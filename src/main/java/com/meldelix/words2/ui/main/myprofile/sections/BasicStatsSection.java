/*
 * Builds the basic-stats part of a profile list. The constructor takes every cell presenter by
 * injection, then sets its span, titles, positions and, on tablets, its side margins, and puts
 * them in a fixed display order. updateBigDataUserStats later copies numbers from a UserStats into
 * those same presenters, including two ring targets computed as capped percentages. setUser hands
 * the user to the badges presenter. This class never changes the presenter list after
 * construction, so whether the badges cell appears is settled when the object is built.
 */
package com.meldelix.words2.ui.main.myprofile.sections;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.badge.domain.W2BadgeManager;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.myprofile.ui.BasicStatsFooterPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCircleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileEnabledLanguagePresenter;
import com.meldelix.words2.myprofile.ui.SectionEntryRingPresenter;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.myprofile.ui.WinTieLossPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class BasicStatsSection implements StatsSection {
    /**
     * Fields keep the injected presenters so that updateBigDataUserStats writes into the same
     * objects that sit in presenters.
     */
    private WinTieLossPresenter winTieLossPresenter;
    private SimpleStatPresenter averageScorePresenter;
    private SimpleStatPresenter highestScorePresenter;
    private SimpleStatPresenter distancePresenter;
    private SimpleStatPresenter uniqueWordsPresenter;
    private SimpleStatPresenter currentStreakPresenter;
    private SimpleStatPresenter playedAllPresenter;
    private SectionEntryRingPresenter twoLetterRingPresenter;
    private SectionEntryRingPresenter threeLetterRingPresenter;
    private ProfileCircleStatPresenter jqxzCirclePresenter;
    private ProfileEnabledLanguagePresenter enabledLanguagePresenter;
    private W2ProfileBadgesSectionPresenter badgesPresenter;

    /**
     * Display order of the cells, filled only in the constructor.
     */
    private List<RecyclerViewPresenter> presenters;

    /**
     * Each SimpleStatPresenter and ring presenter parameter gets its own title, position and value
     * below, so each must be a separate instance.
     */
    @Inject
    public BasicStatsSection(@Named("span_size") int spanSize, ProfileEnabledLanguagePresenter enabledLanguagePresenter,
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
        this.enabledLanguagePresenter = enabledLanguagePresenter;
        this.badgesPresenter = badgesPresenter;
        this.winTieLossPresenter = winTieLossPresenter;
        this.averageScorePresenter = averageScorePresenter;
        this.highestScorePresenter = highestScorePresenter;
        this.distancePresenter = distancePresenter;
        this.uniqueWordsPresenter = uniqueWordsPresenter;
        this.currentStreakPresenter = currentStreakPresenter;
        this.playedAllPresenter = playedAllPresenter;
        this.twoLetterRingPresenter = twoLetterRingPresenter;
        this.threeLetterRingPresenter = threeLetterRingPresenter;
        this.jqxzCirclePresenter = jqxzCirclePresenter;

        // Spans are integer fractions of spanSize. With spanSize 6, full-width cells take 6, the
        // paired stats take 3 each, and the two rings and the circle take 2 each, so every row
        // fills exactly. With spanSize 4, the thirds come to 1 each and fill 3 of the 4 columns.
        this.enabledLanguagePresenter.setSpanSize(spanSize);
        this.badgesPresenter.setSpanSize(spanSize);
        this.winTieLossPresenter.setSpanSize(spanSize);
        this.averageScorePresenter.setSpanSize(spanSize / 2);
        this.highestScorePresenter.setSpanSize(spanSize / 2);
        this.distancePresenter.setSpanSize(spanSize / 2);
        this.uniqueWordsPresenter.setSpanSize(spanSize / 2);
        this.currentStreakPresenter.setSpanSize(spanSize / 2);
        this.playedAllPresenter.setSpanSize(spanSize / 2);
        this.twoLetterRingPresenter.setSpanSize(spanSize / 3);
        this.threeLetterRingPresenter.setSpanSize(spanSize / 3);
        this.jqxzCirclePresenter.setSpanSize(spanSize / 3);
        // footerPresenter is not stored in a field; it is only set up here and then appended to
        // presenters.
        footerPresenter.setSpanSize(spanSize);

        // The vertical stats get only a primary title and the two horizontal ones also a secondary
        // title; only distance gets a units string.
        this.averageScorePresenter.setPrimaryTitle(R.string.stats_average_game_score);
        this.highestScorePresenter.setPrimaryTitle(R.string.stats_vs_highest_game_score);
        this.distancePresenter.setPrimaryTitle(R.string.stats_distance_tiles_played);
        this.distancePresenter.setUnits(R.string.distance_units);
        this.uniqueWordsPresenter.setPrimaryTitle(R.string.stats_vs_unique_words_played);
        this.currentStreakPresenter.setPrimaryTitle(R.string.stats_current_win);
        this.currentStreakPresenter.setSecondaryTitle(R.string.stats_streak);
        this.playedAllPresenter.setPrimaryTitle(R.string.stats_played_all);
        this.playedAllPresenter.setSecondaryTitle(R.string.stats_seven_tiles);

        // The positions alternate LEFT and RIGHT in the same order the cells are added. With half
        // spans, average and highest sit side by side, then distance and unique words, then streak
        // and played-all.
        this.averageScorePresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        this.highestScorePresenter.setPosition(SimpleStatPresenter.Position.RIGHT);
        this.distancePresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        this.uniqueWordsPresenter.setPosition(SimpleStatPresenter.Position.RIGHT);
        this.currentStreakPresenter.setPosition(SimpleStatPresenter.Position.LEFT);
        this.playedAllPresenter.setPosition(SimpleStatPresenter.Position.RIGHT);

        this.twoLetterRingPresenter.setTitleResource(R.string.stats_two_letter);
        this.twoLetterRingPresenter.setArcColor(R.color.stats_ring_two_letter_arc_color);
        this.threeLetterRingPresenter.setTitleResource(R.string.stats_three_letter);
        this.threeLetterRingPresenter.setArcColor(R.color.stats_ring_three_letter_arc_color);

        this.jqxzCirclePresenter.setTitleResource(R.string.stats_num_jqxz);
        this.jqxzCirclePresenter.setValueTypeStringResource(R.string.capital_words);

        // On tablets the dp30 margin goes on outer edges only. Full-width cells get it on both
        // sides, LEFT cells on the left and RIGHT cells on the right. The middle ring gets none,
        // so each row is inset evenly.
        if (isTablet) {
            this.enabledLanguagePresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.badgesPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.winTieLossPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.averageScorePresenter.setMargins(Words2UXMetrics.dp30, 0, 0, 0);
            this.highestScorePresenter.setMargins(0, 0, Words2UXMetrics.dp30, 0);
            this.distancePresenter.setMargins(Words2UXMetrics.dp30, 0, 0, 0);
            this.uniqueWordsPresenter.setMargins(0, 0, Words2UXMetrics.dp30, 0);
            this.currentStreakPresenter.setMargins(Words2UXMetrics.dp30, 0, 0, 0);
            this.playedAllPresenter.setMargins(0, 0, Words2UXMetrics.dp30, 0);
            this.twoLetterRingPresenter.setMargins(Words2UXMetrics.dp30, 0, 0, 0);
            this.threeLetterRingPresenter.setMargins(0, 0, 0, 0);
            this.jqxzCirclePresenter.setMargins(0, 0, Words2UXMetrics.dp30, 0);
            footerPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
        }

        // The order of adds is the display order. The badges cell is added only if badgeManager
        // reports the feature enabled at construction, yet it is configured above either way.
        presenters = new ArrayList<>();
        presenters.add(this.enabledLanguagePresenter);
        if (badgeManager.isFeatureEnabled()) {
            presenters.add(this.badgesPresenter);
        }
        presenters.add(this.winTieLossPresenter);
        presenters.add(this.averageScorePresenter);
        presenters.add(this.highestScorePresenter);
        presenters.add(this.distancePresenter);
        presenters.add(this.uniqueWordsPresenter);
        presenters.add(this.currentStreakPresenter);
        presenters.add(this.playedAllPresenter);
        presenters.add(this.twoLetterRingPresenter);
        presenters.add(this.threeLetterRingPresenter);
        presenters.add(this.jqxzCirclePresenter);
        presenters.add(footerPresenter);
    }

    @Override
    public void updateBigDataUserStats(UserStats stats) {
        this.winTieLossPresenter.setWinTiesLosses(stats.winCount, stats.tieCount, stats.lossCount);

        this.averageScorePresenter.setValue((float) stats.averageGameScore);
        this.highestScorePresenter.setValue(stats.highestGameScore);
        this.distancePresenter.setValue(stats.distanceOfTiles);

        this.uniqueWordsPresenter.setValue(stats.uniqueWordsCount);

        this.playedAllPresenter.setValue(stats.playedAll7TilesCount);
        this.currentStreakPresenter.setValue(stats.currentWinStreak);

        // Float division gives the ring a percentage. For example, 21 unique two-letter words give
        // 21 / 105 * 100 = 20.0; integer division would give 0 for any count below 105.
        float unique2LetterWordsFloat = (float) stats.unique2LetterWordsCount / (float) 105 * 100.0f;
        unique2LetterWordsFloat = Math.min(unique2LetterWordsFloat, 100.0f); // cap the percentage at 100
        // Math.round of a float returns the int that setTarget takes. For example, 52 words give
        // about 49.52, which rounds to 50, and 120 words give about 114.3, which the cap holds at
        // 100.
        this.twoLetterRingPresenter.setTarget(Math.round(unique2LetterWordsFloat));

        // Same scheme against 996: 249 words give 25.0 and a target of 25.
        float unique3LetterWordsFloat = (float) stats.unique3LetterWordsCount / (float) 996 * 100.0f;
        unique3LetterWordsFloat = Math.min(unique3LetterWordsFloat, 100.0f); // cap the percentage at 100
        this.threeLetterRingPresenter.setTarget(Math.round(unique3LetterWordsFloat));

        // This cell gets the raw count, not a percentage.
        this.jqxzCirclePresenter.setValue(stats.uniqueScarceWordsCount);
    }

    /**
     * The badges presenter is always built and kept, so this works whether or not its cell was
     * added to presenters.
     */
    public void setUser(User user) {
        this.badgesPresenter.setUser(user);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
