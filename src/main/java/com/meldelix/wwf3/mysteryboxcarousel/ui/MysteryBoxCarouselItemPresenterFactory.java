/*
 * Builds carousel item presenters, wrapping a given MysteryBoxModel or none. It holds providers
 * for the four shared dependencies and resolves all of them inside each create call. Each
 * presenter therefore gets whatever the providers return at creation time. The no-argument create
 * uses the presenter's placeholder box. The one-argument create is the path the use case takes for
 * every repository box.
 */
package com.meldelix.wwf3.mysteryboxcarousel.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.mysterybox.data.MysteryBoxModel;
import com.meldelix.wwf3.mysterybox.MysteryBoxTaxonomyHelper;
import com.meldelix.wwf3.mysterybox.domain.MysteryBoxManager;
import com.meldelix.wwf3.mysterybox.ui.OpenMysteryBoxNavigatorFactory;

import javax.inject.Inject;
import javax.inject.Provider;

public final class MysteryBoxCarouselItemPresenterFactory {
    private final Provider<Words2Application> applicationProvider;
    private final Provider<OpenMysteryBoxNavigatorFactory> navigatorFactoryProvider;
    private final Provider<MysteryBoxManager> mysteryBoxManagerProvider;
    private final Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider;

    @Inject
    public MysteryBoxCarouselItemPresenterFactory(Provider<Words2Application> applicationProvider,
                                                  Provider<OpenMysteryBoxNavigatorFactory> navigatorFactoryProvider,
                                                  Provider<MysteryBoxManager> mysteryBoxManagerProvider,
                                                  Provider<MysteryBoxTaxonomyHelper> taxonomyHelperProvider) {
        this.applicationProvider = applicationProvider;
        this.navigatorFactoryProvider = navigatorFactoryProvider;
        this.mysteryBoxManagerProvider = mysteryBoxManagerProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    /**
     * This leads to a presenter whose serverId is -1 and whose packageId is empty.
     */
    public MysteryBoxCarouselItemPresenter create() {
        return new MysteryBoxCarouselItemPresenter(applicationProvider.get(), navigatorFactoryProvider.get(),
                mysteryBoxManagerProvider.get(), taxonomyHelperProvider.get());
    }

    /**
     * The box is passed through as given, and the presenter's getters read straight from it.
     */
    public MysteryBoxCarouselItemPresenter create(MysteryBoxModel mysteryBox) {
        return new MysteryBoxCarouselItemPresenter(mysteryBox, applicationProvider.get(), navigatorFactoryProvider.get(),
                mysteryBoxManagerProvider.get(), taxonomyHelperProvider.get());
    }
}
