/*
 * Cell that starts a fast-play game. A tap logs a persona-picker click, then launches random game
 * creation with the featuring-cell smart-match type while the fast-mode default flag is held on.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import com.meldelix.words2.game.data.GameCreateType;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.game.ui.CreateRandomGameNavigator;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FastPlayPresenter extends DefaultPresenter<Void>{

  private CreateRandomGameNavigator navigator;
  private Words2ZTrackHelper trackHelper;

  @Inject
  public FastPlayPresenter(CreateRandomGameNavigator navigator, Words2ZTrackHelper trackHelper) {
    super();
    this.navigator = navigator;
    title = context.getString(R.string.fast_game_mode);
    subtitle = context.getString(R.string.fast_mode_featuring_cell_body);
    iconResource = R.drawable.icon_fastplay_gameslist;
    this.trackHelper = trackHelper;
  }

  @Override
  public void onCellClicked() {
    trackHelper.countFlowsPersonaPicker("gameslist", "featuring", "click", "fastplay", null);

    // temporarily force the gb_default_to_fastplay flag on for this flow,
    // then set it back to what it was
    boolean gbftueDefaultToFastPlayOn = Words2Application.getInstance().getFastModeManager().isGBFTUEDefaultToFastPlayOn();
    Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(true);
    // Anything that reads the flag during execute sees true.
    navigator.execute(GameCreateType.FeaturingCellSmartMatch);
    Words2Application.getInstance().getFastModeManager().setGBDefaultToFastPlay(gbftueDefaultToFastPlayOn);
  }
}
