/*
 * Base for game-list cells drawn by the default view holder. It stores the look of a cell as
 * Android resource ids (colours, background, dimensions) plus a divider choice, and exposes them
 * through the view holder's presenter interface. The constructor seeds every id with the game-list
 * defaults, so a subclass only overrides what differs and fills the inherited title, subtitle and
 * icon fields. Subclasses must supply onCellClicked. The setters only store the new value and do
 * not redraw the cell themselves.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.ui.main.gamelist.viewholders.DefaultViewHolder$Presenter;
import com.meldelix.wwf2.free.R;

public abstract class DefaultPresenter<T> extends RecyclerViewPresenter<T> implements
    DefaultViewHolder$Presenter {

  /** Which separator a cell draws below itself; the default view holder shows only Partial. */
  public enum Divider {
    None,
    Standard,
    Partial
  }

  /**
   * These hold resource ids, not resolved colours or pixel sizes, and the getters hand back the
   * ids unresolved.
   */
  @ColorRes private int titleTextColor;
  @ColorRes private int subtitleTextColor;
  @DrawableRes private int backgroundResource;
  @DimenRes private int imagePadding;
  @DimenRes private int titleTextSize;
  private DefaultPresenter.Divider divider;

  public DefaultPresenter() {
    backgroundResource = R.drawable.gameslist_default_cell_bg;
    titleTextColor = R.color.gameslist_default_cell_title_text_color;
    subtitleTextColor = R.color.gameslist_default_cell_subtitle_text_color;
    // Cells start with no divider, so a list of these shows no separators unless a caller picks
    // one with setDivider.
    divider = DefaultPresenter.Divider.None;
    imagePadding = R.dimen.gameslist_default_cell_icon_padding;
    titleTextSize = R.dimen.default_view_holder_title_text_size;
  }

  @Override
  public abstract void onCellClicked();

  public void setDivider(DefaultPresenter.Divider divider) {
    this.divider = divider;
  }

  @Override
  public DefaultPresenter.Divider getDivider() {
    return divider;
  }

  public void setBackgroundResource(@DrawableRes int backgroundResource) {
    this.backgroundResource = backgroundResource;
  }

  @Override
  public int getIconResource() {
    return iconResource;
  }

  @Override
  public String getTitle() {
    return title;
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
    return subtitle;
  }

  public void setSubtitleTextColor(@ColorRes int subtitleTextColor) {
    this.subtitleTextColor = subtitleTextColor;
  }

  @Override
  public int getSubtitleTextColor() {
    return subtitleTextColor;
  }

  @Override
  public int getBackgroundResource() {
    return backgroundResource;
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
