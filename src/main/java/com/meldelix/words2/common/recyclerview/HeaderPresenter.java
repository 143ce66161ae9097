/*
 * Supplies a section header's title and up to two optional buttons to HeaderViewHolder through its
 * Presenter interface. Subclasses pick the buttons with setHeaderButtonOne and setHeaderButtonTwo.
 * Both getters hide the buttons whenever the app's connectivity manager reports no connection, and
 * the holder then renders them GONE. The click handlers do nothing here, so subclasses override
 * the ones they need. HeaderStyle picks the view holder class that is passed to the base
 * presenter.
 */
package com.meldelix.words2.common.recyclerview;

import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements HeaderViewHolder.Presenter {

  /**
   * Each constant holds a string resource and a drawable resource, where 0 means none. The holder
   * sets text only when the string id is positive and uses the drawable id as the left icon, so
   * SETTINGS and REFRESH show only an icon and the rest show only text.
   */
  public static enum HeaderCellButton {
    EDIT(R.string.gamelist_edit, 0),
    CLOSE(R.string.gamelist_close, 0),
    SETTINGS(0, R.drawable.btn_img_playnow_settings),
    REFRESH(0, R.drawable.btn_img_playnow_refresh),
    DONE(R.string.gamelist_done, 0);

    public final int mDrawableRes;
    public final int mStringRes;

    HeaderCellButton(int stringRes, int drawableRes) {
      this.mStringRes = stringRes;
      this.mDrawableRes = drawableRes;
    }
  }

  /**
   * Each style gives the view holder class that the constructor hands to the superclass; both
   * constants map to HeaderViewHolder.
   */
  public static enum HeaderStyle {
    // The letter headers of the SMS invite contact list.
    SMS_INVITE(0, HeaderViewHolder.class),
    DEFAULT(0, HeaderViewHolder.class);

    private Class<? extends ViewHolder> mViewHolderType;

    private HeaderStyle(int resid, Class<? extends ViewHolder> viewHolderType) {
      this.mViewHolderType = viewHolderType;
    }

    public final Class<? extends ViewHolder> getViewHolderType() {
      return mViewHolderType;
    }
  }

  /**
   * This is the stored choice; getButtonOne returns it only while the device is connected.
   */
  @Nullable
  private HeaderCellButton buttonOne;
  @Nullable
  private HeaderCellButton buttonTwo;

  @Override
  public void handleButtonOneClick() {}
  @Override
  public void handleButtonTwoClick() {}

  /**
   * The default style yields HeaderViewHolder with a null title, which the holder hides.
   */
  public HeaderPresenter() {
    this(HeaderStyle.DEFAULT);
  }

  public HeaderPresenter(Class<? extends ViewHolder> viewHolderClass) {
    super(viewHolderClass);
  }

  public HeaderPresenter(int titleRes) {
    super(HeaderViewHolder.class);
    // The title is resolved through the inherited mContext, so it must already be set when this
    // constructor runs.
    mTitle = mContext.getString(titleRes);
  }

  public HeaderPresenter(HeaderStyle headerStyle) {
    super(headerStyle.getViewHolderType());
    mTitle = null;
  }

  public HeaderPresenter(HeaderStyle headerStyle, String title) {
    // The style constructor clears mTitle, so the title has to be assigned after it.
    this(headerStyle);
    this.mTitle = title;
  }

  @Nullable
  @Override
  public HeaderCellButton getButtonOne() {
    // Connectivity is checked on every call, so the next bind after a network change shows or
    // hides the buttons without touching the stored fields.
    if(Words2Application.getInstance().getConnectivityManager().isConnected()) {
      return buttonOne;
    } else {
      return null;
    }
  }

  @Nullable
  @Override
  public HeaderCellButton getButtonTwo() {
    if(Words2Application.getInstance().getConnectivityManager().isConnected()) {
      return buttonTwo;
    } else {
      return null;
    }
  }

  protected void setHeaderButtonOne(@Nullable HeaderCellButton buttonOne) {
    this.buttonOne = buttonOne;
  }

  protected void setHeaderButtonTwo(@Nullable HeaderCellButton buttonTwo) {
    this.buttonTwo = buttonTwo;
  }

  /**
   * Takes effect on the next bind, which hides both buttons.
   */
  public void clearHeaderButtons() {
    buttonOne = null;
    buttonTwo = null;
  }

  @Override
  public String getTitle() { return mTitle; }
}
