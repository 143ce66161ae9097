/*
 * Lets callers get a weekly challenge dialog presenter as a DialogMvpPresenter without depending
 * on the concrete presenter type.
 */
package com.meldelix.words2.weeklychallenge.ui;

import com.meldelix.words2.base.olddialogmvp.DialogMvpPresenter;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeConstants;

/**
 * Builds the weekly challenge dialog presenter of one app version for the given dialog kind.
 */
public interface IWeeklyChallengeDialogPresenterFactory {
    DialogMvpPresenter createTypedInstance(WeeklyChallengeConstants.DIALOG_TAXONOMY taxonomy, boolean isCompletion, boolean showSeeBadges);
}
