/*
 * Builds a grid of reward cells from the current ladder event, one presenter per interval reward.
 * Construction inflates the layout, binds the views and, outside the layout editor, injects the
 * presenter factory and state manager. setupView must then be called to attach a fresh adapter and
 * grid manager and fill them. Each cell's width comes from its own presenter through the span
 * lookup, and its text colour comes from the InfoViewContext passed in. Only the last reward can
 * carry the event's mastery badge.
 */
package com.meldelix.wwf3.soloseries.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.challenge.domain.ChallengeIntervalRewardController;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxType;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterData;
import com.meldelix.wwf3.soloseries.ui.ladder.W3SoloSeriesStarRewardsItemPresenterFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * The grid of the current ladder event's mastery rewards: one cell per reward with its star
 * threshold and box, the mastery badge on the last one.
 */
public class W3SoloSeriesMasteryRewardsInfoView extends FrameLayout {

    /**
     * Where the grid shows; each place draws the cells' text in its own colour.
     */
    public enum InfoViewContext {
        STAR_REWARDS_DIALOG(R.color.solo_series_progress_bar_background),
        SOLO_SERIES_DIALOG(R.color.streaks_number_text_normal);

        /**
         * Colour resource read by createPresenters and handed to every cell of the grid.
         */
        @ColorRes
        private final int textColorResId;

        InfoViewContext(@ColorRes int textColorResId) {
            this.textColorResId = textColorResId;
        }
    }

    /**
     * Grid width in columns; a presenter whose getSpanSize returns 3 fills a whole row, one
     * returning 1 takes a third.
     */
    private static final int SPAN_COUNT = 3;

    @BindView(R.id.star_rewards_recyclerView)
    RecyclerView mRecyclerView;

    @Inject
    W3SoloSeriesStarRewardsItemPresenterFactory presenterFactory;

    @Inject
    SoloSeriesStateManager stateManager;

    private RecyclerViewAdapter adapter;

    public W3SoloSeriesMasteryRewardsInfoView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public W3SoloSeriesMasteryRewardsInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.solo_series_mastery_rewards_info_view, this, true);
        ButterKnife.bind(this);

        // The layout editor's preview has no app component, so injection is skipped there; the
        // injected fields then stay null and setupView must not run in that mode.
        if (!isInEditMode()) {
            W3ComponentProvider.get().inject(this);
        }
    }

    /**
     * Fills the grid from the current ladder event; with no event the grid stays empty.
     */
    public void setupView(ViewLifecycleRelay viewLifecycleRelay, InfoViewContext infoViewContext) {
        // A new adapter is made on every call, so calling setupView again replaces the grid's
        // adapter and presenters instead of adding to them.
        adapter = new RecyclerViewAdapter(new ViewLifecycleListener(viewLifecycleRelay));

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), SPAN_COUNT);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Reads the adapter field when the layout asks, so the lookup always follows the
                // adapter set last.
                return adapter.getPresenter(position).getSpanSize();
            }
        });
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);

        adapter.setPresenters(createPresenters(infoViewContext));
    }

    private List<RecyclerViewPresenter> createPresenters(InfoViewContext infoViewContext) {
        List<RecyclerViewPresenter> presenters = new ArrayList<>();
        // A null event gives an empty list, so the grid shows no cells rather than failing.
        W3SoloSeriesEventController event = stateManager.getCurrentLadderEvent();
        if (event == null) {
            return presenters;
        }

        List<ChallengeIntervalRewardController> rewards = event.getIntervalRewards();
        for (int i = 0; i < rewards.size(); i++) {
            ChallengeIntervalRewardController reward = rewards.get(i);
            // With four rewards, only i == 3 is last; earlier cells always get a null badge
            // controller.
            boolean isLast = i == rewards.size() - 1;
            // The box type is looked up from the reward's unique id, and the star threshold is
            // taken from the event for that reward.
            presenters.add(presenterFactory.create(W3SoloSeriesStarRewardsItemPresenterData.builder()
                    .badgeController(isLast && event.hasMasteryBadge() ? event.getMasteryBadge() : null)
                    .mysteryBoxType(MysteryBoxType.fromIdentifier(reward.getUniqueIdForRewardType()))
                    .starThreshold(event.getRewardThreshold(reward))
                    .textColorResId(infoViewContext.textColorResId)
                    .build()));
        }
        return presenters;
    }
}
