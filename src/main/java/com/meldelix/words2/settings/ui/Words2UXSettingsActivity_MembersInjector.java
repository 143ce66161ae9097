/*
 * Dagger members injector for the settings activity. It holds a FacebookManager provider, and
 * injectMembers takes one manager from it and assigns it to the activity's package-visible field.
 * The static injectMFacebookManager does only that assignment, for callers that already hold a
 * manager.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class Words2UXSettingsActivity_MembersInjector implements MembersInjector<Words2UXSettingsActivity> {
    private final Provider<FacebookManager> facebookManagerProvider;

    public Words2UXSettingsActivity_MembersInjector(Provider<FacebookManager> provider) {
        this.facebookManagerProvider = provider;
    }

    public static MembersInjector<Words2UXSettingsActivity> create(Provider<FacebookManager> provider) {
        return new Words2UXSettingsActivity_MembersInjector(provider);
    }

    @Override
    public void injectMembers(Words2UXSettingsActivity words2UXSettingsActivity) {
        // Calls get() on each injection; whether this returns a shared manager depends on the
        // provider's binding.
        injectMFacebookManager(words2UXSettingsActivity, this.facebookManagerProvider.get());
    }

    public static void injectMFacebookManager(Words2UXSettingsActivity words2UXSettingsActivity, FacebookManager facebookManager) {
        words2UXSettingsActivity.facebookManager = facebookManager;
    }
}
