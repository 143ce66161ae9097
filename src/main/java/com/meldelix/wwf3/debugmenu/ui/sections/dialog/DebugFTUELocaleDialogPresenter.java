/*
 * Shows the language-selection grid in its first-time-user experience from a debug-menu button.
 * The constructor keeps the injected activity only through a weak reference, so this presenter
 * does not keep the activity alive, and each click reads that reference and opens a new grid
 * dialog on it.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.dialog;

import android.app.Activity;

import com.meldelix.words.R;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.localization.domain.LocalizationEvent;
import com.meldelix.words2.localization.ui.LocalizationGridDialog;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuButtonPresenter;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

public class DebugFTUELocaleDialogPresenter extends DebugMenuButtonPresenter {
  /**
   * A weak reference lets the activity be collected once nothing else holds it, after which get()
   * yields null.
   */
  private WeakReference<Activity> activityRef;

  @Inject
  public DebugFTUELocaleDialogPresenter(Words2UXBaseActivity activity) {
    super(R.string.debug_dialog_ftue_locale);
    this.activityRef = new WeakReference<>(activity);
  }

  @Override
  public void onButtonClicked() {
    new LocalizationGridDialog().onLanguageGridShow(this.activityRef.get(),
        LocalizationGridDialog.DialogExperience.FTUE, null, LocalizationEvent.Subtype.None, false);
  }
}
