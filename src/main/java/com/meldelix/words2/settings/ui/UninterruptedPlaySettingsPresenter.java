/*
 * Presents the settings row that shows the uninterrupted play title and a button whose label comes
 * from an asynchronous use case result. Construction starts that lookup, and its callback stores
 * the label and then calls updateCellSafe. A button tap opens the referrals dialog and then
 * reports the tap to the taxonomy helper.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

/**
 * Settings cell whose action button opens the send-referrals dialog.
 */
public class UninterruptedPlaySettingsPresenter extends RecyclerViewPresenter<Void> implements UninterruptedPlayViewHolder.Presenter {

    private GetUninterruptedPlayUseCase uninterruptedPlayUseCase;
    private W2ReferralsManager referralsManager;
    private SettingsTaxonomyHelper taxonomyHelper;
    /**
     * Null until the use case callback delivers a value, so a bind that happens before then reads
     * null as the button text.
     */
    private String actionItem;
    private int titleResId;

    @Inject
    public UninterruptedPlaySettingsPresenter(GetUninterruptedPlayUseCase uninterruptedPlayUseCase, SettingsTaxonomyHelper taxonomyHelper,
                                              W2ReferralsManager referralsManager) {
        super(UninterruptedPlayViewHolder.class);
        this.uninterruptedPlayUseCase = uninterruptedPlayUseCase;
        this.titleResId = R.string.game_settings_adfree_text;
        this.mShowOverlayWhenOffline = false;
        this.referralsManager = referralsManager;
        this.taxonomyHelper = taxonomyHelper;

        // Runs last so every field is already set even if the callback arrives immediately; each
        // presenter built starts its own lookup.
        this.uninterruptedPlayUseCase.execute(null, productPrice -> setActionItem(productPrice));
    }

    private void setActionItem(String actionItem) {
        this.actionItem = actionItem;
        updateCellSafe();
    }

    @Override
    public void onActionButtonClicked() {
        referralsManager.triggerSendReferralsDialog("settings");
        taxonomyHelper.uninterruptedPlayClicked();
    }

    @Override
    public int getTitle() {
        return titleResId;
    }

    @Override
    public String getActionItem() {
        return actionItem;
    }

    @Override
    public int getBackgroundResource() {
        return R.drawable.cell_bg_white_top_states;
    }
}
