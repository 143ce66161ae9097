/*
 * Builds NewReactCellPresenter objects through Dagger's Factory interface. All three constructor
 * arguments, including the friend and the challenge flag, come from providers given at
 * construction.
 */
package com.meldelix.words2.newreact.ui;

import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewReactCellPresenter_Factory implements Factory<NewReactCellPresenter>
{

    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<NewReactFriend> friendProvider;
    private final Provider<Boolean> showChallengeButtonProvider;

    public NewReactCellPresenter_Factory(Provider<Words2UserCenter> userCenterProvider,
                                         Provider<NewReactFriend> friendProvider,
                                         Provider<Boolean> showChallengeButtonProvider)
    {
        this.userCenterProvider = userCenterProvider;
        this.friendProvider = friendProvider;
        this.showChallengeButtonProvider = showChallengeButtonProvider;
    }

    @Override
    public NewReactCellPresenter get()
    {
        // All three providers are queried on each get, so each presenter may receive a different
        // friend or flag. The Boolean is unboxed here, so a null from its provider throws
        // NullPointerException.
        return new NewReactCellPresenter(userCenterProvider.get(), friendProvider.get(), showChallengeButtonProvider.get());
    }

    public static Factory<NewReactCellPresenter> create(Provider<Words2UserCenter> userCenterProvider, Provider<NewReactFriend> friendProvider, Provider<Boolean> showChallengeButtonProvider)
    {
        // Wraps the three providers unchanged and returns them as the Factory interface type.
        return new NewReactCellPresenter_Factory(userCenterProvider, friendProvider, showChallengeButtonProvider);
    }
}
