/*
 * Lets Dagger build `AdsSettingsSection` from four providers stored at construction. Each `get()`
 * pulls one object from each provider in the constructor's parameter order and builds a new
 * section. Because the section decides its rows in its constructor, each `get()` checks the
 * referral state again at that moment. `create()` is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.referrals.domain.ReferralsEOSConfig;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.settings.ui.RemoveAdsSettingsPresenter;
import com.meldelix.words2.settings.ui.UninterruptedPlaySettingsPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdsSettingsSection_Factory implements Factory<AdsSettingsSection>
{
    private final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider;
    private final Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider;
    /**
     * Its object is read only inside the section's constructor, to decide whether the
     * uninterrupted play row appears.
     */
    private final Provider<W2ReferralsManager> referralsManagerProvider;
    /**
     * Supplies the config whose sender optimization flag gates the uninterrupted play row.
     */
    private final Provider<ReferralsEOSConfig> referralsEOSConfigProvider;
    
    public AdsSettingsSection_Factory(final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider, final Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider, final Provider<W2ReferralsManager> referralsManagerProvider, final Provider<ReferralsEOSConfig> referralsEOSConfigProvider) {
        super();
        this.uninterruptedPlaySettingsPresenterProvider = uninterruptedPlaySettingsPresenterProvider;
        this.removeAdsSettingsPresenterProvider = removeAdsSettingsPresenterProvider;
        this.referralsManagerProvider = referralsManagerProvider;
        this.referralsEOSConfigProvider = referralsEOSConfigProvider;
    }
    
    /**
     * Takes the providers in the same order as the constructor and returns a new factory on each
     * call.
     */
    public static Factory<AdsSettingsSection> create(final Provider<UninterruptedPlaySettingsPresenter> uninterruptedPlaySettingsPresenterProvider, final Provider<RemoveAdsSettingsPresenter> removeAdsSettingsPresenterProvider, final Provider<W2ReferralsManager> referralsManagerProvider, final Provider<ReferralsEOSConfig> referralsEOSConfigProvider) {
        return new AdsSettingsSection_Factory(uninterruptedPlaySettingsPresenterProvider, removeAdsSettingsPresenterProvider, referralsManagerProvider, referralsEOSConfigProvider);
    }
    
    @Override
    public AdsSettingsSection get() {
        // A new section per call means that one built after the referral state changes can have a
        // different row count than one built before.
        return new AdsSettingsSection(this.uninterruptedPlaySettingsPresenterProvider.get(), this.removeAdsSettingsPresenterProvider.get(), this.referralsManagerProvider.get(), this.referralsEOSConfigProvider.get());
    }
}
