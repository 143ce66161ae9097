/*
 * Backs the uninterrupted-play row in settings. The constructor starts a use case whose subscriber
 * fills actionItem and refreshes the cell, so getActionItem returns null until the first emission.
 * A tap triggers the referral send dialog with the "settings" argument and then records the click
 * with the taxonomy helper.
 */
package com.meldelix.words2.ui.settings.presenter.Ads;

import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.SettingsTaxonomyHelper;
import com.meldelix.words2.settings.domain.GetUninterruptedPlayUseCase;
import com.meldelix.words2.ui.settings.viewholders.UninterruptedPlayViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class UninterruptedPlaySettingsPresenter extends RecyclerViewPresenter<Void> implements UninterruptedPlayViewHolder.Presenter
{
    private GetUninterruptedPlayUseCase useCase;
    private W2ReferralsManager referralsManager;
    private SettingsTaxonomyHelper taxonomyHelper;

    /**
     * Package-private so the subscriber class in this package can write it.
     */
    String actionItem;

    private int titleResId;

    @Inject
    public UninterruptedPlaySettingsPresenter(GetUninterruptedPlayUseCase getUninterruptedPlayUseCase, SettingsTaxonomyHelper taxonomyHelper,
                                              W2ReferralsManager referralsManager)
    {
        super(UninterruptedPlayViewHolder.class);

        this.useCase = getUninterruptedPlayUseCase;
        this.titleResId = R.string.game_settings_adfree_text;
        this.selectable = false;
        this.referralsManager = referralsManager;
        this.taxonomyHelper = taxonomyHelper;

        // Started last, after all fields are set, because the subscriber refreshes this
        // presenter's cell.
        this.useCase.execute(null, new UninterruptedPlaySettingsPresenter$1(this));
    }

    @Override
    public void onActionButtonClicked()
    {
        referralsManager.triggerSendReferralsDialog("settings");
        taxonomyHelper.uninterruptedPlayClicked();
    }

    @Override
    public int getTitle()
    {
        return titleResId;
    }

    @Override
    public String getActionItem()
    {
        return actionItem;
    }

    @Override
    public int getBackgroundResource()
    {
        // Always the middle-cell background, unlike the remove-ads row, which switches on referral
        // state.
        return R.drawable.cell_bg_white_middle_states;
    }
}
