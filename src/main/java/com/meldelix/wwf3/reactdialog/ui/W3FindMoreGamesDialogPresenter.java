/*
 * Presenter for the W3 find-more-games dialog that adds solo series and co-op cells to the base
 * dialog. Its dependencies are field-injected through W3ComponentProvider in
 * injectProtocolComponent. getFeatureCells builds the cells from the two cell factories when their
 * show checks pass. initDialogData logs a viewed event for each matching cell, and the same show
 * checks decide whether checkboxes are used.
 */
package com.meldelix.wwf3.reactdialog.ui;

import androidx.annotation.CallSuper;

import com.meldelix.words2.fab.domain.FABEOSConfig;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesCellPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogData;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDialogPresenter;
import com.meldelix.words2.reactdialog.ui.FindMoreGamesDxModule;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.coop.data.CoopEOSConfig;
import com.meldelix.wwf3.coop.domain.CoopManager;
import com.meldelix.wwf3.coop.domain.CoopTaxonomyHelper;
import com.meldelix.wwf3.coop.ui.CoopJoinGameDialogNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class W3FindMoreGamesDialogPresenter extends FindMoreGamesDialogPresenter {
    @Inject
    FABEOSConfig fabEOSConfig;

    @Inject
    CoopEOSConfig coopEOSConfig;

    @Inject
    CoopManager coopManager;

    @Inject
    CoopTaxonomyHelper coopTaxonomyHelper;

    @Inject
    CoopJoinGameDialogNavigator coopJoinGameDialogNavigator;

    @Inject
    FindMoreGamesCoopCellPresenterFactory coopCellPresenterFactory;

    @Inject
    FindMoreGamesSoloSeriesCellPresenterFactory soloSeriesCellPresenterFactory;

    @Inject
    W3SoloSeriesTaxonomyHelper soloSeriesTaxonomyHelper;

    @Inject
    SoloSeriesStateManager soloSeriesStateManager;

    @Inject
    SoloSeriesUIStateManager soloSeriesUIStateManager;

    /**
     * This field has the same type as coopEOSConfig; shouldShowCoopCell reads its
     * isNoTurnUXEnabled flag.
     */
    @Inject
    CoopEOSConfig noTurnCoopEOSConfig;

    public W3FindMoreGamesDialogPresenter(FindMoreGamesDialogData findMoreGamesDialogData) {
        super(findMoreGamesDialogData);
    }

    @Override
    public void injectProtocolComponent() {
        // Builds the component with a FindMoreGamesDxModule bound to this presenter, then fills
        // the @Inject fields above.
        W3ComponentProvider.get()
                .provideW3FindMoreGamesDxComponent(new FindMoreGamesDxModule(this))
                .inject(this);
    }

    @Override
    @CallSuper
    public void initDialogData() {
        // The loop below reads cellPresenters only after the base initDialogData has run.
        super.initDialogData();
        for (FindMoreGamesCellPresenter findMoreGamesCellPresenter : this.cellPresenters) {
            // 1: solo series cell, 2: co-op cell
            switch (W3FindMoreGamesDialogPresenter$1.cellTypeOrdinals[findMoreGamesCellPresenter.getCellType().ordinal()]) {
                case 1:
                    // A viewed event is logged once for each matching cell, every time
                    // initDialogData runs.
                    this.soloSeriesTaxonomyHelper.trackNoTurnUXCell("viewed", this.soloSeriesStateManager.getCurrentOrNextEventString());
                    break;
                case 2:
                    this.coopTaxonomyHelper.trackEntryPointInteractions("noturn_ux", "viewed");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public List<FindMoreGamesCellPresenter> getFeatureCells() {
        // A new list is built on each call, so each call also creates new cell presenters.
        List<FindMoreGamesCellPresenter> cellsToDisplay = new ArrayList<>();

        // Solo series is checked first, so when both cells show it is first in the list; when
        // neither shows, the list is empty.
        if (this.shouldShowSoloSeriesCell()) {
            cellsToDisplay.add(this.soloSeriesCellPresenterFactory.create());
        }

        if (this.shouldShowCoopCell()) {
            cellsToDisplay.add(coopCellPresenterFactory.create());
        }

        return cellsToDisplay;
    }

    private boolean shouldShowCoopCell() {
        // All three conditions must hold, so any dialog type other than NO_TURN_UX hides the co-op
        // cell whatever the flags say.
        return coopManager.isCoopFeatureEnabled() && this.noTurnCoopEOSConfig.isNoTurnUXEnabled() && this.dialogType == FindMoreGamesDialogType.NO_TURN_UX;
    }

    private boolean shouldShowSoloSeriesCell() {
        // The solo series cell also appears only in NO_TURN_UX dialogs, and only when the UI state
        // manager allows it.
        return this.soloSeriesUIStateManager.shouldShowInNoTurnUX() && this.dialogType == FindMoreGamesDialogType.NO_TURN_UX;
    }

    @Override
    public boolean shouldUseCheckboxes() {
        // For example, a NO_TURN_UX dialog with both cells hidden uses checkboxes, one that shows
        // the solo series cell does not, and a MULTI_SELECT dialog always does.
        return this.dialogType == FindMoreGamesDialogType.MULTI_SELECT || (!this.shouldShowSoloSeriesCell() && !shouldShowCoopCell());
    }

    @Override
    public boolean shouldShowXPromoCell() {
        // The cross-promotion cell is hidden in every case for this presenter.
        return false;
    }
}
