/*
 * Builds the first block of a head-to-head stats comparison as an ordered list of recycler-view
 * presenters: a text header, a wins counter, highest and average game score rows, a move-score
 * line graph, and longest and current win-streak rows. The constructor sets each comparison row's
 * titles, text sizes and divider in four builders that are kept for reuse. It then gives the
 * presenters data built before any stats are set. Each later updateUserStats call writes both
 * players' numbers into those same builders, feeds the graph and wins presenters directly, and
 * rebuilds the row data. updateOpponent only puts the opponent's name on the graph.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.PresenterSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class FirstHeadToHeadSection implements PresenterSection {
    private HeadToHeadWinsPresenter headToHeadWinsPresenter;
    private SimpleStatsComparisonPresenter highestGamePresenter;
    private SimpleStatsComparisonPresenter averageGamePresenter;
    private SimpleStatsComparisonPresenter longestWinPresenter;
    private SimpleStatsComparisonPresenter currentWinPresenter;
    private ComparativeLineGraphPresenter lineGraphPresenter;

    /**
     * The builders are kept as fields rather than recreated, so the titles, sizes and dividers set
     * once in initBuilders survive every updateUserStats call, which only changes the two values.
     */
    private SimpleStatsComparisonData.Builder highestGameBuilder;
    private SimpleStatsComparisonData.Builder averageGameBuilder;
    private SimpleStatsComparisonData.Builder longestWinBuilder;
    private SimpleStatsComparisonData.Builder currentWinBuilder;

    /**
     * The order of this list is the section's display order. It is built once in the constructor
     * and returned by reference, so callers always get the same list instance.
     */
    private List<RecyclerViewPresenter> presenters;


    @Inject
    public FirstHeadToHeadSection(HeadToHeadWinsPresenter headToHeadWinsPresenter,
                                  SimpleStatsComparisonPresenter highestGamePresenter,
                                  SimpleStatsComparisonPresenter averageGamePresenter,
                                  SimpleStatsComparisonPresenter longestWinPresenter,
                                  SimpleStatsComparisonPresenter currentWinPresenter,
                                  ComparativeLineGraphPresenter lineGraphPresenter,
                                  @Named("is_tablet") boolean isTablet,
                                  @Named("is_current_language_english") boolean isCurrentLanguageEnglish,
                                  @Named("spacer_between_head_to_head_sections") boolean spacerBetweenSections,
                                  Words2Application application) {
        this.headToHeadWinsPresenter = headToHeadWinsPresenter;
        this.highestGamePresenter = highestGamePresenter;
        this.averageGamePresenter = averageGamePresenter;
        this.longestWinPresenter = longestWinPresenter;
        this.currentWinPresenter = currentWinPresenter;
        this.lineGraphPresenter = lineGraphPresenter;

        // The header has no data of its own and is not kept in a field; it exists only as the
        // first entry of the presenters list.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.stats_header_vs_head_one);

        // initBuilders must run before refreshPresenterData, which dereferences every builder
        // field. In the reverse order the constructor would throw a NullPointerException.
        initBuilders(isCurrentLanguageEnglish, spacerBetweenSections);
        // Gives the four comparison presenters data straight away, so they can bind even if
        // updateUserStats is never called; their values are whatever the builders hold when no
        // value has been set.
        refreshPresenterData();

        this.lineGraphPresenter.setLineGraphTitle(R.string.stats_average_move_score);
        // The tick labels are read once from a string-array resource through the application's
        // resources at construction time and are not reloaded afterwards.
        this.lineGraphPresenter.setSectionLabels(application.getResources().getStringArray(R.array.stats_graph_tick_labels));

        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.headToHeadWinsPresenter);
        presenters.add(this.highestGamePresenter);
        presenters.add(this.averageGamePresenter);
        presenters.add(this.lineGraphPresenter);
        presenters.add(this.longestWinPresenter);
        presenters.add(this.currentWinPresenter);

        // On tablets every presenter in the list, the header included, gets the same left and
        // right margin and no top or bottom margin. On phones no margin call is made, so each
        // presenter keeps its own margins.
        if (isTablet) {
            for (RecyclerViewPresenter recyclerPresenter : presenters) {
                recyclerPresenter.setMargins(Words2UXMetrics.C, 0, Words2UXMetrics.C, 0);
            }
        }
    }

    private void refreshPresenterData() {
        this.highestGamePresenter.setData(this.highestGameBuilder.build());
        this.averageGamePresenter.setData(this.averageGameBuilder.build());
        this.longestWinPresenter.setData(this.longestWinBuilder.build());
        this.currentWinPresenter.setData(this.currentWinBuilder.build());
    }

    private void initBuilders(boolean isCurrentLanguageEnglish, boolean spacerBetweenSections) {
        // English gets the shorter primary title string and other languages the longer one; the
        // primary text size is the same resource in both cases.
        this.highestGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_highest_game)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_highest_game : R.string.stats_vs_highest_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        // This row is laid out like the highest-game row, except that no divider is drawn.
        this.averageGameBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleTextSize(R.dimen.stats_vs_average_game)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_average_game : R.string.stats_vs_average_game_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_score)
                .secondaryTitleText(R.string.stats_vs_score);

        this.longestWinBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(true)
                .primaryTitleTextSize(R.dimen.stats_vs_longest_win)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_longest_win : R.string.stats_vs_longest_win_streak)
                .secondaryTitleTextSize(R.dimen.stats_vs_streak)
                .secondaryTitleText(R.string.stats_vs_streak);

        // The divider on this last row of the section follows the
        // spacer_between_head_to_head_sections flag, unlike the other rows, whose divider settings
        // are fixed.
        this.currentWinBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(spacerBetweenSections)
                .primaryTitleTextSize(R.dimen.stats_vs_current_win)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_current_win : R.string.stats_vs_current_win_streak)
                .secondaryTitleTextSize(R.dimen.stats_vs_streak)
                .secondaryTitleText(R.string.stats_vs_streak);

    }

    /**
     * Only the graph shows the opponent's name. The comparison rows are not rebuilt here, so no
     * refresh is needed.
     */
    public void updateOpponent(User opponent) {
        this.lineGraphPresenter.setTheirName(opponent.getDisplayName());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

    /**
     * Both stats objects must be non-null. The scalar values reach the rows only when
     * refreshPresenterData runs at the end, while the graph and wins presenters are updated
     * directly.
     */
    public void updateUserStats(UserStats stats, UserStats theirStats) {
        this.highestGameBuilder.myValue(stats.highestGameScore).theirValue(theirStats.highestGameScore);
        // Averages are rounded up before being cast to int, not truncated: an average of 312.2
        // shows as 313, and 312.0 stays 312.
        this.averageGameBuilder.myValue((int) Math.ceil(stats.averageGameScore)).theirValue((int) Math.ceil(theirStats.averageGameScore));
        this.longestWinBuilder.myValue(stats.bestWinStreak).theirValue(theirStats.bestWinStreak);
        this.currentWinBuilder.myValue(stats.currentWinStreak).theirValue(theirStats.currentWinStreak);

        this.lineGraphPresenter.setMyGraphData(stats.getMoveScoreGraph());
        this.lineGraphPresenter.setTheirGraphData(theirStats.getMoveScoreGraph());

        this.headToHeadWinsPresenter.setMyWinsCount(stats.winCount);
        this.headToHeadWinsPresenter.setTheirWinsCount(theirStats.winCount);

        // Rebuilds all four rows from the updated builders. Without this call the presenters would
        // keep the values from the previous build.
        refreshPresenterData();
    }
}
