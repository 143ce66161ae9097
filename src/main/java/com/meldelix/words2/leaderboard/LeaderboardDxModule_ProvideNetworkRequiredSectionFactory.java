/*
 * Builds the network-required Section on each get call by pulling the solo play presenter,
 * network-required presenter, spacer factory and span size from their providers and passing them
 * to LeaderboardDxModule.provideNetworkRequiredSection. Nothing is cached here, and that module
 * method constructs a new NetworkConnectionRequiredSection, so every get returns a fresh section.
 */
package com.meldelix.words2.leaderboard;

import com.meldelix.words2.common.recyclerview.W2SpacerPresenterFactory;
import com.meldelix.words2.common.recyclerview.NetworkRequiredPresenter;
import com.meldelix.words2.soloplay.ui.SoloPlayPresenter;
import com.meldelix.words2.base.recyclerview.Section;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LeaderboardDxModule_ProvideNetworkRequiredSectionFactory implements Factory<Section> {
    private final LeaderboardDxModule module;
    private final Provider<SoloPlayPresenter> soloPlayPresenterProvider;
    private final Provider<NetworkRequiredPresenter> networkRequiredPresenterProvider;
    private final Provider<W2SpacerPresenterFactory> spacerFactoryProvider;
    private final Provider<Integer> spanSizeProvider;

    public LeaderboardDxModule_ProvideNetworkRequiredSectionFactory(LeaderboardDxModule leaderboardDxModule, Provider<SoloPlayPresenter> provider, Provider<NetworkRequiredPresenter> provider2, Provider<W2SpacerPresenterFactory> provider3, Provider<Integer> provider4) {
        // These asserts only run when the JVM has assertions enabled; otherwise a null argument is
        // stored as is and only fails once get dereferences it.
        assert leaderboardDxModule != null;
        this.module = leaderboardDxModule;
        assert provider != null;
        this.soloPlayPresenterProvider = provider;
        assert provider2 != null;
        this.networkRequiredPresenterProvider = provider2;
        assert provider3 != null;
        this.spacerFactoryProvider = provider3;
        assert provider4 != null;
        this.spanSizeProvider = provider4;
    }

    @Override
    public final Section get() {
        // The span size arrives as a boxed Integer and is unboxed before the call; the module's
        // result is checked so that a null section raises an exception with this message instead
        // of being handed on.
        return Preconditions.checkNotNull(this.module.provideNetworkRequiredSection(this.soloPlayPresenterProvider.get(), this.networkRequiredPresenterProvider.get(), this.spacerFactoryProvider.get(), this.spanSizeProvider.get().intValue()), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static helper equivalent to calling the constructor, returning the instance typed as the
     * Factory interface.
     */
    public static Factory<Section> create(LeaderboardDxModule leaderboardDxModule, Provider<SoloPlayPresenter> provider, Provider<NetworkRequiredPresenter> provider2, Provider<W2SpacerPresenterFactory> provider3, Provider<Integer> provider4) {
        return new LeaderboardDxModule_ProvideNetworkRequiredSectionFactory(leaderboardDxModule, provider, provider2, provider3, provider4);
    }
}
