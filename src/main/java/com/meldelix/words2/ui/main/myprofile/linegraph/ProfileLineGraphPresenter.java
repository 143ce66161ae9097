/*
 * Holds the title string resource, section labels and per-line float arrays for a line-graph cell,
 * and pushes them into a ProfileLineGraphViewHolder when the list binds one. The setters only
 * store values, so they must run before a bind for that bind to show them.
 */
package com.meldelix.words2.ui.main.myprofile.linegraph;

import android.support.annotation.StringRes;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.main.gamelist.viewholders.ViewHolder;

import javax.inject.Inject;

public class ProfileLineGraphPresenter extends RecyclerViewPresenter<Void> {
  private String[] sectionLabels;
  private float[][] graphData;
  private double valueTarget;
  @StringRes private int titleStringResource;

  @Inject
  public ProfileLineGraphPresenter() {
    super(ProfileLineGraphViewHolder.class);
  }

  @Override
  public void bindViewHolder(ViewHolder holder) {
    super.bindViewHolder(holder);

    // Any other holder type gets only the base bind, so a mismatched holder shows none of these
    // values.
    if (holder instanceof ProfileLineGraphViewHolder) {
      ProfileLineGraphViewHolder viewHolder = (ProfileLineGraphViewHolder) holder;
      // Graph data is sent last, and the holder reads graphData.length at once, so graphData must
      // be non-null by the time a bind happens.
      viewHolder.setTitle(titleStringResource);
      viewHolder.setSectionLabels(sectionLabels);
      viewHolder.setGraphData(graphData);
    }
  }

  public void setTitleStringResource(@StringRes int titleStringResource) {
    this.titleStringResource = titleStringResource;
  }

  public void setValueTarget(double valueTarget) {
    this.valueTarget = valueTarget;
  }

  public void setGraphData(float[][] graphData) {
    this.graphData = graphData;
  }

  public void setSectionLabels(String[] sectionLabels) {
    this.sectionLabels = sectionLabels;
  }
}
