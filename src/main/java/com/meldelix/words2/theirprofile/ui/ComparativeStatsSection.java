/*
 * Assembles the opponent-comparison stats section: four comparison rows, a line graph, a language
 * row, an optional badges row and, on tablets, a header. Four SimpleStatsComparisonData builders
 * keep each row's label settings and collect values as updates arrive, and each change ends with
 * build() and setData on the matching presenter. The constructor configures and applies the
 * builders once, so every row has title data before any user or stats update. updateUsers,
 * updateOpponent and updateUserStats then refresh parts of that state, and getPresenters gives the
 * row order.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.badge.domain.W2BadgeEOSConfig;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.myprofile.ui.W2ProfileBadgesSectionPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.PresenterSection;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class ComparativeStatsSection implements PresenterSection {

    // Data
    private SimpleStatsComparisonData.Builder allTimeBuilder;
    /**
     * The builders live as long as the section, so values set by one update call stay in place for
     * later builds.
     */
    private SimpleStatsComparisonData.Builder highestGameBuilder;
    private SimpleStatsComparisonData.Builder averageGameBuilder;
    private SimpleStatsComparisonData.Builder uniqueWordsBuilder;

    // Presenters
    private TextHeaderPresenter headerPresenter;
    private TheirEnabledLanguagePresenter languagePresenter;
    private W2ProfileBadgesSectionPresenter badgesPresenter;
    private SimpleStatsComparisonPresenter allTimePresenter;
    private SimpleStatsComparisonPresenter highestGamePresenter;
    private SimpleStatsComparisonPresenter averageGamePresenter;
    private SimpleStatsComparisonPresenter uniqueWordsPresenter;
    private ComparativeLineGraphPresenter lineGraphPresenter;

    private boolean isTablet;

    // EOS
    private W2BadgeEOSConfig eosConfig;

    /**
     * The four SimpleStatsComparisonPresenter parameters map in order to all-time wins, highest
     * game, average game and unique words; swapping them swaps the data the rows show.
     */
    @Inject
    public ComparativeStatsSection(TheirEnabledLanguagePresenter languagePresenter,
                                   W2ProfileBadgesSectionPresenter badgesPresenter,
                                   SimpleStatsComparisonPresenter allTimePresenter,
                                   SimpleStatsComparisonPresenter highestGamePresenter,
                                   SimpleStatsComparisonPresenter averageGamePresenter,
                                   SimpleStatsComparisonPresenter uniqueWordsPresenter,
                                   ComparativeLineGraphPresenter lineGraphPresenter,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("is_current_language_english") boolean isEnglish,
                                   Words2Application application,
                                   W2BadgeEOSConfig eosConfig) {
        this.languagePresenter = languagePresenter;
        this.badgesPresenter = badgesPresenter;
        this.allTimePresenter = allTimePresenter;
        this.highestGamePresenter = highestGamePresenter;
        this.averageGamePresenter = averageGamePresenter;
        this.uniqueWordsPresenter = uniqueWordsPresenter;
        this.lineGraphPresenter = lineGraphPresenter;
        this.isTablet = isTablet;
        this.eosConfig = eosConfig;

        this.headerPresenter = new TextHeaderPresenter(R.string.stats_header_vs_comparative);

        // The builders must exist before applyBuilders, which calls build() on each of them.
        initBuilders(isEnglish);
        applyBuilders();

        this.lineGraphPresenter.setLineGraphTitle(R.string.stats_average_move_score);
        // Tick labels come from a string array resource and are set only here; nothing later
        // replaces them.
        this.lineGraphPresenter.setSectionLabels(application.getResources().getStringArray(R.array.stats_graph_tick_labels));
    }

    /**
     * Rows come out in display order: header (tablet only), language, badges (only when the EOS
     * config enables them), all time, highest game, average game, line graph, unique words. That
     * makes six rows on a phone with badges off and eight on a tablet with them on.
     */
    protected List<RecyclerViewPresenter> getBasicPresenters() {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();

        if (isTablet) {
            presenters.add(headerPresenter);
        }

        presenters.add(languagePresenter);
        if (this.eosConfig.isFeatureEnabled()) {
            presenters.add(badgesPresenter);
        }
        presenters.add(allTimePresenter);
        presenters.add(highestGamePresenter);
        presenters.add(averageGamePresenter);
        presenters.add(lineGraphPresenter);
        presenters.add(uniqueWordsPresenter);

        if (isTablet) {
            // On tablets every row, header included, gets SECTION_SIDE_MARGIN as its first and
            // third arguments and 0 for the others; this runs again on each call.
            for (RecyclerViewPresenter presenter : presenters) {
                presenter.setMargins(Words2UXMetrics.SECTION_SIDE_MARGIN, 0, Words2UXMetrics.SECTION_SIDE_MARGIN, 0);
            }
        }

        return presenters;
    }

    private void initBuilders(boolean isEnglish) {
        // Only the all-time row shows avatars, which is why only allTimeBuilder receives users.
        // isEnglish picks one of two title strings for each row.
        allTimeBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(true)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_all_time)
                .primaryTitleText(isEnglish ? R.string.stats_vs_all_time : R.string.stats_vs_all_time_wins)
                .secondaryTitleTextSize(R.dimen.stats_vs_wins)
                .secondaryTitleText(R.string.stats_vs_wins);

        highestGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_highest_game)
                .primaryTitleText(isEnglish ? R.string.stats_vs_highest_game : R.string.stats_vs_highest_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        averageGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleTextSize(R.dimen.stats_vs_average_game)
                .primaryTitleText(isEnglish ? R.string.stats_vs_average_game : R.string.stats_vs_average_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        uniqueWordsBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleTextSize(R.dimen.stats_vs_unique_words)
                .primaryTitleText(isEnglish ? R.string.stats_vs_unique_words : R.string.stats_vs_unique_words_played)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_unique_played);
    }

    /**
     * Only the all-time row is rebuilt here; the other three keep whatever data applyBuilders last
     * gave them. The name on the line graph takes effect on its next bind.
     */
    public void updateOpponent(User opponent) {
        languagePresenter.setLanguages(LocalizationManager.getSupportedEnabledLanguagesForUser(opponent));
        badgesPresenter.setUser(opponent);
        lineGraphPresenter.setTheirName(opponent.getDisplayName());
        allTimeBuilder.opponent(opponent);
        allTimePresenter.setData(allTimeBuilder.build());
    }

    public void updateUsers(User myUser, User theirUser) {
        // The current user must be set before updateOpponent, because the build() inside that
        // method is what carries both users into the all-time row.
        allTimeBuilder.currentUser(myUser);
        updateOpponent(theirUser);
    }

    public void updateUserStats(UserStats myStats, UserStats theirStats) {
        allTimeBuilder
                .myValue(myStats.winCount)
                .theirValue(theirStats.winCount);

        highestGameBuilder
                .myValue(myStats.highestGameScore)
                .theirValue(theirStats.highestGameScore);

        averageGameBuilder
                .myValue((int) Math.ceil(myStats.averageGameScore))
                .theirValue((int) Math.ceil(theirStats.averageGameScore));

        uniqueWordsBuilder
                .myValue(myStats.uniqueWordsCount)
                .theirValue(theirStats.uniqueWordsCount);

        // The graph series are only stored on the presenter; the view draws them when the row is
        // next bound.
        lineGraphPresenter.setMyGraphData(myStats.getMoveScoreGraph());
        lineGraphPresenter.setTheirGraphData(theirStats.getMoveScoreGraph());

        // Rebuilds all four rows, so the all-time row also picks up any users already set on its
        // builder.
        applyBuilders();
    }

    private void applyBuilders() {
        allTimePresenter.setData(allTimeBuilder.build());
        highestGamePresenter.setData(highestGameBuilder.build());
        averageGamePresenter.setData(averageGameBuilder.build());
        uniqueWordsPresenter.setData(uniqueWordsBuilder.build());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // Returns a fresh list on each call, so callers can change it without affecting the
        // section.
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        presenters.addAll(getBasicPresenters());
        return presenters;
    }
}
