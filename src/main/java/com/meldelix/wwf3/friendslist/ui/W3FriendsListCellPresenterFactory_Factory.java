/*
 * Dagger factory for W3FriendsListCellPresenterFactory with ten provider dependencies. The
 * constructor and create take the providers in one fixed order, which is not the alphabetical
 * order of the fields. get passes the providers themselves, not resolved values, in that same
 * order. Each get call builds a new W3FriendsListCellPresenterFactory that shares the same
 * providers. When each dependency is actually resolved is therefore up to the presenter factory,
 * not this class.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class W3FriendsListCellPresenterFactory_Factory implements Factory<W3FriendsListCellPresenterFactory> {
    /**
     * Fields are declared in name order; the order that matters is the constructor's parameter
     * list.
     */
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;
    private final Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider;
    private final Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider;
    private final Provider<FeaturedUserManager> featuredUserManagerProvider;
    private final Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider;
    private final Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<Words2UserCenter> words2UserCenterProvider;
    private final Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;

    /**
     * Every parameter has a distinct generic type argument, so passing two providers in swapped
     * positions fails to compile rather than silently wiring the wrong dependency.
     */
    public W3FriendsListCellPresenterFactory_Factory(Provider<ConfigManager> configManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider, Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider, Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider, Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider) {
        this.configManagerProvider = configManagerProvider;
        this.createGameAgainstUserDialogNavigatorProvider = createGameAgainstUserDialogNavigatorProvider;
        this.facebookInviteFriendNavigatorProvider = facebookInviteFriendNavigatorProvider;
        this.smsInviteFriendNavigatorProvider = smsInviteFriendNavigatorProvider;
        this.words2UserCenterProvider = words2UserCenterProvider;
        this.featuredUserManagerProvider = featuredUserManagerProvider;
        this.words2ZTrackHelperProvider = words2ZTrackHelperProvider;
        this.theirProfileNavigatorProvider = theirProfileNavigatorProvider;
        this.discoverProfileSingleCardNavigatorProvider = discoverProfileSingleCardNavigatorProvider;
        this.tappableFriendsEOSConfigProvider = tappableFriendsEOSConfigProvider;
    }

    @Override
    public W3FriendsListCellPresenterFactory get() {
        // Arguments go out in the same order the constructor takes them in, with configManager
        // first and tappableFriendsEOSConfig last; a new presenter factory is built on each call.
        return new W3FriendsListCellPresenterFactory(this.configManagerProvider, this.createGameAgainstUserDialogNavigatorProvider, this.facebookInviteFriendNavigatorProvider, this.smsInviteFriendNavigatorProvider, this.words2UserCenterProvider, this.featuredUserManagerProvider, this.words2ZTrackHelperProvider, this.theirProfileNavigatorProvider, this.discoverProfileSingleCardNavigatorProvider, this.tappableFriendsEOSConfigProvider);
    }

    /**
     * Static entry point for component wiring; it builds a new factory on every call and caches
     * none, so callers that need one shared provider must keep the result themselves.
     */
    public static Factory<W3FriendsListCellPresenterFactory> create(Provider<ConfigManager> configManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider, Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider, Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider, Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider) {
        return new W3FriendsListCellPresenterFactory_Factory(configManagerProvider, createGameAgainstUserDialogNavigatorProvider, facebookInviteFriendNavigatorProvider, smsInviteFriendNavigatorProvider, words2UserCenterProvider, featuredUserManagerProvider, words2ZTrackHelperProvider, theirProfileNavigatorProvider, discoverProfileSingleCardNavigatorProvider, tappableFriendsEOSConfigProvider);
    }
}
