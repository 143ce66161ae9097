/*
 * Presenter for the first-time custom-tiles dialog on the games list. Between onShow and onClose
 * it holds the popup receiver's showing flag at true. On show it also records a taxonomy event,
 * and on close it reports the dismissal to the popup manager before clearing the flag.
 */
package com.meldelix.wwf3.customtile.ui.gameslist.ftue;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.CustomTileGamesListFTUEPopupReceiver;
import com.meldelix.wwf3.customtile.domain.GetCustomTileAssetUseCase;

import javax.inject.Inject;

public class CustomTileGamesListFTUEDialogPresenter extends BaseDialogPresenter<CustomTileGamesListFTUEDialogView, Void> {
  /**
   * Its showing flag is set true in onShow and false in onClose.
   */
  private CustomTileGamesListFTUEPopupReceiver mPopupReceiver;
  private PopupManager mPopupManager;
  private CustomTileTaxonomyHelper mTaxonomyHelper;
  private GetCustomTileAssetUseCase mAssetUseCase;

  @Inject
  public CustomTileGamesListFTUEDialogPresenter(
      CustomTileGamesListFTUEDialogView fragment,
      DialogMvpManager dialogMVPManager,
      CustomTileGamesListFTUEPopupReceiver popupReceiver,
      EventBus eventBus,
      MemoryLeakMonitor memoryLeakMonitor,
      PopupManager popupManager,
      CustomTileTaxonomyHelper taxonomyHelper,
      GetCustomTileAssetUseCase assetUseCase) {
    super(fragment, dialogMVPManager, eventBus, memoryLeakMonitor, null);
    mPopupReceiver = popupReceiver;
    mPopupManager = popupManager;
    mTaxonomyHelper = taxonomyHelper;
    mAssetUseCase = assetUseCase;
  }

  @Override
  public void onShow() {
    // The base show handling runs first, before the flag is raised and the event is tracked.
    super.onShow();
    mPopupReceiver.setIsShowingPopup(true);
    mTaxonomyHelper.trackInitialTilesFTUE();
  }

  @Override
  public void onClose() {
    // The dismissal is reported under the fixed key "CustomTilesFTUE", and only after that is the
    // showing flag cleared.
    super.onClose();
    mPopupManager.popupDismissed("CustomTilesFTUE");
    mPopupReceiver.setIsShowingPopup(false);
  }
}
