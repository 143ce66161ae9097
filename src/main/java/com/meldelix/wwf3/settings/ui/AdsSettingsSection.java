/*
 * Builds the ads part of the settings list. A text header always comes first and the remove-ads
 * presenter always comes last. The uninterrupted play presenter goes between them only when the
 * referrals config enables sender optimization, the referrals manager is not in the recipient
 * flow, and the first sender dialog has been seen. These checks run once, in the constructor, so
 * the list reflects the state at the moment the section was built.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter;
import com.meldelix.words2.settings.ui.UninterruptedPlaySettingsPresenter;
import com.meldelix.wwf3.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdsSettingsSection implements Section
{
    private UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter;
    private W2ReferralsManager referralsManager;
    /**
     * Holds two or three entries, depending on the referral checks made at construction.
     */
    private List<RecyclerViewPresenter> presenters;
    private RemoveAdsSettingsPresenter removeAdsSettingsPresenter;
    private ReferralsEOSConfig referralsEOSConfig;
    
    @Inject
    public AdsSettingsSection(final UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter, final RemoveAdsSettingsPresenter removeAdsSettingsPresenter, final W2ReferralsManager referralsManager, final ReferralsEOSConfig referralsEOSConfig) {
        super();
        this.referralsManager = referralsManager;
        this.referralsEOSConfig = referralsEOSConfig;
        final TextHeaderPresenter textHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_ads_header);
        // Same header margin as the other settings sections: negative `HEADER_MARGIN` on the first
        // side and zero elsewhere.
        textHeaderPresenter.setMargins(-Words2UXMetrics.HEADER_MARGIN, 0, 0, 0);
        this.uninterruptedPlaySettingsPresenter = uninterruptedPlaySettingsPresenter;
        this.removeAdsSettingsPresenter = removeAdsSettingsPresenter;
        (this.presenters = new ArrayList<RecyclerViewPresenter>()).add(textHeaderPresenter);
        // The config is checked first, so the referrals manager is consulted only when sender
        // optimization is enabled.
        if (this.referralsEOSConfig.isSenderOptimizationEnabled()) {
            // All three conditions must hold. With optimization enabled, not in the recipient
            // flow, and the first sender dialog seen, the list is header, uninterrupted play,
            // remove ads. If any condition fails, it is only header and remove ads.
            if (!this.referralsManager.isInRecipientFlow() && this.referralsManager.hasSeenFirstSenderDialog()) {
                this.presenters.add(this.uninterruptedPlaySettingsPresenter);
            }
        }
        // Added after the conditional row, so it stays last in both cases.
        this.presenters.add(this.removeAdsSettingsPresenter);
    }
    
    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        return this.presenters;
    }
}
