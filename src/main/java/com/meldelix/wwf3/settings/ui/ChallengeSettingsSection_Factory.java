/*
 * Lets Dagger build `ChallengeSettingsSection` from three providers stored at construction. Each
 * `get()` pulls one object from each provider and builds a new section. That includes a solo
 * series manager, which the section reads once to decide whether the auto-start row appears.
 * `create()` is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.weeklychallenge.ui.WeeklyChallengeSettingsPresenter;
import com.meldelix.wwf3.soloseries.domain.W3SoloSeriesManager;
import com.meldelix.wwf3.weeklychallenge.ui.SoloChallengeAutoStartPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChallengeSettingsSection_Factory implements Factory<ChallengeSettingsSection>
{
    private final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider;
    private final Provider<SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider;
    /**
     * Its object is only queried by the section's constructor for `isInitialized()`.
     */
    private final Provider<W3SoloSeriesManager> soloSeriesManagerProvider;
    
    public ChallengeSettingsSection_Factory(final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider, final Provider<SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider, final Provider<W3SoloSeriesManager> soloSeriesManagerProvider) {
        super();
        this.weeklyChallengeSettingsPresenterProvider = weeklyChallengeSettingsPresenterProvider;
        this.soloChallengeAutoStartPresenterProvider = soloChallengeAutoStartPresenterProvider;
        this.soloSeriesManagerProvider = soloSeriesManagerProvider;
    }
    
    /**
     * Returns a new factory wrapping the given providers on each call.
     */
    public static Factory<ChallengeSettingsSection> create(final Provider<WeeklyChallengeSettingsPresenter> weeklyChallengeSettingsPresenterProvider, final Provider<SoloChallengeAutoStartPresenter> soloChallengeAutoStartPresenterProvider, final Provider<W3SoloSeriesManager> soloSeriesManagerProvider) {
        return new ChallengeSettingsSection_Factory(weeklyChallengeSettingsPresenterProvider, soloChallengeAutoStartPresenterProvider, soloSeriesManagerProvider);
    }
    
    @Override
    public ChallengeSettingsSection get() {
        // A new section per call, so the auto-start row reflects the manager's state at the moment
        // of this call.
        return new ChallengeSettingsSection(this.weeklyChallengeSettingsPresenterProvider.get(), this.soloChallengeAutoStartPresenterProvider.get(), this.soloSeriesManagerProvider.get());
    }
}
