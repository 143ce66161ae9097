/*
 * Presents the top-streaks section. When attached to the adapter, it records a profile view event,
 * loads one TopStreaksCellPresenter per streak asynchronously through a use case, and then asks
 * the cell to refresh. The list starts empty, so getPresenters returns an empty list until loading
 * finishes. Load errors are ignored, which leaves the previous list in place. The info button
 * opens a streaks info dialog and tracks the click.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.wwf3.Words3Application;
import com.meldelix.wwf3.streaks.domain.GetTopStreaksCellPresentersUseCase;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.functions.Actions;

public class TopStreaksPresenter extends RecyclerViewPresenter<Void> implements TopStreaksViewHolder.Presenter {

    private List<TopStreaksCellPresenter> presenters;

    private GetTopStreaksCellPresentersUseCase getPresentersUseCase;
    private StreaksInfoDialogNavigatorFactory  infoDialogNavigatorFactory;
    private StreaksTaxonomyHelper              taxonomyHelper;

    @Inject
    public TopStreaksPresenter(GetTopStreaksCellPresentersUseCase getPresentersUseCase,
                               StreaksInfoDialogNavigatorFactory  infoDialogNavigatorFactory,
                               StreaksTaxonomyHelper              taxonomyHelper) {
        super(TopStreaksViewHolder.class);

        this.getPresentersUseCase = getPresentersUseCase;
        this.infoDialogNavigatorFactory = infoDialogNavigatorFactory;
        this.taxonomyHelper = taxonomyHelper;

        this.presenters = new ArrayList<>();
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();

        // Runs on every attach, so reattaching counts another view and reloads the list.
        this.taxonomyHelper.trackStreaksInfoDialogProfileView();

        this.loadPresenters();
    }

    private void loadPresenters() {
        // The use case takes no input here, so null is passed; errors are dropped by
        // Actions.empty().
        registerSubscription(this.getPresentersUseCase.execute(null, this::onPresentersLoaded, Actions.empty()));
    }

    private void onPresentersLoaded(List<TopStreaksCellPresenter> presenters) {
        // The loaded list replaces the old one wholesale before the cell is refreshed.
        this.presenters = presenters;
        updateCellSafe();
    }

    // Views implementations
    @Override
    public List<TopStreaksCellPresenter> getPresenters() {
        return this.presenters;
    }

    @Override
    public void onInfoClicked() {
        // The dialog is given no data and is created against the activity that is current at the
        // moment of the click.
        this.infoDialogNavigatorFactory.create(Words3Application.getInstance().getCurrentActivity()).execute(null);
        this.taxonomyHelper.trackStreaksInfoDialogProfileClick();
    }
}
