/*
 * Supplies NewReactCellPresenterFactory objects through Dagger's Factory interface, passing along
 * the stored user-center provider itself rather than a value taken from it.
 */
package com.meldelix.words2.newreact.ui;

import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactCellPresenterFactory_Factory implements Factory<NewReactCellPresenterFactory>
{

    private final Provider<Words2UserCenter> userCenterProvider;

    public NewReactCellPresenterFactory_Factory(Provider<Words2UserCenter> userCenterProvider)
    {
        this.userCenterProvider = userCenterProvider;
    }

    @Override
    public NewReactCellPresenterFactory get()
    {
        // Each call returns a new factory, and the provider is not queried here, only later when
        // create runs.
        return new NewReactCellPresenterFactory(userCenterProvider);
    }

    public static Factory<NewReactCellPresenterFactory> create(Provider<Words2UserCenter> userCenterProvider)
    {
        return new NewReactCellPresenterFactory_Factory(userCenterProvider);
    }
}
