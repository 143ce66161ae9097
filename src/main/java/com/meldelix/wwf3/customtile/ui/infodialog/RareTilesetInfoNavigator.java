/*
 * Opens the custom tile info dialog for the rare tileset group, building its data from
 * TilesetRollGroup.RARE and handing it to the dialog's create method, which then shows it.
 */
package com.meldelix.wwf3.customtile.ui.infodialog;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.wwf2.free.CustomTileInfoData;
import com.meldelix.wwf3.customtile.domain.TilesetRollGroup;

import javax.inject.Inject;

public class RareTilesetInfoNavigator extends BaseNavigator<Void> {

  @Inject
  public RareTilesetInfoNavigator(Words2UXBaseActivity activity) {
    super(activity);
  }

  @Override
  public void execute(Void input) {
    Words2UXBaseActivity activity = getActivity();
    // When getActivity returns null, no dialog is created or shown and execute simply returns; the
    // input argument is never read.
    if (activity != null) {
      CustomTileInfoDialogView.create(activity, CustomTileInfoData.create(TilesetRollGroup.RARE)).show();
    }
  }
}
