/*
 * Stores a title string resource, a value-type string resource and an integer value for a circle
 * stat row. It hands all three to a ProfileCircleStatViewHolder whenever one is bound.
 */
package com.meldelix.words2.ui.main.myprofile.circlestat;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class ProfileCircleStatPresenter extends RecyclerViewPresenter<Void> {

  @StringRes private int titleResource;
  @StringRes private int valueTypeResource;

  private int value;

  @Inject
  public ProfileCircleStatPresenter() {
    super(ProfileCircleStatViewHolder.class);
  }

  @Override
  public void bindViewHolder(ViewHolder viewHolder) {
    super.bindViewHolder(viewHolder);
    // The setters below only store values, so a change made after binding shows only on the next
    // bind.
    if(viewHolder instanceof  ProfileCircleStatViewHolder){
      ProfileCircleStatViewHolder profileCircleStatViewHolder = ((ProfileCircleStatViewHolder)viewHolder);

      profileCircleStatViewHolder.setTitle(titleResource);
      // The holder restarts its count-up animation from zero on every bind.
      profileCircleStatViewHolder.setValue(value);
      profileCircleStatViewHolder.setValueType(valueTypeResource);
    }
  }

  @Override
  public void setTitleResource(@StringRes int titleResource){
    this.titleResource = titleResource;
  }

  public void setValueTypeStringResource(@StringRes int resource) {
    valueTypeResource = resource;
  }

  public void setValue(int value) {
    this.value = value;
  }
}
