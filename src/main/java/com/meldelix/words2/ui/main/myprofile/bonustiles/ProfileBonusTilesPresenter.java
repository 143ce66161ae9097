/*
 * Holds four bonus-tile values for the profile stats list and pushes them into a
 * ProfileBonusTilesViewHolder each time one is bound. The setters only store values, so they must
 * be called before binding for the numbers to show.
 */
package com.meldelix.words2.ui.main.myprofile.bonustiles;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class ProfileBonusTilesPresenter extends RecyclerViewPresenter<Void> {

  private int doubleLetterTarget;
  private int tripleLetterTarget;
  private int doubleWordTarget;
  private int tripleWordTarget;

  @Inject
  public ProfileBonusTilesPresenter() {
    super(ProfileBonusTilesViewHolder.class);
  }

  @Override
  public void bindViewHolder(ViewHolder viewHolder) {
    super.bindViewHolder(viewHolder);
    // Other holder types get only the base binding and none of the values.
    if(viewHolder instanceof ProfileBonusTilesViewHolder){
      ProfileBonusTilesViewHolder profileBonusTilesViewHolder = ((ProfileBonusTilesViewHolder)viewHolder);
      // Each holder setter starts a new animation, so every rebind replays all four bars from
      // zero.
      profileBonusTilesViewHolder.setDoubleLetterTarget(doubleLetterTarget);
      profileBonusTilesViewHolder.setTripleLetterTarget(tripleLetterTarget);
      profileBonusTilesViewHolder.setDoubleWordTarget(doubleWordTarget);
      profileBonusTilesViewHolder.setTripleWordTarget(tripleWordTarget);
    }
  }

  public void setDoubleLetterTarget(int doubleLetterTarget) {
    this.doubleLetterTarget = doubleLetterTarget;
  }

  public void setTripleLetterTarget(int tripleLetterTarget) {
    this.tripleLetterTarget = tripleLetterTarget;
  }

  public void setDoubleWordTarget(int doubleWordTarget) {
    this.doubleWordTarget = doubleWordTarget;
  }

  public void setTripleWordTarget(int tripleWordTarget) {
    this.tripleWordTarget = tripleWordTarget;
  }
}
