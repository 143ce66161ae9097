/*
 * Binds the edit profile screen's view, host activity and presenter, all tied to the one fragment
 * passed in at construction.
 */
package com.meldelix.words2.editprofile.ui;

import com.meldelix.words2.common.Words2UXBaseActivity;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the edit profile fragment, as its view, the activity that hosts it, and the presenter
 * that drives it.
 */
@Module
public class EditProfileDxModule {

    private final W2EditProfileFragment fragment;

    public EditProfileDxModule(W2EditProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    EditProfileFragmentView provideView() {
        return fragment;
    }

    /**
     * Read when the object graph is built, so the fragment must be attached by then.
     */
    @Provides
    Words2UXBaseActivity provideActivity() {
        // getActivity is null on a detached fragment, and the cast fails if the host is another
        // activity type.
        return (Words2UXBaseActivity) fragment.getActivity();
    }

    @Provides
    EditProfileFragmentPresenter providePresenter(W2EditProfileFragmentPresenter presenter) {
        return presenter;
    }
}
