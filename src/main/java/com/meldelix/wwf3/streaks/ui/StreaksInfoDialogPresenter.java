/*
 * Presenter for the streaks info dialog that supplies its description text. The view asks for the
 * text once on create, and the text comes from the streaks config, keyed by the device's game
 * language code.
 */
package com.meldelix.wwf3.streaks.ui;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.streaks.domain.StreaksEOSConfig;

import javax.inject.Inject;

public class StreaksInfoDialogPresenter extends BaseDialogPresenter<StreaksInfoDialogView, Void> {
  private StreaksEOSConfig eosConfig;

  @Inject
  public StreaksInfoDialogPresenter(StreaksInfoDialogView view,
                                    DialogMvpManager dialogMvpManager,
                                    EventBus eventBus,
                                    MemoryLeakMonitor memoryLeakMonitor,
                                    StreaksEOSConfig eosConfig) {
    // The base presenter gets null as its last argument; with the Void type parameter, null is the
    // only value that argument can hold.
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);
    this.eosConfig = eosConfig;
  }

  String getDescriptionText() {
    // Returns whatever override the config holds for the current language code. The view treats a
    // null or empty result as no override.
    return eosConfig.getInfoDialogDescriptionOverrideText(LocalizationManager.getDeviceUIGameLanguageCode());
  }
}
