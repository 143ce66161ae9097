/*
 * Configures a create-game cell for the solo series. The constructor fills the inherited title,
 * subtitle, icon, offline-overlay flag and image padding from resources. A tap records analytics,
 * stores the create-game click flow in the EOS config and then runs the navigator. setShowHelp
 * counts one reminder view in the UI state manager.
 */
package com.meldelix.wwf3.soloseries.ui;

import com.meldelix.words2.common.recyclerview.DefaultPresenter;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.navigators.W3SoloSeriesNavigator;
import com.meldelix.wwf3.soloseries.W3SoloSeriesTaxonomyHelper;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesStateManager;
import com.meldelix.wwf3.soloseries.domain.SoloSeriesUIStateManager;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesEOSConfig;

import javax.inject.Inject;

public class W3SoloSeriesCreateGameCellPresenter extends DefaultPresenter<Void> {
    private W3SoloSeriesNavigator mNavigator;
    private W3SoloSeriesTaxonomyHelper mTaxonomyHelper;
    private W3SoloSeriesEOSConfig mEOSConfig;
    private SoloSeriesUIStateManager mUIStateManager;
    private SoloSeriesStateManager mStateManager;

    @Inject
    public W3SoloSeriesCreateGameCellPresenter(W3SoloSeriesNavigator navigator,
                                               W3SoloSeriesTaxonomyHelper taxonomyHelper, W3SoloSeriesEOSConfig eosConfig,
                                               SoloSeriesUIStateManager uiStateManager, SoloSeriesStateManager stateManager) {
        mNavigator = navigator;
        mTaxonomyHelper = taxonomyHelper;
        mEOSConfig = eosConfig;
        mUIStateManager = uiStateManager;
        mStateManager = stateManager;
        // The strings are read from mContext inside the constructor, so the base class must
        // already have set mContext by this point.
        mTitle = mContext.getString(R.string.fab_solo_progression);
        mSubtitle = mContext.getString(R.string.solo_progression_subtext);
        mIconResource = R.drawable.icon_solo_series;
        // With this flag false, the cell does not show an overlay while offline.
        mShowOverlayWhenOffline = false;
        setImagePadding(R.dimen.sp_create_game_cell_margin);
    }

    @Override
    public void onCellClicked() {
        mTaxonomyHelper.trackCreateGameScreenClicked(mStateManager.getCurrentOrNextEventString());
        boolean hasViewedCreateGameTooltip = mUIStateManager.hasViewedCreateGameTooltip();
        // The tooltip flag is stored in the EOS config whether it is true or false. The FTUE
        // reminder click is tracked only when it is true.
        mEOSConfig.setClickFlowCreateGame(hasViewedCreateGameTooltip);
        if (hasViewedCreateGameTooltip) {
            mTaxonomyHelper.trackFTUEReminderClick();
        }
        mNavigator.execute(null);
    }

    public void setShowHelp() {
        // Each call adds one reminder view, so calling it on every display makes the count grow
        // each time.
        mUIStateManager.incrementReminderViews();
    }
}
