/*
 * Dagger factory that builds a new FriendsListInviteFriendsPresenter on every get call, resolving
 * its four dependencies from their providers at that moment. No instance is cached here, so the
 * same activity or manager is shared across presenters only if their providers return the same
 * object.
 */
package com.meldelix.words2.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.facebook.domain.FacebookManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendsListInviteFriendsPresenter_Factory implements Factory<FriendsListInviteFriendsPresenter> {
    private final Provider<Words2UXBaseActivity> activityProvider;
    private final Provider<FacebookManager> facebookManagerProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<Boolean> upperCaseProvider;

    /**
     * Parameters follow the presenter constructor order (activity, track helper, Facebook manager,
     * upper-case flag), not the field order above.
     */
    public FriendsListInviteFriendsPresenter_Factory(Provider<Words2UXBaseActivity> provider, Provider<Words2ZTrackHelper> provider2, Provider<FacebookManager> provider3, Provider<Boolean> provider4) {
        this.activityProvider = provider;
        this.trackHelperProvider = provider2;
        this.facebookManagerProvider = provider3;
        this.upperCaseProvider = provider4;
    }

    @Override
    public FriendsListInviteFriendsPresenter get() {
        // Arguments are evaluated left to right, so the flag is unboxed last; a provider returning
        // a null Boolean makes booleanValue throw NullPointerException after the other three
        // providers have already run.
        return new FriendsListInviteFriendsPresenter(this.activityProvider.get(), this.trackHelperProvider.get(), this.facebookManagerProvider.get(), this.upperCaseProvider.get().booleanValue());
    }

    public static Factory<FriendsListInviteFriendsPresenter> create(Provider<Words2UXBaseActivity> provider, Provider<Words2ZTrackHelper> provider2, Provider<FacebookManager> provider3, Provider<Boolean> provider4) {
        return new FriendsListInviteFriendsPresenter_Factory(provider, provider2, provider3, provider4);
    }
}
