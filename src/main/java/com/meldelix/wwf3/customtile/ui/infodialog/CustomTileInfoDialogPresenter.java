/*
 * Sets the info dialog's title and description once it is shown, choosing string resources from
 * the rarity held in the injected data. The data is optional: when it is null, the base dialog is
 * shown and the view's text is not changed. The view, manager, bus and monitor go straight to the
 * base presenter; this class keeps only the data.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;
import com.meldelix.wwf2.free.CustomTileInfoData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CustomTileInfoDialogPresenter extends BaseDialogPresenter<CustomTileInfoDialogView, Void> {
  private final CustomTileInfoData data;

  @Inject
  CustomTileInfoDialogPresenter(CustomTileInfoDialogView view, DialogMvpManager dialogMvpManager, EventBus eventBus, MemoryLeakMonitor memoryLeakMonitor, @Nullable CustomTileInfoData data) {
    super(view, dialogMvpManager, eventBus, memoryLeakMonitor, null);

    this.data = data;
  }

  @Override
  public void show() {
    super.show();


    // Null data means neither setter is called, so the title and description views keep whatever
    // text they already had.
    if(data != null) {
      // Common strings are the default and only RARE replaces both ids, so any other rarity value
      // gets the common pair; for example, data whose rarity is RARE ends with the rare title and
      // rare description ids.
      int titleId = R.string.custom_tiles_info_dialog_common_title;
      int detailsId = R.string.custom_tiles_info_common_dialog_description;
      if(data.rarity() == TilesetRollGroup.RARE) {
        titleId = R.string.custom_tiles_info_dialog_rare_title;
        detailsId = R.string.custom_tiles_info_rare_dialog_description;
      }

      // Both setters take resource ids, so the view resolves the actual text from resources.
      view.setCustomTilesTitle(titleId);
      view.setCustomTilesDescription(detailsId);
    }

  }
}
