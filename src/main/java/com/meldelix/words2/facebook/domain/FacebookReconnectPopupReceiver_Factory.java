/*
 * Dagger factory that constructs a FacebookReconnectPopupReceiver from seven providers, calling
 * each provider's get() anew on every get(). Because the receiver's constructor registers itself,
 * each call to get() also calls registerPopupQuery again with a fresh receiver under the same
 * popup name.
 */
package com.meldelix.words2.facebook.domain;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.dialogs.twobutton.TwoButtonDialogNavigatorFactory;
import com.meldelix.words2.facebook.FacebookTaxonomyHelper;
import com.meldelix.words2.popups.domain.PopupManager;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FacebookReconnectPopupReceiver_Factory
        implements Factory<FacebookReconnectPopupReceiver> {
    /**
     * One provider per constructor parameter, stored in the constructor's parameter order.
     */
    private final Provider<Words2Application> applicationProvider;

    private final Provider<TwoButtonDialogNavigatorFactory> dialogNavigatorFactoryProvider;

    /**
     * Used only during construction: the receiver registers itself with the manager and keeps no
     * reference to it.
     */
    private final Provider<PopupManager> popupManagerProvider;

    private final Provider<FacebookReconnectEOSConfig> eosConfigProvider;

    private final Provider<DefaultFacebookManager> facebookManagerProvider;

    private final Provider<Words2UserCenter> userCenterProvider;

    private final Provider<FacebookTaxonomyHelper> taxonomyHelperProvider;

    public FacebookReconnectPopupReceiver_Factory(
            Provider<Words2Application> applicationProvider,
            Provider<TwoButtonDialogNavigatorFactory> dialogNavigatorFactoryProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<FacebookReconnectEOSConfig> eosConfigProvider,
            Provider<DefaultFacebookManager> facebookManagerProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
        // The providers are only stored; nothing is resolved until get().
        this.applicationProvider = applicationProvider;
        this.dialogNavigatorFactoryProvider = dialogNavigatorFactoryProvider;
        this.popupManagerProvider = popupManagerProvider;
        this.eosConfigProvider = eosConfigProvider;
        this.facebookManagerProvider = facebookManagerProvider;
        this.userCenterProvider = userCenterProvider;
        this.taxonomyHelperProvider = taxonomyHelperProvider;
    }

    @Override
    public FacebookReconnectPopupReceiver get() {
        // Arguments follow the receiver constructor's order. Every parameter has a distinct type,
        // so a wrong order fails to compile rather than wiring the wrong object.
        return new FacebookReconnectPopupReceiver(
                applicationProvider.get(),
                dialogNavigatorFactoryProvider.get(),
                popupManagerProvider.get(),
                eosConfigProvider.get(),
                facebookManagerProvider.get(),
                userCenterProvider.get(),
                taxonomyHelperProvider.get());
    }

    /**
     * Static shorthand for the constructor, taking the same seven providers in the same order; it
     * neither calls any provider nor builds a receiver.
     */
    public static Factory<FacebookReconnectPopupReceiver> create(
            Provider<Words2Application> applicationProvider,
            Provider<TwoButtonDialogNavigatorFactory> dialogNavigatorFactoryProvider,
            Provider<PopupManager> popupManagerProvider,
            Provider<FacebookReconnectEOSConfig> eosConfigProvider,
            Provider<DefaultFacebookManager> facebookManagerProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<FacebookTaxonomyHelper> taxonomyHelperProvider) {
        return new FacebookReconnectPopupReceiver_Factory(
                applicationProvider,
                dialogNavigatorFactoryProvider,
                popupManagerProvider,
                eosConfigProvider,
                facebookManagerProvider,
                userCenterProvider,
                taxonomyHelperProvider);
    }
}
