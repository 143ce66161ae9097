/*
 * List row presenter that shows the GDPR pin as text. The constructor fills the row with the pin
 * format and an empty pin. Each attach to the adapter starts GetGdprPinUseCase. A loaded pin
 * replaces the text and refreshes the cell. An error is only logged, and the empty-pin text
 * remains.
 */
package com.meldelix.words2.gdpr.ui;

import com.meldelix.words2.base.uistring.UIStringFactory;
import com.meldelix.words2.common.recyclerview.TextDescriptionPresenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.gdpr.domain.GetGdprPinUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class GdprPinPresenter extends TextDescriptionPresenter {
    private GetGdprPinUseCase getGdprPinUseCase;
    private ExceptionLogger exceptionLogger;
    private UIStringFactory uiStringFactory;

    @Inject
    public GdprPinPresenter(GetGdprPinUseCase getGdprPinUseCase, ExceptionLogger exceptionLogger, UIStringFactory uiStringFactory) {
        super();
        this.getGdprPinUseCase = getGdprPinUseCase;
        this.exceptionLogger = exceptionLogger;
        this.uiStringFactory = uiStringFactory;

        // Placeholder text so the row has content before the pin arrives.
        setText(this.uiStringFactory.create(R.string.gdpr_pin_display, ""));
    }

    @Override
    public void onAttachedToAdapter() {
        super.onAttachedToAdapter();
        // Runs on every attach, so reattaching the row requests the pin again.
        getGdprPinUseCase.execute(null, this::onPinLoaded, this::onPinError);
    }

    private void onPinLoaded(String pin) {
        setText(this.uiStringFactory.create(R.string.gdpr_pin_display, pin));
        // The cell is refreshed after the text changes so that the displayed row picks up the pin.
        updateCellSafe();
    }

    private void onPinError(Throwable error) {
        this.exceptionLogger.caughtException(error);
    }
}
