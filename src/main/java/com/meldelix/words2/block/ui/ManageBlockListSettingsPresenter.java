/*
 * Settings row for the block list. A click records the event through SettingsTaxonomyHelper, opens
 * the block-list page through the navigator and then refreshes the cell. The row's background
 * depends on isBottom, and the row is disabled while offline.
 */
package com.meldelix.words2.block.ui;

import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.ui.SettingsOptionWithLinkPresenter;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class ManageBlockListSettingsPresenter extends SettingsOptionWithLinkPresenter {
    /**
     * Defaults to true, so the row is drawn as the bottom cell unless setIsBottom(false) is
     * called.
     */
    private boolean isBottom = true;

    private BlockListViewNavigator blockListViewNavigator;
    private SettingsTaxonomyHelper settingsTaxonomyHelper;

    @Inject
    public ManageBlockListSettingsPresenter(BlockListViewNavigator blockListViewNavigator, SettingsTaxonomyHelper settingsTaxonomyHelper) {
        super(R.string.game_settings_block_list);
        this.blockListViewNavigator = blockListViewNavigator;
        this.settingsTaxonomyHelper = settingsTaxonomyHelper;
    }

    public void setIsBottom(boolean isBottom) {
        this.isBottom = isBottom;
    }

    @Override
    public void onCellClicked() {
        // The click is recorded before navigation, so it is logged even when the navigator finds
        // no activity and opens nothing.
        this.settingsTaxonomyHelper.manageBlockClicked();
        // The navigator's input type is Void, so null is the only value passed.
        this.blockListViewNavigator.execute(null);
        updateCellSafe();
    }

    @Override
    public int getBackgroundResource() {
        return this.isBottom ? R.drawable.cell_bg_white_bottom_states : R.drawable.cell_bg_white_middle_states;
    }

    @Override
    public boolean isDisabledWhenOffline() {
        return true;
    }
}
