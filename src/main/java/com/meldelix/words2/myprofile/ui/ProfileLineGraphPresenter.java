/*
 * Holds the data for one profile line graph row and hands it to ProfileLineGraphViewHolder through
 * the GraphDataSource getters. The setters fill the fields, and the holder reads the title, labels
 * and graph data when it is bound, so the setters must run before binding.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

public class ProfileLineGraphPresenter extends RecyclerViewPresenter<Void> implements ProfileLineGraphViewHolder.GraphDataSource {
  @StringRes private int titleStringResource;
  private String[] sectionLabels;
  private double valueTarget;
  /**
   * Each inner array holds one line's values, and the reference is stored as given. It must be
   * non-null before binding because the holder reads its length. Inner rows may be null, and row 0
   * is paired with the score text view.
   */
  private float[][] graphData;

  @Inject
  ProfileLineGraphPresenter() {
    super(ProfileLineGraphViewHolder.class);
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

  @Override
  public int getTitleStringResource() {
    return this.titleStringResource;
  }

  @Override
  public String[] getSectionLabels() {
    return this.sectionLabels;
  }

  @Override
  public float[][] getGraphData() {
    return this.graphData;
  }
}
