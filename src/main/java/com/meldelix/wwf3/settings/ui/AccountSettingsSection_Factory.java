/*
 * Lets Dagger build `AccountSettingsSection`. The three providers are kept from construction, and
 * each `get()` pulls one object from each and passes them to the section's constructor. `create()`
 * is a static shortcut for the constructor.
 */
package com.meldelix.wwf3.settings.ui;

import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.logout.ui.LogoutButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsSection_Factory implements Factory<AccountSettingsSection>
{
    /**
     * Asked once for each `get()` call; whether the same presenter comes back each time depends on
     * how the provider is scoped.
     */
    private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;
    private final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider;
    private final Provider<W3BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider;
    
    public AccountSettingsSection_Factory(final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider, final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider, final Provider<W3BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
        super();
        this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
        this.logoutButtonPresenterProvider = logoutButtonPresenterProvider;
        this.buildInfoSettingsPresenterProvider = buildInfoSettingsPresenterProvider;
    }
    
    /**
     * Builds a new factory around the given providers on each call.
     */
    public static Factory<AccountSettingsSection> create(final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider, final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider, final Provider<W3BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
        return new AccountSettingsSection_Factory(facebookAuthPresenterProvider, logoutButtonPresenterProvider, buildInfoSettingsPresenterProvider);
    }
    
    @Override
    public AccountSettingsSection get() {
        // Each call builds a new section, so its presenter list is rebuilt from whatever the
        // providers return at that moment.
        return new AccountSettingsSection(this.facebookAuthPresenterProvider.get(), this.logoutButtonPresenterProvider.get(), this.buildInfoSettingsPresenterProvider.get());
    }
}
