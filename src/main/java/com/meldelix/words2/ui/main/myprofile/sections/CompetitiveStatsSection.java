/*
 * Builds the competitive-stats part of a profile list and switches its contents between two stat
 * periods through a toggle cell. The constructor makes the section the toggle's interactor, then
 * sets spans, titles, positions and tablet margins, and fixes the cell order.
 * updateBigDataUserStats caches the UserStats and fills every presenter for the selected period.
 * onToggleClicked refills the presenters from that cached copy and asks the adapter to redraw, so
 * a click that comes before any stats only records the new choice.
 */
package com.meldelix.words2.ui.main.myprofile.sections;

import android.content.res.Resources;
import android.support.annotation.NonNull;

import com.meldelix.words2.user.data.UserStats;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.myprofile.ui.ProfileBonusTilesPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;
import com.meldelix.words2.myprofile.ui.ProfileLineGraphPresenter;
import com.meldelix.words2.myprofile.ui.SimpleStatPresenter;
import com.meldelix.words2.myprofile.ui.ProfileTogglePresenter;
import com.meldelix.words2.myprofile.ui.ProfileWordStatPresenter;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class CompetitiveStatsSection implements StatsSection, ProfileTogglePresenter.Interactor {

    /**
     * Four empty strings give the graph section labels with no visible text.
     */
    private static final String blankSectionLabels[] = {"", "", "", ""};

    private ProfileTogglePresenter togglePresenter;
    private ProfileLineGraphPresenter lineGraphPresenter;
    private ProfileWordStatPresenter longestWordPresenter;
    private ProfileWordStatPresenter topWordPresenter;
    private SimpleStatPresenter above30Presenter;
    private SimpleStatPresenter above50Presenter;
    private SimpleStatPresenter above100Presenter;
    private ProfileBonusTilesPresenter bonusTilesPresenter;

    private List<RecyclerViewPresenter> presenters;
    /**
     * Used only to redraw after a toggle change; updateBigDataUserStats never calls it.
     */
    private RecyclerViewAdapter adapter;

    // 1 selects the all-time stats, any other value the last month's
    private int selectedToggle = 1;
    /**
     * Last stats received. It stays null until updateBigDataUserStats runs and is kept so a toggle
     * can refill the presenters without new data.
     */
    private UserStats stats;

    @Inject
    public CompetitiveStatsSection(@Named("span_size") int spanSize,
                                   ProfileTogglePresenter togglePresenter,
                                   ProfileLineGraphPresenter lineGraphPresenter,
                                   ProfileWordStatPresenter longestWordPresenter,
                                   ProfileWordStatPresenter topWordPresenter,
                                   @Named("simple_stat_vertical") SimpleStatPresenter above30Presenter,
                                   @Named("simple_stat_vertical") SimpleStatPresenter above50Presenter,
                                   @Named("simple_stat_vertical") SimpleStatPresenter above100Presenter,
                                   ProfileBonusTilesPresenter bonusTilesPresenter,
                                   @Named("is_tablet") boolean isTablet,
                                   RecyclerViewAdapter adapter) {
        this.adapter = adapter;

        this.togglePresenter = togglePresenter;
        // Registering this object routes toggle clicks to onToggleClicked. Setting the selection
        // right after makes the toggle start on the same value as selectedToggle.
        this.togglePresenter.setInteractor(this);
        this.togglePresenter.setSelectedToggle(selectedToggle);
        this.lineGraphPresenter = lineGraphPresenter;
        this.longestWordPresenter = longestWordPresenter;
        this.topWordPresenter = topWordPresenter;
        this.above30Presenter = above30Presenter;
        this.above50Presenter = above50Presenter;
        this.above100Presenter = above100Presenter;
        this.bonusTilesPresenter = bonusTilesPresenter;

        // The header and footer are created here rather than injected and are not kept in fields,
        // so only presenters holds them.
        TextHeaderPresenter headerPresenter = new TextHeaderPresenter(R.string.stats_header_competitive_stats);
        ProfileCompetitiveFooterPresenter footerPresenter = new ProfileCompetitiveFooterPresenter();

        // With spanSize 6 every cell is full width except the three point-threshold stats. Those
        // take 2 each and share a row as LEFT, MIDDLE and RIGHT. With spanSize 4 they get 1 each
        // and fill 3 of 4 columns.
        headerPresenter.setSpanSize(spanSize);
        this.togglePresenter.setSpanSize(spanSize);
        this.lineGraphPresenter.setSpanSize(spanSize);
        this.longestWordPresenter.setSpanSize(spanSize);
        this.topWordPresenter.setSpanSize(spanSize);
        this.above30Presenter.setSpanSize(spanSize / 3);
        this.above50Presenter.setSpanSize(spanSize / 3);
        this.above100Presenter.setSpanSize(spanSize / 3);
        this.bonusTilesPresenter.setSpanSize(spanSize);
        footerPresenter.setSpanSize(spanSize);

        this.above30Presenter.setPrimaryTitle(R.string.stats_thirty_points_plus);
        this.above30Presenter.setPosition(SimpleStatPresenter.Position.LEFT);
        this.above50Presenter.setPrimaryTitle(R.string.stats_fifty_points_plus);
        this.above50Presenter.setPosition(SimpleStatPresenter.Position.MIDDLE);
        this.above100Presenter.setPrimaryTitle(R.string.stats_hundred_points_plus);
        this.above100Presenter.setPosition(SimpleStatPresenter.Position.RIGHT);

        // These titles are set once; switching period changes only the data and labels, never the
        // titles.
        this.lineGraphPresenter.setTitleStringResource(R.string.stats_average_move_score);
        this.longestWordPresenter.setTitleResource(R.string.stats_longest_word);
        this.topWordPresenter.setTitleResource(R.string.stats_best_scoring_word);

        // On tablets the header also gets dp8 as its top margin and the footer dp20 as its bottom
        // margin. The three threshold stats split the side margins as left, none and right.
        if (isTablet) {
            headerPresenter.setMargins(Words2UXMetrics.dp30, Words2UXMetrics.dp8, Words2UXMetrics.dp30, 0);
            this.togglePresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.lineGraphPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.longestWordPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.topWordPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            this.above30Presenter.setMargins(Words2UXMetrics.dp30, 0, 0, 0);
            this.above50Presenter.setMargins(0, 0, 0, 0);
            this.above100Presenter.setMargins(0, 0, Words2UXMetrics.dp30, 0);
            this.bonusTilesPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, 0);
            footerPresenter.setMargins(Words2UXMetrics.dp30, 0, Words2UXMetrics.dp30, Words2UXMetrics.dp20);
        }

        // Display order: header, toggle, graph, two word stats, three threshold stats, bonus
        // tiles, footer.
        presenters = new ArrayList<>();
        presenters.add(headerPresenter);
        presenters.add(this.togglePresenter);
        presenters.add(this.lineGraphPresenter);
        presenters.add(this.longestWordPresenter);
        presenters.add(this.topWordPresenter);
        presenters.add(this.above30Presenter);
        presenters.add(this.above50Presenter);
        presenters.add(this.above100Presenter);
        presenters.add(this.bonusTilesPresenter);
        presenters.add(footerPresenter);
    }

    @Override
    public void onToggleClicked(int newSelection) {
        // A click on the option already selected returns without doing anything.
        if (selectedToggle != newSelection) {
            selectedToggle = newSelection;
            // Without cached stats only selectedToggle changes, and the next
            // updateBigDataUserStats fills the presenters for that new choice. The toggle
            // presenter and the adapter are not touched in that case.
            if (stats != null) {
                togglePresenter.setSelectedToggle(newSelection);
                // The presenters are refilled before handleDataChange, so the adapter sees the new
                // period's values when it rebinds.
                updatePresentersWithStats(stats);
                adapter.handleDataChange(presenters);
            }
        }
    }

    @Override
    public void updateBigDataUserStats(@NonNull UserStats aUserStat) {
        stats = aUserStat;
        updatePresentersWithStats(aUserStat);
    }

    public void updatePresentersWithStats(@NonNull UserStats aUserStat) {
        // Both branches set the same presenters, one from the all-time fields of UserStats and one
        // from the last-month fields, so a presenter added to one branch must be added to the
        // other.
        boolean isAllTimeSelected = (selectedToggle == 1);

        if (isAllTimeSelected) {
            this.lineGraphPresenter.setSectionLabels(blankSectionLabels);
            // The period's average move score goes to the graph as its value target.
            this.lineGraphPresenter.setValueTarget(aUserStat.averageMoveScore);
            // The one move-score series is wrapped in an outer array, giving the graph exactly one
            // data set.
            float data[][] = {aUserStat.getMoveScoreGraph()};
            this.lineGraphPresenter.setGraphData(data);

            this.longestWordPresenter.setWord(aUserStat.longestWord);
            this.longestWordPresenter.setScore(aUserStat.longestWordScore);
            this.topWordPresenter.setWord(aUserStat.topMoveWord);
            this.topWordPresenter.setScore(aUserStat.topMoveScore);

            this.above30Presenter.setValue(aUserStat.thirtyPointWordCount);
            this.above50Presenter.setValue(aUserStat.fiftyPointWordCount);
            this.above100Presenter.setValue(aUserStat.hundredPointWordCount);

            this.bonusTilesPresenter.setDoubleLetterTarget(aUserStat.dlPlayedPercent);
            this.bonusTilesPresenter.setTripleLetterTarget(aUserStat.tlPlayedPercent);
            this.bonusTilesPresenter.setDoubleWordTarget(aUserStat.dwPlayedPercent);
            this.bonusTilesPresenter.setTripleWordTarget(aUserStat.twPlayedPercent);
        } else {
            // The tick labels are read from app resources through the application instance on each
            // refill.
            Resources resources = Words2Application.getInstance().getResources();
            this.lineGraphPresenter.setSectionLabels(resources.getStringArray(R.array.stats_graph_tick_labels));
            this.lineGraphPresenter.setValueTarget(aUserStat.averageMoveScoreLastMonth);
            // As in the all-time branch, the graph gets one data set, here the last month's
            // series.
            float data[][] = {aUserStat.getMoveScoreGraphLastMonth()};
            this.lineGraphPresenter.setGraphData(data);

            this.longestWordPresenter.setWord(aUserStat.longestWordLastMonth);
            this.longestWordPresenter.setScore(aUserStat.longestWordLastMonthScore);
            this.topWordPresenter.setWord(aUserStat.topMoveLastMonthWord);
            this.topWordPresenter.setScore(aUserStat.topMoveLastMonthScore);

            this.above30Presenter.setValue(aUserStat.thirtyPointWordCountLastMonth);
            this.above50Presenter.setValue(aUserStat.fiftyPointWordCountLastMonth);
            this.above100Presenter.setValue(aUserStat.hundredPointWordCountLastMonth);

            this.bonusTilesPresenter.setDoubleLetterTarget(aUserStat.dlPlayedLastMonthPercent);
            this.bonusTilesPresenter.setTripleLetterTarget(aUserStat.tlPlayedLastMonthPercent);
            this.bonusTilesPresenter.setDoubleWordTarget(aUserStat.dwPlayedLastMonthPercent);
            this.bonusTilesPresenter.setTripleWordTarget(aUserStat.twPlayedLastMonthPercent);
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }
}
