/*
 * Builds the second head-to-head block: a toggle, a total-score comparison row, a bonus-tile
 * percentages row and an optional footer. updateUserStats stores both players' stats, fills the
 * builders with the figures that match the selected toggle and rebuilds the row data. When a
 * different toggle is picked, onToggleClicked reruns that selection on the stored stats and asks
 * the shared adapter to redraw the section's presenters. The stats therefore have to be supplied
 * once before a toggle change shows any effect. updateOpponent sets the opponent's name on the
 * bonus-tiles row, separately from the stats.
 */
package com.meldelix.words2.theirprofile.ui;

import androidx.annotation.NonNull;

import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.myprofile.ui.ProfileCompetitiveFooterPresenter;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserStats;
import com.meldelix.wwf2.free.R;
import com.meldelix.wwf2.free.PresenterSection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class SecondHeadToHeadSection implements TheirProfileTogglePresenter.Interactor, PresenterSection {
    private TheirProfileTogglePresenter togglePresenter;
    private SimpleStatsComparisonPresenter totalScorePresenter;
    private TheirProfileBonusTilesPresenter bonusTilesPresenter;
    private RecyclerViewAdapter adapter;

    private SimpleStatsComparisonData.Builder totalScoreBuilder;
    private TheirProfileBonusTilesData.Builder bonusTilesBuilder;

    /**
     * These hold the last stats passed to updateUserStats, so a toggle change can recompute
     * without new data. Both are null until the first update.
     */
    private UserStats myStats;
    private UserStats theirStats;

    /**
     * Index of the selected toggle: 0 means current game, 1 means last game, and any other value
     * means overall totals. It starts at 0.
     */
    private int selectedToggle = 0;

    private List<RecyclerViewPresenter> presenters;

    @Inject
    public SecondHeadToHeadSection(TheirProfileTogglePresenter togglePresenter,
                                   SimpleStatsComparisonPresenter simpleStatsPresenter,
                                   TheirProfileBonusTilesPresenter bonusTilesPresenter,
                                   ProfileCompetitiveFooterPresenter footerPresenter,
                                   @Named("is_tablet") boolean isTablet,
                                   @Named("is_current_language_english") boolean isCurrentLanguageEnglish,
                                   @Named("spacer_between_head_to_head_sections") boolean spacerBetweenSections,
                                   @Named("use_footer") boolean useFooter,
                                   @Named("main_recycler_view_adapter") RecyclerViewAdapter adapter) {
        this.togglePresenter = togglePresenter;
        this.totalScorePresenter = simpleStatsPresenter;
        this.bonusTilesPresenter = bonusTilesPresenter;
        this.adapter = adapter;

        this.totalScoreBuilder = SimpleStatsComparisonData.builder()
                .shouldShowAvatars(false)
                .shouldShowDivider(false)
                .primaryTitleText(isCurrentLanguageEnglish ? R.string.stats_vs_total : R.string.stats_vs_total_score_combined)
                .primaryTitleTextSize(R.dimen.stats_vs_total)
                .secondaryTitleText(R.string.stats_vs_total_score)
                .secondaryTitleTextSize(R.dimen.stats_vs_total_score);
        // The bonus-tiles builder starts empty. Its targets are set only by updateUserStats and
        // its name only by updateOpponent.
        this.bonusTilesBuilder = TheirProfileBonusTilesData.builder();

        // Gives both rows data at once, so they can bind before any stats arrive.
        refreshPresenterData();

        // Registers this section to receive toggle clicks through onToggleClicked.
        this.togglePresenter.setInteractor(this);

        // With the spacer flag set, the toggle's top margin and the bonus row's bottom margin are
        // both 0. Without it they take these metric values, placing the gap around the section
        // instead.
        int topToggleMargin = spacerBetweenSections ? 0 : Words2UXMetrics.e;

        int bottomSpacerSize = spacerBetweenSections ? 0 : Words2UXMetrics.t;

        // On phones the total-score presenter gets no margin call and keeps its own defaults.
        if (isTablet) {
            this.togglePresenter.setMargins(Words2UXMetrics.C, topToggleMargin, Words2UXMetrics.C, 0);
            this.totalScorePresenter.setMargins(Words2UXMetrics.C, 0, Words2UXMetrics.C, 0);
            this.bonusTilesPresenter.setMargins(Words2UXMetrics.C, 0, Words2UXMetrics.C, bottomSpacerSize);
        } else {
            this.togglePresenter.setMargins(0, topToggleMargin, 0, 0);
            this.bonusTilesPresenter.setMargins(0, 0, 0, bottomSpacerSize);
        }

        presenters = new ArrayList<>();
        presenters.add(this.togglePresenter);
        presenters.add(this.totalScorePresenter);
        presenters.add(this.bonusTilesPresenter);
        // The footer is the only optional presenter and, when used, is always last.
        if (useFooter) {
            presenters.add(footerPresenter);
        }
    }

    /**
     * Toggle Presenter interaction.  When it changes, we want to refresh
     * with all of the stats.
     */
    @Override
    public void onToggleClicked(int selectedToggle) {
        // A click on the toggle that is already selected does nothing. A new index is stored even
        // before any stats have arrived, so the first updateUserStats call uses it. In that case,
        // though, the toggle presenter is not told of the selection and the adapter is not
        // notified.
        if (this.selectedToggle != selectedToggle) {
            this.selectedToggle = selectedToggle;
            if (myStats != null && theirStats != null) {
                togglePresenter.setSelectedToggle(this.selectedToggle);
                updateUserStats(myStats, theirStats);
                // updateUserStats only rebuilds the data, so the adapter has to be told explicitly
                // to redraw this section's presenters.
                adapter.handleDataChange(presenters);
            }
        }
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return presenters;
    }

    /**
     * Both arguments are kept for later toggle changes. The switch picks one family of fields for
     * both players, so the score and the four tile targets always come from the same period.
     */
    public void updateUserStats(@NonNull UserStats myStats, @NonNull UserStats theirStats) {
        this.myStats = myStats;
        this.theirStats = theirStats;
        int myTotalScore, theirTotalScore, myDoubleLetters, myDoubleWords, myTripleLetters, myTripleWords;

        switch (this.selectedToggle) {
            case 0:
                myTotalScore = this.myStats.currentGameScore;
                theirTotalScore = this.theirStats.currentGameScore;
                // bonus tiles
                myDoubleLetters = valueOrDefaultTarget(this.myStats.currentGameDlPlayedPercent, this.theirStats.currentGameDlPlayedPercent);
                myDoubleWords = valueOrDefaultTarget(this.myStats.currentGameDwPlayedPercent, this.theirStats.currentGameDwPlayedPercent);
                myTripleLetters = valueOrDefaultTarget(this.myStats.currentGameTlPlayedPercent, this.theirStats.currentGameTlPlayedPercent);
                myTripleWords = valueOrDefaultTarget(this.myStats.currentGameTwPlayedPercent, this.theirStats.currentGameTwPlayedPercent);
                break;
            case 1:
                myTotalScore = this.myStats.lastGameScore;
                theirTotalScore = this.theirStats.lastGameScore;
                // bonus tiles
                myDoubleLetters = valueOrDefaultTarget(this.myStats.lastGameDlPlayedPercent, this.theirStats.lastGameDlPlayedPercent);
                myDoubleWords = valueOrDefaultTarget(this.myStats.lastGameDwPlayedPercent, this.theirStats.lastGameDwPlayedPercent);
                myTripleLetters = valueOrDefaultTarget(this.myStats.lastGameTlPlayedPercent, this.theirStats.lastGameTlPlayedPercent);
                myTripleWords = valueOrDefaultTarget(this.myStats.lastGameTwPlayedPercent, this.theirStats.lastGameTwPlayedPercent);
                break;
            default:
                myTotalScore = this.myStats.totalScore;
                theirTotalScore = this.theirStats.totalScore;
                // bonus tiles
                myDoubleLetters = valueOrDefaultTarget(this.myStats.dlPlayedPercent, this.theirStats.dlPlayedPercent);
                myDoubleWords = valueOrDefaultTarget(this.myStats.dwPlayedPercent, this.theirStats.dwPlayedPercent);
                myTripleLetters = valueOrDefaultTarget(this.myStats.tlPlayedPercent, this.theirStats.tlPlayedPercent);
                myTripleWords = valueOrDefaultTarget(this.myStats.twPlayedPercent, this.theirStats.twPlayedPercent);
                break;
        }

        // Only my tile percentages become targets; their percentages are used solely to detect the
        // case where both values are zero.
        this.totalScoreBuilder.myValue(myTotalScore).theirValue(theirTotalScore);
        this.bonusTilesBuilder
                .doubleLetterTarget(myDoubleLetters).doubleWordTarget(myDoubleWords)
                .tripleLetterTarget(myTripleLetters).tripleWordTarget(myTripleWords);

        refreshPresenterData();
    }

    public void updateOpponent(User opponent) {
        // The name goes into the same builder that holds the tile targets, so this rebuild keeps
        // the last targets set. The total-score row is left unchanged.
        this.bonusTilesBuilder.theirName(opponent.getDisplayName());
        this.bonusTilesPresenter.setData(this.bonusTilesBuilder.build());
    }

    private void refreshPresenterData() {
        this.totalScorePresenter.setData(this.totalScoreBuilder.build());
        this.bonusTilesPresenter.setData(this.bonusTilesBuilder.build());
    }

    /**
     * Returns my percentage unless both players' percentages sum to zero, in which case it returns
     * 50. For example, (0, 0) gives 50, (0, 20) gives 0 and (30, 10) gives 30.
     */
    private int valueOrDefaultTarget(int myValue, int theirValue) {
        int targetValue = myValue;
        if(0 == myValue + theirValue) {
            targetValue = 50;
        }
        return targetValue;
    }
}
