/*
 * Dagger factory for SmsInviteEntryPresenter. get builds a new presenter on each call from one
 * navigator and one SmsInviteManager taken from the providers, so every call runs the presenter's
 * constructor and resolves its strings again. create wraps a pair of providers into a factory.
 */
package com.meldelix.words2.smsinvite.ui;

import com.meldelix.words2.smsinvite.domain.SmsInviteManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmsInviteEntryPresenter_Factory implements Factory<SmsInviteEntryPresenter> {
    private final Provider<SmsInviteNavigator> navigatorProvider;
    private final Provider<SmsInviteManager> smsInviteManagerProvider;

    public SmsInviteEntryPresenter_Factory(Provider<SmsInviteNavigator> navigatorProvider,
                                           Provider<SmsInviteManager> smsInviteManagerProvider) {
        this.navigatorProvider = navigatorProvider;
        this.smsInviteManagerProvider = smsInviteManagerProvider;
    }

    @Override
    public SmsInviteEntryPresenter get() {
        return new SmsInviteEntryPresenter(navigatorProvider.get(), smsInviteManagerProvider.get());
    }

    public static Factory<SmsInviteEntryPresenter> create(Provider<SmsInviteNavigator> navigatorProvider, Provider<SmsInviteManager> smsInviteManagerProvider) {
        return new SmsInviteEntryPresenter_Factory(navigatorProvider, smsInviteManagerProvider);
    }
}
