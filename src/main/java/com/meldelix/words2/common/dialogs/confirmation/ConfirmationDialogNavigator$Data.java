package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.wwf2.free.ConfirmationDialogDataBuilder;
import com.meldelix.wwf2.free.R;

public abstract class ConfirmationDialogNavigator$Data {

    /**
     * Defaults: no texts, no callback, no check mark, auto-dismiss -1. The subtitle size is a
     * dimen resource id, not a pixel value.
     */
    public static ConfirmationDialogNavigator$Data$Builder builder() {
        return new ConfirmationDialogDataBuilder()
                .setTitle(null)
                .setSubtitle(null)
                .setButtonText(null)
                .setSubtitleSize(R.dimen.referrals_dialog_subtitle_text_size)
                .setCallback(null)
                .setShowCheckMark(false)
                .setAutoDismissMilliseconds(-1);
    }

    public abstract String title();

    public abstract String subtitle();

    public abstract String buttonText();

    public abstract int subtitleSize();

    public abstract boolean showCheckMark();

    public abstract int autoDismissMilliseconds();

    public abstract DialogMvpPresenter.DialogResultCallback callback();

}
