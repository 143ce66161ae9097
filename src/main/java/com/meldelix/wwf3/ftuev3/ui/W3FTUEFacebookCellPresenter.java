/*
 * Styles a list cell's right button for Facebook connection and forwards its click to the
 * interactor's onFacebookClicked, doing nothing when no interactor is attached.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.wwf3.R;

public class W3FTUEFacebookCellPresenter extends W3FTUECellPresenter {
    public W3FTUEFacebookCellPresenter() {
        super();
        buttonString = mContext.getString(R.string.ftue_connect);
        buttonTextColor = R.color.auth_button_facebook_text_color;
        buttonDrawable = R.drawable.button_blank_blue;
    }

    @Override
    public void onRightButtonClicked() {
        Interactor interactor = getInteractor();
        if (interactor != null) {
            interactor.onFacebookClicked();
        }
    }
}
