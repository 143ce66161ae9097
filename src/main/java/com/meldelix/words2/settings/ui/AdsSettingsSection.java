/*
 * Builds the ads block of the settings list: a header, an optional uninterrupted-play row, and the
 * remove-ads row. Whether the optional row appears is decided once, in the constructor, from the
 * referral config and the referrals manager's state. If that state changes later, this instance
 * keeps its list unchanged. getPresenters returns that same list.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.base.recyclerview.Section;
import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.words2.common.recyclerview.TextHeaderPresenter;
import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AdsSettingsSection implements Section {

    /**
     * Holds either two rows (header, remove ads) or three (header, uninterrupted play, remove
     * ads).
     */
    private List<RecyclerViewPresenter> presenters;
    private UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter;
    private RemoveAdsSettingsPresenter removeAdsSettingsPresenter;
    private W2ReferralsManager referralsManager;
    private ReferralsEOSConfig referralsEOSConfig;

    @Inject
    public AdsSettingsSection(UninterruptedPlaySettingsPresenter uninterruptedPlaySettingsPresenter,
            RemoveAdsSettingsPresenter removeAdsSettingsPresenter,
            W2ReferralsManager referralsManager,
            ReferralsEOSConfig referralsEOSConfig) {
        TextHeaderPresenter adsHeaderPresenter = new TextHeaderPresenter(R.string.game_settings_ads_header);
        this.uninterruptedPlaySettingsPresenter = uninterruptedPlaySettingsPresenter;
        this.removeAdsSettingsPresenter = removeAdsSettingsPresenter;
        this.referralsManager = referralsManager;
        this.referralsEOSConfig = referralsEOSConfig;

        this.presenters = new ArrayList<>();
        this.presenters.add(adsHeaderPresenter);
        // We will display Play free ads feature toggle if referral feature is enabled and the user is currently not in the free ads
        // recipient flow and has seen the first sender dialog
        if (this.referralsEOSConfig.isSenderOptimizationEnabled() && !this.referralsManager.isInRecipientFlow()
                && this.referralsManager.hasSeenFirstSenderDialog()) {
            // Added between the header and the remove-ads row. For example, with sender
            // optimization enabled, not in the recipient flow, and the first sender dialog seen,
            // the list has three rows; if any one of those checks fails, it has two.
            this.presenters.add(this.uninterruptedPlaySettingsPresenter);
        }
        // Added in every case, and always as the last row.
        this.presenters.add(this.removeAdsSettingsPresenter);
    }

    @Override
    public List<RecyclerViewPresenter> getPresenters() {
        // The same list built in the constructor, not a copy.
        return presenters;
    }
}
