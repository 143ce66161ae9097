/*
 * Carries out custom-tileset requests from the React Native inventory bridge: acknowledging all
 * completed tilesets and equipping a tileset by name. Equipping reports back through a result
 * callback and an error callback. A false result and an error both show the same error dialog, but
 * only the result path sends a profileUpdated event to React Native.
 */
package com.meldelix.wwf3.reactnative.bridge;

import com.meldelix.words.R;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigatorFactory;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.wwf3.customtile.CustomTileTaxonomyHelper;
import com.meldelix.wwf3.customtile.domain.AcknowledgeAllCompletedTilesetsUseCase;
import com.meldelix.wwf3.customtile.domain.CustomTileManager;
import com.meldelix.wwf3.customtile.domain.EquipTilesetUseCase;

import javax.inject.Inject;

public class W3RNInventoryBridgeDelegate implements RNInventoryBridge.IDelegate {
    @Inject
    public W3RNInventoryBridgeDelegate(Words2Application application,
                   RNHelper rnHelper,
                   AcknowledgeAllCompletedTilesetsUseCase acknowledgeAllCompletedTilesetsUseCase,
                   CustomTileManager customTileManager,
                   CustomTileTaxonomyHelper customTileTaxonomyHelper,
                   EquipTilesetUseCase equipTilesetUseCase,
                   ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory) {

        this.application = application;
        this.rnHelper = rnHelper;
        this.acknowledgeTilesetsUseCase = acknowledgeAllCompletedTilesetsUseCase;
        this.customTileManager = customTileManager;
        this.customTileTaxonomyHelper = customTileTaxonomyHelper;
        this.equipTilesetUseCase = equipTilesetUseCase;
        this.confirmationDialogNavigatorFactory = confirmationDialogNavigatorFactory;
    }

    Words2Application application;
    RNHelper rnHelper;
    AcknowledgeAllCompletedTilesetsUseCase acknowledgeTilesetsUseCase;
    CustomTileManager customTileManager;
    CustomTileTaxonomyHelper customTileTaxonomyHelper;
    EquipTilesetUseCase equipTilesetUseCase;
    ConfirmationDialogNavigatorFactory confirmationDialogNavigatorFactory;

    @Override
    public void acknowledgeTilesets() {
        // The use case runs with a null argument and no callbacks, so nothing here learns whether
        // acknowledging succeeded.
        acknowledgeTilesetsUseCase.execute(null);
    }

    @Override
    public void equipTileSet(String tilesetName) {
        // The tileset name is passed through unchecked. EquipTilesetUseCase decides which callback
        // fires.
        equipTilesetUseCase.execute(tilesetName,
                result-> handleEquipResult(result),
                error-> handleEquipError(error)
        );
    }

    /**
     * A null result throws NullPointerException at the unboxing. A false result shows the dialog
     * and then still falls through to the event below.
     */
    private void handleEquipResult(Boolean result) {
        if (!result) {
            showEquipErrorDialog();
        }
        // Sent for both true and false results, so React Native receives profileUpdated even when
        // equipping was reported as failed.
        rnHelper.sendEvent("profileUpdated",0);
    }

    /**
     * The throwable is not logged or passed on, and no profileUpdated event follows, unlike the
     * result path.
     */
    private void handleEquipError(Throwable error) {
        showEquipErrorDialog();
    }

    private void showEquipErrorDialog() {
        Words2UXBaseActivity activity = application.getCurrentActivity();
        // With no current activity, or one that is finishing, the dialog is skipped and the user
        // sees nothing.
        if (activity != null && !activity.isFinishing()) {
            confirmationDialogNavigatorFactory.create(activity)
                    .execute(ConfirmationDialogNavigator.Data.builder()
                            .setTitle(R.string.custom_tile_equip_error_title)
                            .setSubtitle(R.string.custom_tile_equip_subtitle_error)
                            .build());
        }
    }
}
