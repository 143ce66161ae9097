/*
 * Base presenter for cells that DefaultViewHolder draws. It holds resource ids for the colours,
 * background, padding and title size, plus a divider choice, all set to defaults in the
 * constructor and changeable through setters. The getters satisfy DefaultViewHolder.Presenter, so
 * the holder reads the ids and resolves them itself. Subclasses must still implement
 * onCellClicked.
 */
package com.meldelix.words2.common.recyclerview;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;

import com.meldelix.wwf2.free.R;

/**
 * Base for cells bound by DefaultViewHolder: styling resource ids and divider state. iconResource,
 * title and subtitle live in RecyclerViewPresenter. androidx port of
 * ui.main.gamelist.celldata.DefaultPresenter.
 */
public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements DefaultViewHolder.Presenter {

  /** Which separator a cell draws below itself. */
  public enum Divider {
    NONE,
    STANDARD,
    PARTIAL
  }

  /**
   * These fields hold resource ids rather than resolved colours or sizes, so any setter must be
   * given an id of the annotated kind.
   */
  @ColorRes private int titleTextColor;
  @ColorRes private int subtitleTextColor;
  @DrawableRes private int backgroundResource;
  @DimenRes private int imagePadding;
  @DimenRes private int titleTextSize;
  private Divider divider;

  public DefaultPresenter() {
    // Binds the cell to DefaultViewHolder; the other constructor lets a subclass use a different
    // holder class while keeping the same defaults.
    this(DefaultViewHolder.class);
  }

  public DefaultPresenter(Class<? extends ViewHolder> viewHolderClass) {
    super(viewHolderClass);
    // Every styling value gets a default here, so a holder reading the getters never sees an unset
    // id, and the divider starts as NONE.
    backgroundResource = R.drawable.gameslist_default_cell_bg;
    titleTextColor = R.color.gameslist_default_cell_title_text_color;
    subtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;
    divider = Divider.NONE;
    imagePadding = R.dimen.gameslist_default_cell_icon_padding;
    titleTextSize = R.dimen.default_view_holder_title_text_size;
  }

  @Override
  public abstract void onCellClicked();

  public void setDivider(Divider divider) {
    this.divider = divider;
  }

  @Override
  public Divider getDivider() {
    return divider;
  }

  public void setBackgroundResource(@DrawableRes int backgroundResource) {
    this.backgroundResource = backgroundResource;
  }

  @Override
  public int getBackgroundResource() {
    return backgroundResource;
  }

  @Override
  public int getIconResource() {
    // Returns the fields inherited from RecyclerViewPresenter unchanged, so whatever that base
    // class set is what the holder shows.
    return mIconResource;
  }

  @Override
  public String getTitle() {
    return mTitle;
  }

  public void setTitleTextColor(@ColorRes int titleTextColor) {
    this.titleTextColor = titleTextColor;
  }

  @Override
  public int getTitleTextColor() {
    return titleTextColor;
  }

  @Override
  public String getSubtitle() {
    return mSubtitle;
  }

  public void setSubtitleTextColor(@ColorRes int subtitleTextColor) {
    this.subtitleTextColor = subtitleTextColor;
  }

  @Override
  public int getSubtitleTextColor() {
    return subtitleTextColor;
  }

  public void setImagePadding(@DimenRes int imagePadding) {
    this.imagePadding = imagePadding;
  }

  @Override
  public int getImagePadding() {
    return imagePadding;
  }

  public void setTitleTextSize(@DimenRes int titleTextSize) {
    this.titleTextSize = titleTextSize;
  }

  @Override
  public int getTitleTextSize() {
    return titleTextSize;
  }
}
