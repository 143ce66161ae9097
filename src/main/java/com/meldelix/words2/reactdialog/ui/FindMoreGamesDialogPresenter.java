/*
 * Drives the find-more-games dialog. On show it builds one cell presenter per friend with the
 * factory that fits the dialog type, adds the extra cells, sets the titles and the start button,
 * and reports the view to the managers and the taxonomy. Cells report back through the Interactor
 * methods: a play click is tracked and closes the dialog, a check change updates the start button,
 * and start runs every checked cell. A static flag, raised in onShow and cleared in onDismiss and
 * onClose, tells other code that a dialog is up.
 */
package com.meldelix.words2.reactdialog.ui;

import android.app.Activity;

import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.eos.domain.EOSManager;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameCreateManager;
import com.meldelix.words2.game.ui.GameNavigator;
import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.newreact.domain.NewReactManager;
import com.meldelix.words2.newreact.ui.NewReactCellPresenterFactory;
import com.meldelix.words2.noturnux.domain.NoTurnUXManager;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.reactdialog.FindMoreGamesTaxonomyHelper;
import com.meldelix.words2.reactdialog.domain.FindMoreGamesFriend;
import com.meldelix.words2.reactdialog.domain.ReactFriendsManager;
import com.meldelix.words2.smartmatch.ui.FindMoreGamesSmartMatchCellPresenterFactory;
import com.meldelix.words2.user.domain.ReactNoTurnSuggestedFriend;
import com.meldelix.words2.xpromo.domain.XPromoManager;
import com.meldelix.words2.xpromo.domain.XPromoMilestone;
import com.meldelix.words2.xpromo.ui.FindMoreGamesXPromoCellPresenterFactory;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * The find-more-games dialog: friends to play again (REACT, LAPSER, NO_TURN_UX), new and returning
 * friends (NEW_REACT), or friends to pick several of (MULTI_SELECT), followed by a smart match
 * cell, a cross-promo cell and the app version's feature cells. Cells either start a game each
 * with their own button or are checked for the start button. The app version's component injects
 * the members; see injectProtocolComponent().
 */
