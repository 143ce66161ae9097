/*
 * Supplies the recycler-view presenters for the app-tracking cell: a spacer followed by the
 * app-tracking presenter, built once and reused. On each getPresenters call it asks the
 * AppTrackingManager, with the application singleton as context, whether the cell should show, and
 * returns either that fixed list or an empty one.
 */
package com.meldelix.words2.apptracking.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.apptracking.domain.AppTrackingManager;
import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.SpacerPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AppTrackingSection implements Section {

    private AppTrackingManager manager;
    private AppTrackingPresenter presenter;
    private SpacerPresenter spacerPresenter;
    private List<RecyclerViewPresenter> presenters;

    @Inject
    public AppTrackingSection(AppTrackingManager manager, AppTrackingPresenter presenter) {
        this.manager = manager;
        this.presenter = presenter;
        spacerPresenter = new SpacerPresenter(true);
        presenters = new ArrayList<>();
        // The spacer goes first and the app-tracking presenter second.
        presenters.add(spacerPresenter);
        presenters.add(this.presenter);
    }

    private boolean isCellVisible() {
        return manager.showCellIfAppropriate(Words2Application.getInstance());
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        if (isCellVisible()) {
            return presenters;
        } else {
            // When the cell is hidden, a new empty list is returned, so callers never get the
            // shared list in that case.
            return new ArrayList<>();
        }
    }
}
