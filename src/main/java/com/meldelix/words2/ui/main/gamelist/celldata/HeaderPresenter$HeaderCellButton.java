/*
 * Lists the buttons a header cell can show, each pairing a label string resource with an icon
 * drawable resource. A 0 marks the absent side: EDIT, CLOSE and DONE are text-only, SETTINGS and
 * REFRESH icon-only.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

import com.meldelix.wwf2.free.R;

public enum HeaderPresenter$HeaderCellButton {
        EDIT(R.string.gamelist_edit, 0), CLOSE(R.string.gamelist_close, 0), SETTINGS(0, R.drawable.btn_img_playnow_settings),
        REFRESH(0, R.drawable.btn_img_playnow_refresh), DONE(R.string.gamelist_done, 0);

        @StringRes public final int stringResId;
        @DrawableRes public final int drawableResId;

        HeaderPresenter$HeaderCellButton(@StringRes int stringResId, @DrawableRes int drawableResId) {
            this.stringResId = stringResId;
            this.drawableResId = drawableResId;
        }
    }
