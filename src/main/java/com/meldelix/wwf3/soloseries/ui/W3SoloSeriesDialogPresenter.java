/*
 * Presenter for a solo-series dialog. It builds the dialog view for the host activity and gives
 * the view the current ladder event controller and the per-level move limit from its injected
 * state and config. It reports each showing and each button press through the taxonomy helper,
 * keyed by the dialog type's track string and the current event challenge id. Instances come from
 * W3SoloSeriesDialogPresenterFactory, which takes the dialog type from the caller and injects the
 * other three collaborators.
 */
package com.meldelix.wwf3.soloseries.ui;

import androidx.annotation.NonNull;

import com.google.auto.factory.AutoFactory;
import com.google.auto.factory.Provided;
import com.meldelix.words2.base.olddialogmvp.DialogMvpModel;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.data.W3SoloSeriesEventController;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

@AutoFactory
public class W3SoloSeriesDialogPresenter extends DialogMvpPresenter<DialogMvpModel, W3SoloSeriesDialogView, DialogMvpModel.DialogMvpData, Void> {

    /**
     * Holds the view made in buildDialogView; it stays null until that method runs.
     */
    private W3SoloSeriesDialogView view;

    //
    // Member variables
    //

    private W3SoloSeriesDialogView.SoloSeriesDialogType dialogType;
    private W3SoloSeriesTaxonomyHelper taxonomyHelper;
    private W3SoloSeriesEOSConfig eosConfig;
    private SoloSeriesStateManager stateManager;


    public W3SoloSeriesDialogPresenter(W3SoloSeriesDialogView.SoloSeriesDialogType dialogType,
                                @Provided W3SoloSeriesTaxonomyHelper taxonomyHelper,
                                @Provided W3SoloSeriesEOSConfig eosConfig,
                                @Provided SoloSeriesStateManager stateManager) {
        this.dialogType = dialogType;
        this.taxonomyHelper = taxonomyHelper;
        this.eosConfig = eosConfig;
        this.stateManager = stateManager;
    }

    public W3SoloSeriesEventController getCurrentEventController()
    {
        return stateManager.getCurrentLadderEvent();
    }

    public int getMovesLimit()
    {
        return eosConfig.getPlayerMovesPerLevel();
    }

    //
    // DialogMvpPresenter implementation
    //

    @NonNull
    @Override
    protected W3SoloSeriesDialogView buildDialogView() {
        // mActivity.get() can yield null, so the check throws with a clear message instead of
        // passing a null context into the view constructor.
        if (mActivity.get() == null) {
            throw new NullPointerException("Current Activity is null");
        }
        view = new W3SoloSeriesDialogView(this, mActivity.get(), dialogType);
        // init runs before the view is returned, so the caller always gets a set-up view.
        view.init();
        return view;
    }

    @Override
    public void onShow() {
        // onShow and onButtonPressed send the same pair of values, the track string and the
        // challenge id as text, so view and click events for one dialog can be matched.
        taxonomyHelper.trackDialogViewed(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }

    protected void onButtonPressed() {
        taxonomyHelper.trackDialogClicked(dialogType.getTrackString(), String.valueOf(stateManager.getCurrentEventChallengeId()));
    }
}
