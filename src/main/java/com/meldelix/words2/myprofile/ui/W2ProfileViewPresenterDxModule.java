/*
 * Dagger module that holds the fragment's view and provides its ProfileViewPresenter, built by
 * W2ProfileViewPresenterFactory with that view and scoped per fragment.
 */
package com.meldelix.words2.myprofile.ui;

import com.meldelix.words2.base.fragmentmvp.PerFragment;

import dagger.Provides;

@dagger.Module
public class W2ProfileViewPresenterDxModule {

    private ProfileView view;

    public W2ProfileViewPresenterDxModule(ProfileView view) {
        this.view = view;
    }

    @Provides
    @PerFragment
    ProfileViewPresenter providePresenter(W2ProfileViewPresenterFactory presenterFactory){
        return presenterFactory.create(view);
    }
}
