/*
 * Holds what a W3HeaderViewHolder reads at bind time: the title, optional colors, a color
 * identifier, a bottom margin and up to two header buttons. Setters fill the fields before
 * binding, and the holder then reads them through the getters. The holder treats -1 colors, a zero
 * color identifier and a zero margin as "use the default" or "hide". Both buttons are withheld
 * while the application's connectivity manager reports no connection.
 */
package com.meldelix.wwf3.common.recyclerview;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.ViewHolder;

public class W3HeaderPresenter<T> extends RecyclerViewPresenter<T> implements W3HeaderViewHolder.Presenter {
    /**
     * -1 means unset, so the holder falls back to white for the background and to its default
     * header text color.
     */
    private int backgroundColor = -1;
    private int textColor = -1;
    /**
     * Stays 0 unless set, and the holder reads 0 as no color identifier and hides that strip.
     */
    private int colorIdentifierRes;
    private W3HeaderCellButton buttonOne;
    private W3HeaderCellButton buttonTwo;
    /**
     * A dimension resource id, not pixels; 0 makes the holder use its default bottom margin.
     */
    private int marginBottom;

    public W3HeaderPresenter(int r) {
        super(W3HeaderViewHolder.class);

        // r must be a string resource; the header uses the W3HeaderViewHolder type, the same as
        // W3HeaderStyle.DEFAULT.
        mTitle = mContext.getString(r);
    }

    public W3HeaderPresenter(W3HeaderStyle style) {
        super(style.getViewHolderType());

        mTitle = null;
    }

    public W3HeaderPresenter() {
        this(W3HeaderStyle.DEFAULT);
    }

    public W3HeaderPresenter(W3HeaderStyle style, String title) {
        this(style);

        this.mTitle = title;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setColorIdentifier(int colorIdentifierRes) {
        this.colorIdentifierRes = colorIdentifierRes;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setMarginBottom(int marginBottom) {
        this.marginBottom = marginBottom;
    }

    /**
     * Each button has either a string or a drawable resource. The holder shows text when
     * mStringRes > 0 and the drawable otherwise, so EDIT renders as a text button and DELETE as an
     * image.
     */
    public enum W3HeaderCellButton {
        EDIT(R.string.gamelist_edit, 0),
        CLOSE(R.string.gamelist_close, 0),
        DELETE(0, R.drawable.button_delete_states),
        SETTINGS(0, R.drawable.button_settings_states),
        REFRESH(0, R.drawable.btn_img_playnow_refresh),
        DONE(R.string.gamelist_done, 0),
        INFO(0, R.drawable.icon_info_store_off);

        public final int mStringRes;
        public final int mDrawableRes;

        W3HeaderCellButton(int stringRes, int drawableRes) {
            mStringRes = stringRes;
            mDrawableRes = drawableRes;
        }
    }

    public enum W3HeaderStyle {
        DEFAULT(0, W3HeaderViewHolder.class);

        private Class<? extends ViewHolder> mViewHolderType;

        W3HeaderStyle(int newAPIResource, Class<? extends ViewHolder> viewHolderType) {
            mViewHolderType = viewHolderType;
        }

        public final Class<? extends ViewHolder> getViewHolderType() {
            return mViewHolderType;
        }
    }

    @Override
    public W3HeaderCellButton getButtonOne() {
        // When offline, null makes the holder hide both views of this slot even if a button was
        // set.
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return buttonOne;
    }

    @Override
    public W3HeaderCellButton getButtonTwo() {
        if (!Words2Application.getInstance().getConnectivityManager().isConnected()) {
            return null;
        }
        return buttonTwo;
    }

    @Override
    public int colorIdentifier() {
        return colorIdentifierRes;
    }

    /**
     * Does nothing here, so header clicks have no effect unless a subclass overrides these
     * handlers.
     */
    @Override
    public void handleButtonOneClick() {
    }

    @Override
    public void handleButtonTwoClick() {
    }

    protected void setHeaderButtonOne(W3HeaderCellButton buttonOne) {
        this.buttonOne = buttonOne;
    }

    protected void setHeaderButtonTwo(W3HeaderCellButton buttonTwo) {
        this.buttonTwo = buttonTwo;
    }

    public void clearHeaderButtons() {
        this.buttonOne = null;
        this.buttonTwo = null;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    @Override
    public int getBackgroundColor() {
        return backgroundColor;
    }

    @Override
    public int getTextColor() {
        return textColor;
    }

    @Override
    public int getMarginBottomResource() {
        return marginBottom;
    }

    @Override
    public int getEstimatedHeight() {
        return Words2UXMetrics.K;
    }
}
