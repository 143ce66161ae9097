/*
 * Dagger factory that creates a new AccountSettingsSection on each get call. It keeps the three
 * presenter providers given at construction and resolves each of them only inside get. Whether two
 * sections share presenter instances therefore depends on how those providers are scoped, not on
 * this class. create is a static path to the same constructor.
 */
package com.meldelix.words2.settings.ui;

import com.meldelix.words2.facebook.ui.FacebookAuthPresenter;
import com.meldelix.words2.logout.ui.LogoutButtonPresenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSettingsSection_Factory implements Factory<AccountSettingsSection> {
  /**
   * Resolved on every get call, not when the factory is built.
   */
  private final Provider<FacebookAuthPresenter> facebookAuthPresenterProvider;

  private final Provider<LogoutButtonPresenter> logoutButtonPresenterProvider;

  private final Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider;

  public AccountSettingsSection_Factory(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    this.facebookAuthPresenterProvider = facebookAuthPresenterProvider;
    this.logoutButtonPresenterProvider = logoutButtonPresenterProvider;
    this.buildInfoSettingsPresenterProvider = buildInfoSettingsPresenterProvider;
  }

  @Override
  public AccountSettingsSection get() {
    // Arguments must follow the section constructor's order of Facebook auth, logout, then build
    // info; swapping providers of the same order would reorder nothing, since each type differs.
    return new AccountSettingsSection(
        facebookAuthPresenterProvider.get(),
        logoutButtonPresenterProvider.get(),
        buildInfoSettingsPresenterProvider.get());
  }

  /**
   * Equivalent to calling the constructor; the providers are stored as given and not resolved
   * here.
   */
  public static Factory<AccountSettingsSection> create(
      Provider<FacebookAuthPresenter> facebookAuthPresenterProvider,
      Provider<LogoutButtonPresenter> logoutButtonPresenterProvider,
      Provider<BuildInfoSettingsPresenter> buildInfoSettingsPresenterProvider) {
    return new AccountSettingsSection_Factory(
        facebookAuthPresenterProvider,
        logoutButtonPresenterProvider,
        buildInfoSettingsPresenterProvider);
  }
}
