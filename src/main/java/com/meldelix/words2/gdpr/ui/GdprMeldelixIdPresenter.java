/*
 * Shows the current user's id in a text row. The constructor sets the display string with an empty
 * argument so the row has text before any load. Each onAttachedToAdapter call starts the use case:
 * success replaces the text and refreshes the cell, and failure is passed to the exception logger.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.domain.GetCurrentUserMeldelixIdUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprMeldelixIdPresenter extends TextDescriptionPresenter {
    private GetCurrentUserMeldelixIdUseCase meldelixIdUseCase;
    private ExceptionLogger exceptionLogger;
    private UIStringFactory uiStringFactory;

    @Inject
    public GdprMeldelixIdPresenter(GetCurrentUserMeldelixIdUseCase meldelixIdUseCase,
            ExceptionLogger exceptionLogger,
            UIStringFactory uiStringFactory) {
        this.meldelixIdUseCase = meldelixIdUseCase;
        this.exceptionLogger = exceptionLogger;
        this.uiStringFactory = uiStringFactory;
        setText(this.uiStringFactory.create(R.string.gdpr_meldelix_id_display, ""));
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        // Passes null as the use case input. Since this runs on every attach, a row attached again
        // triggers a fresh lookup.
        this.meldelixIdUseCase.execute(null, l -> showMeldelixId(l), e -> logError(e));
    }

    private void showMeldelixId(Long meldelixId) {
        // The Long is formatted with String.valueOf, so a null id would be shown as the text
        // "null".
        setText(uiStringFactory.create(R.string.gdpr_meldelix_id_display, String.valueOf(meldelixId)));
        // setText only changes the presenter's text; updateCellSafe then asks the bound cell to
        // pick up the new value.
        updateCellSafe();
    }

    private void logError(Throwable t) {
        exceptionLogger.caughtException(t);
    }
}
