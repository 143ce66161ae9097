/*
 * Carries one circular stat for a profile list row. The setters fill a title string resource, an
 * int value and a unit-label resource, and ProfileCircleStatViewHolder reads them back through
 * CircleStatData when it binds. The Void type argument means the row takes no interactor.
 */
package com.meldelix.words2.myprofile.ui;

import androidx.annotation.StringRes;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;

import javax.inject.Inject;

/**
 * Holds a title, a value and its unit label; the holder reads them on bind.
 */
public class ProfileCircleStatPresenter extends RecyclerViewPresenter<Void> implements ProfileCircleStatViewHolder.CircleStatData {
  /**
   * All three stay 0 until set, and the holder reads whatever is stored at bind time, so the
   * setters must run before the row binds.
   */
  @StringRes private int titleResource;
  @StringRes private int valueTypeResource;
  private int value;

  @Inject
  public ProfileCircleStatPresenter() {
    super(ProfileCircleStatViewHolder.class);
  }

  @Override
  public void setTitleResource(@StringRes int titleResource) {
    this.titleResource = titleResource;
  }

  public void setValueTypeStringResource(@StringRes int resource) {
    valueTypeResource = resource;
  }

  public void setValue(int value) {
    this.value = value;
  }

  @Override
  public int getTitleStringResource() {
    return titleResource;
  }

  @Override
  public int getValue() {
    return value;
  }

  @Override
  public int getValueTypeStringResource() {
    return valueTypeResource;
  }
}
