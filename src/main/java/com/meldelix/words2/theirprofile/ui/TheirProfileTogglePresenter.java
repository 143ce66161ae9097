/*
 * Tracks which of three stats-time toggles is selected and handles taps on them. Each tap sends
 * one analytics event naming the chosen period, then passes the index to the interactor if one is
 * attached. The view holder reads the selection through getSelectedToggle when it is bound. A tap
 * does not change the selection; only setSelectedToggle does.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class TheirProfileTogglePresenter extends RecyclerViewPresenter<TheirProfileTogglePresenter.Interactor> implements TheirProfileToggleViewHolder.Presenter {
    private Words2ZTrackHelper trackHelper;
    
    /**
     * Starts at 0, which equals LEFT_TOGGLE_INDEX, so the left toggle shows as selected until
     * setSelectedToggle is called.
     */
    private int selectedToggle;

    @Inject
    public TheirProfileTogglePresenter(Words2ZTrackHelper tracker) {
        super(TheirProfileToggleViewHolder.class);
        trackHelper = tracker;
    }

    @Override
    public void onToggleClicked(int index) {
        switch (index) {
            case TheirProfileToggleViewHolder.LEFT_TOGGLE_INDEX:
                trackHelper.countFlowsStatsPage("friend_stats", "change_time", "current_game", null, null, null);
                break;
            case TheirProfileToggleViewHolder.CENTER_TOGGLE_INDEX:
                trackHelper.countFlowsStatsPage("friend_stats", "change_time", "last_game", null, null, null);
                break;
            case TheirProfileToggleViewHolder.RIGHT_TOGGLE_INDEX:
            // Any index other than 0 or 1, including one outside the range, is tracked as
            // all_time.
            default:
                trackHelper.countFlowsStatsPage("friend_stats", "change_time", "all_time", null, null, null);
                break;
        }
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onToggleClicked(index);
        }
    }

    public void setSelectedToggle(int selectedToggle) {
        this.selectedToggle = selectedToggle;
    }

    @Override
    public int getSelectedToggle() {
        return selectedToggle;
    }

    public interface Interactor {
        void onToggleClicked(int index);
    }
}
