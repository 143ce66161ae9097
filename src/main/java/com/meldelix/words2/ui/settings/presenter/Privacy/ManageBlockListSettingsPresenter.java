/*
 * Backs the link row that opens the block list rather than a checkbox. A click reports to the
 * taxonomy helper, runs the block list navigator with a null argument and then updates the cell.
 * The row reports itself as disabled while offline.
 */
package com.meldelix.words2.ui.settings.presenter.Privacy;

import com.meldelix.words2.block.ui.BlockListViewNavigator;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.ui.settings.presenter.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ManageBlockListSettingsPresenter extends SettingsOptionWithLinkPresenter {

    private BlockListViewNavigator blockListNavigator;
    private SettingsTaxonomyHelper taxonomyHelper;

    @Inject
    public ManageBlockListSettingsPresenter(BlockListViewNavigator blockListNavigator,
                                            SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_block_list);
        this.blockListNavigator = blockListNavigator;
        this.taxonomyHelper = settingsTaxonomyHelper;
    }

    @Override
    public void onCellClicked() {
        // The helper is told before navigation starts, and the cell update comes after the
        // navigator is run.
        this.taxonomyHelper.manageBlockClicked();
        this.blockListNavigator.execute(null);
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        // Cell background drawable for this row.
        return R.drawable.cell_bg_white_states;
    }

    @Override
    public boolean isDisabledWhenOffLine() {
        // Returns true, so this row is flagged as disabled while offline.
        return true;
    }
}
