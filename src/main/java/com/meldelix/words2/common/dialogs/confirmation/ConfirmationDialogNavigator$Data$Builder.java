package com.meldelix.words2.common.dialogs.confirmation;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;

public abstract class ConfirmationDialogNavigator$Data$Builder {

    /**
     * Captured when the builder is created and used by the int overloads below.
     */
    Words2Application app = Words2Application.getInstance();

    public abstract ConfirmationDialogNavigator$Data$Builder setTitle(String title);

    public abstract ConfirmationDialogNavigator$Data$Builder setSubtitle(String subtitle);

    public abstract ConfirmationDialogNavigator$Data$Builder setButtonText(String buttonText);

    public abstract ConfirmationDialogNavigator$Data$Builder setSubtitleSize(int subtitleSize);

    public abstract ConfirmationDialogNavigator$Data$Builder setShowCheckMark(boolean checkMark);

    public abstract ConfirmationDialogNavigator$Data$Builder setAutoDismissMilliseconds(int autoDismissMilliseconds);

    public abstract ConfirmationDialogNavigator$Data$Builder setCallback(DialogMvpPresenter.DialogResultCallback callback);

    public abstract ConfirmationDialogNavigator$Data build();

    /**
     * String resource ids are resolved at once through the application, and the text is stored. An
     * unknown id throws Resources.NotFoundException here.
     */
    public ConfirmationDialogNavigator$Data$Builder setTitle(int title) {
        return setTitle(app.getString(title));
    }

    public ConfirmationDialogNavigator$Data$Builder setButtonText(int buttonText) {
        return setButtonText(app.getString(buttonText));
    }

    public ConfirmationDialogNavigator$Data$Builder setSubtitle(int subtitle) {
        return setSubtitle(app.getString(subtitle));
    }
}