public abstract class FindMoreGamesDialogPresenter
        extends DialogMvpPresenter<DialogMvpModel, FindMoreGamesDialogView, DialogMvpModel.DialogMvpData, Void>
        implements FindMoreGamesCellPresenter.Interactor {

    public enum FindMoreGamesDialogType {
        REACT,
        LAPSER,
        NEW_REACT,
        NO_TURN_UX,
        MULTI_SELECT
    }

    /**
     * Static and volatile: one flag serves all instances and can be read by isShowingDialog() from
     * any thread without locking.
     */
    private static volatile boolean showingDialog;

    @Inject GameNavigator mGameNavigator;
    @Inject FindMoreGamesReactCellPresenterFactory mReactCellPresenterFactory;
    @Inject FindMoreGamesXPromoCellPresenterFactory mXPromoCellPresenterFactory;
    @Inject FindMoreGamesSmartMatchCellPresenterFactory mSmartMatchPresenterFactory;
    @Inject FindMoreGamesNoTurnCellPresenterFactory mNoTurnCellPresenterFactory;
    @Inject NewReactCellPresenterFactory mNewReactCellPresenterFactory;
    @Inject @Named("is_tablet") boolean mIsTablet;
    @Inject ReactFriendsManager mReactFriendsManager;
    @Inject FindMoreGamesTaxonomyHelper mTaxonomyHelper;
    @Inject EOSManager mEOSManager;
    @Inject NoTurnUXManager mNoTurnUXManager;
    @Inject NewReactManager mNewReactManager;
    @Inject XPromoManager mXPromoManager;
    @Inject GameCenter mGameCenter;
    @Inject ExceptionLogger mExceptionLogger;
    @Inject GameCreateManager mGameCreateManager;
    @Inject PopupManager mPopupManager;

    protected final FindMoreGamesDialogType dialogType;
    /**
     * The element type depends on dialogType: NEW_REACT needs NewReactFriend and every other type
     * needs ReactNoTurnSuggestedFriend, because initDialogData casts each element and a mismatch
     * throws ClassCastException.
     */
    protected final List<? extends FindMoreGamesFriend> cellData;
    /**
     * Cleared and rebuilt by each initDialogData(), so showing again does not duplicate cells.
     */
    protected final List<FindMoreGamesCellPresenter> cellPresenters = new ArrayList<>();

    public FindMoreGamesDialogPresenter(FindMoreGamesDialogData data) {
        this.dialogType = data.getDialogType();
        // Null cell data becomes an empty list, so neither the friend loop nor the size() counts
        // in onShow ever meets null.
        this.cellData = data.getCellData() != null ? data.getCellData() : Collections.emptyList();
        // This runs inside the base constructor, before any subclass field initializer or
        // constructor body, so the override must not depend on the subclass's own fields; every
        // @Inject field stays null or false until it returns.
        injectProtocolComponent();
    }

    /** True while a find-more-games dialog is on screen. */
    public static boolean isShowingDialog() {
        return showingDialog;
    }

    /** Injects the members from the app version's component. */
    public abstract void injectProtocolComponent();

    public FindMoreGamesDialogType getDialogType() {
        return dialogType;
    }

    /** The cells the app version adds after the friends; none here. */
    public List<FindMoreGamesCellPresenter> getFeatureCells() {
        return new ArrayList<>();
    }

    /** Checkboxes and the start button, instead of a play button on each cell. */
    public boolean shouldUseCheckboxes() {
        // Here the dialog type alone decides: MULTI_SELECT and NEW_REACT get checkboxes, while
        // REACT, LAPSER and NO_TURN_UX get a play button on each cell.
        return dialogType == FindMoreGamesDialogType.MULTI_SELECT || dialogType == FindMoreGamesDialogType.NEW_REACT;
    }

    /** The no-turn dialog shows the cross-promo cell when there is one to show. */
    public boolean shouldShowXPromoCell() {
        // initDialogData asks the manager for the same detail again after this check.
        return dialogType == FindMoreGamesDialogType.NO_TURN_UX && mXPromoManager.getNoTurnCellDetail() != null;
    }

    @Override
    protected FindMoreGamesDialogView buildDialogView() {
        Activity activity = mActivity.get();
        if (activity == null) {
            // If the activity reference has been cleared, no view can be built, so this throws
            // instead of returning null.
            throw new NullPointerException("Current Activity is null");
        }
        return new FindMoreGamesDialogView(this, activity);
    }

    /**
     * Builds the cells: one per friend, then the smart match, cross-promo and feature cells.
     */
    public void initDialogData() {
        // A checkbox dialog builds every cell without a play button, the extra cells included.
        boolean showCTA = !shouldUseCheckboxes();
        cellPresenters.clear();
        for (FindMoreGamesFriend friend : cellData) {
            switch (dialogType) {
                case NEW_REACT:
                    cellPresenters.add(mNewReactCellPresenterFactory.create((NewReactFriend) friend, showCTA));
                    break;
                case NO_TURN_UX:
                    cellPresenters.add(mNoTurnCellPresenterFactory.create((ReactNoTurnSuggestedFriend) friend, showCTA));
                    break;
                // REACT, LAPSER and MULTI_SELECT all land here and use the react cell factory.
                default:
                    cellPresenters.add(mReactCellPresenterFactory.create((ReactNoTurnSuggestedFriend) friend, showCTA));
                    break;
            }
        }
        // Only the no-turn and lapser dialogs get a smart match cell. Example: NO_TURN_UX with
        // three friends and a cross-promo detail yields three no-turn cells, the smart match cell,
        // the cross-promo cell, then the feature cells; MULTI_SELECT with two friends yields just
        // two checkbox react cells plus the feature cells.
        if (dialogType == FindMoreGamesDialogType.NO_TURN_UX || dialogType == FindMoreGamesDialogType.LAPSER) {
            cellPresenters.add(mSmartMatchPresenterFactory.create(showCTA));
        }
        if (shouldShowXPromoCell()) {
            XPromoMilestone milestone = mXPromoManager.getNoTurnCellDetail();
            cellPresenters.add(mXPromoCellPresenterFactory.create(milestone, showCTA));
        }
        cellPresenters.addAll(getFeatureCells());
        // Set last, so that feature cells from subclasses report to this dialog too.
        for (FindMoreGamesCellPresenter cell : cellPresenters) {
            cell.setInteractor(this);
        }
    }

    @Override
    protected void onShow() {
        // The cells are rebuilt on every show, before the view is filled.
        showingDialog = true;
        initDialogData();
        FindMoreGamesDialogView view = getActiveDialogView();
        if (view != null) {
            switch (dialogType) {
                case NO_TURN_UX:
                    view.setTitle(R.string.noturn_title);
                    view.setSubtitle(R.string.noturn_subtitle_with_smartmatch);
                    break;
                case NEW_REACT:
                    view.setTitle(R.string.find_more_games_new_react_title);
                    view.setSubtitle(R.string.find_more_games_new_react_subtitle);
                    break;
                default:
                    view.setTitle(R.string.find_more_games_react_title);
                    view.setSubtitle(R.string.find_more_games_react_subtitle);
                    break;
            }
            // With checkboxes the start button starts out disabled and onCheckChanged enables it
            // once a cell is checked; otherwise the button is hidden.
            if (shouldUseCheckboxes()) {
                view.setStartButtonEnabled(false);
            } else {
                view.hideStartButton();
            }
            view.updateCells(cellPresenters);
        }
        switch (dialogType) {
            case NO_TURN_UX:
                mNoTurnUXManager.setDialogShowing(true);
                mNoTurnUXManager.saveLastViewedDialog();
                // The count covers only the friends in cellData, so the smart match, cross-promo
                // and feature cells are left out.
                mTaxonomyHelper.trackNoTurnUX("dialog", "viewed", String.valueOf(cellData.size()));
                break;
            // The new-react dialog records being viewed only through its manager, with no taxonomy
            // event here.
            case NEW_REACT:
                mNewReactManager.onDialogShown();
                break;
            default:
                mReactFriendsManager.saveLastViewedDialog();
                mTaxonomyHelper.trackReactEvent(dialogType, "dialog", "viewed", String.valueOf(cellData.size()));
                break;
        }
    }

    @Override
    public void onCTAClicked(FindMoreGamesCellPresenter.FindMoreGamesCellType cellType) {
        // The cell type becomes the click class, for example SMART_MATCH is tracked as
        // smart_match; playing any one cell closes the whole dialog.
        trackClick(cellType.name().toLowerCase());
        close();
    }

    @Override
    public void onCheckChanged(FindMoreGamesCellPresenter presenter, boolean checked) {
        FindMoreGamesDialogView view = getActiveDialogView();
        if (view != null) {
            // The checked cells are recounted on every change rather than kept as a tally, so the
            // button is enabled exactly while at least one cell is checked; the two arguments are
            // not needed for that.
            view.setStartButtonEnabled(!getCheckedCells().isEmpty());
        }
    }

    /**
     * Starts a game with each checked cell, as its own play button would.
     */
    public void onStartClicked() {
        List<FindMoreGamesCellPresenter> checked = getCheckedCells();
        if (dialogType == FindMoreGamesDialogType.NEW_REACT) {
            // The manager receives the checked list before the cells act on it.
            mNewReactManager.onDialogButtonClicked(true, checked);
        }
        trackClick("start");
        // Each checked cell runs its own play action, in list order.
        for (FindMoreGamesCellPresenter cell : checked) {
            cell.onCTAClicked();
        }
        close();
    }

    public void onNegativeButtonClicked() {
        if (dialogType == FindMoreGamesDialogType.NEW_REACT) {
            // Unlike onStartClicked, the manager receives every cell, not just the checked ones.
            // Nothing is closed here, so the dialog stays flagged as showing until onDismiss or
            // onClose runs.
            mNewReactManager.onDialogButtonClicked(false, cellPresenters);
        }
        trackClick("not_now");
    }

    /** The view was dismissed, by a button or by back. */
    public void onDismiss() {
        showingDialog = false;
        if (dialogType == FindMoreGamesDialogType.NO_TURN_UX) {
            // Only the no-turn dialog raised this manager flag in onShow, so only it clears it.
            mNoTurnUXManager.setDialogShowing(false);
        }
        close();
    }

    @Override
    protected void onClose() {
        // Cleared here too, so a close that does not pass through onDismiss also resets the flag.
        showingDialog = false;
    }

    private List<FindMoreGamesCellPresenter> getCheckedCells() {
        List<FindMoreGamesCellPresenter> checked = new ArrayList<>();
        for (FindMoreGamesCellPresenter cell : cellPresenters) {
            if (cell.isChecked()) {
                checked.add(cell);
            }
        }
        return checked;
    }

    private void trackClick(String clazz) {
        // No-turn taxonomy has its own call, which takes no dialog type; every other type passes
        // dialogType.
        if (dialogType == FindMoreGamesDialogType.NO_TURN_UX) {
            mTaxonomyHelper.trackNoTurnUX("dialog", clazz, null);
        } else {
            mTaxonomyHelper.trackReactEvent(dialogType, "dialog", clazz, null);
        }
    }
}
