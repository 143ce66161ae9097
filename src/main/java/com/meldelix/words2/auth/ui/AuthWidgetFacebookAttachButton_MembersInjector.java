/*
 * Dagger members injector that fills the button's facebookManager field after the button already
 * exists. injectMembers draws a manager from the provider on each call and hands it to the static
 * setter, which other generated code can also call directly.
 */
package com.meldelix.words2.auth.ui;

import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthWidgetFacebookAttachButton_MembersInjector implements MembersInjector<AuthWidgetFacebookAttachButton> {
    private final Provider<FacebookManager> facebookManagerProvider;

    public AuthWidgetFacebookAttachButton_MembersInjector(Provider<FacebookManager> provider) {
        this.facebookManagerProvider = provider;
    }

    public static MembersInjector<AuthWidgetFacebookAttachButton> create(Provider<FacebookManager> provider) {
        return new AuthWidgetFacebookAttachButton_MembersInjector(provider);
    }

    @Override
    public final void injectMembers(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton) {
        injectMFacebookManager(authWidgetFacebookAttachButton, this.facebookManagerProvider.get());
    }

    public static void injectMFacebookManager(AuthWidgetFacebookAttachButton authWidgetFacebookAttachButton, FacebookManager facebookManager) {
        // Writes the field directly, so the field has to stay visible to this class in the same
        // package; making it private would stop this from compiling.
        authWidgetFacebookAttachButton.facebookManager = facebookManager;
    }
}
