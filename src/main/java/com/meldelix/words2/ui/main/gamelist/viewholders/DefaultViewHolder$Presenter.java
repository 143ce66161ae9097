/*
 * Supplies everything DefaultViewHolder.bindPresenterData reads for one cell: text, plus colors,
 * sizes and images as resource ids, the click callback and the divider choice.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

import com.meldelix.words2.ui.main.gamelist.celldata.DefaultPresenter;

    public interface DefaultViewHolder$Presenter {

        /**
         * Invoked through DefaultViewHolder.onContainerClicked when the cell's container is
         * tapped.
         */
        void onCellClicked();

        @DrawableRes
        int getBackgroundResource();

        String getTitle();

        @ColorRes
        int getTitleTextColor();

        @DimenRes
        int getTitleTextSize();

        String getSubtitle();

        @ColorRes
        int getSubtitleTextColor();

        @DrawableRes
        int getIconResource();

        /**
         * Resolved with Resources.getDimension and applied as equal padding on all four sides of
         * the icon.
         */
        @DimenRes
        int getImagePadding();

        //Provides a divider prescription for this cell.
        DefaultPresenter.Divider getDivider();
    }
