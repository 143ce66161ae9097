/*
 * Builds NewReactCellPresenter instances from a friend and a challenge-button flag, filling in the
 * user center from an injected provider.
 */
package com.meldelix.words2.newreact.ui;

import android.support.annotation.NonNull;

import com.meldelix.words2.newreact.domain.NewReactFriend;
import com.meldelix.words2.user.domain.Words2UserCenter;

import javax.inject.Inject;
import javax.inject.Provider;

public final class NewReactCellPresenterFactory
{
    @NonNull
    private final Provider<Words2UserCenter> mUserCenterProvider;

    @Inject
    public NewReactCellPresenterFactory(@NonNull Provider<Words2UserCenter> userCenterProvider)
    {
        mUserCenterProvider = userCenterProvider;
    }

    @NonNull
    public NewReactCellPresenter create(@NonNull NewReactFriend fri, boolean showChallengeButton)
    {
        // Asks the provider for a Words2UserCenter on every call instead of once at construction.
        return new NewReactCellPresenter(mUserCenterProvider.get(), fri, showChallengeButton);
    }
}
