/*
 * Builds a W3FriendsListCellPresenter for one friends-list row by combining ten injected
 * dependencies with five per-row arguments from the caller. The injector fills the Provider fields
 * once through the constructor, and nothing is resolved until create runs. Each create call then
 * asks every provider for its value. It passes those values, followed by the caller's user,
 * Facebook friend, contact, play-now flag and source, straight to the presenter's constructor. The
 * factory keeps no other state, so one instance can serve any number of rows.
 */
package com.meldelix.wwf3.friendslist.ui;

import com.meldelix.toybox.contacts.Contact;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.config.domain.ConfigManager;
import com.meldelix.words2.discover.ui.DiscoverProfileSingleCardNavigator;
import com.meldelix.words2.facebook.domain.FacebookFriend;
import com.meldelix.words2.facebook.ui.FacebookInviteFriendNavigator;
import com.meldelix.words2.featureduser.domain.FeaturedUserManager;
import com.meldelix.words2.game.ui.CreateGameAgainstUserDialogNavigator;
import com.meldelix.words2.smsinvite.ui.SmsInviteFriendNavigator;
import com.meldelix.words2.theirprofile.ui.TheirProfileNavigator;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.wwf3.tappablefriends.domain.TappableFriendsEOSConfig;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Builds W3 friends list cell presenters (the form AutoFactory gives). The provided dependencies
 * are fetched from their providers on every create call, while the caller supplies the friend.
 */
public final class W3FriendsListCellPresenterFactory {
    /**
     * These fields hold Provider handles rather than instances, so what each presenter receives is
     * decided when create runs, not when this factory is built.
     */
    private final Provider<ConfigManager> configManagerProvider;
    private final Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider;
    private final Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider;
    private final Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider;
    private final Provider<Words2UserCenter> words2UserCenterProvider;
    private final Provider<FeaturedUserManager> featuredUserManagerProvider;
    private final Provider<Words2ZTrackHelper> words2ZTrackHelperProvider;
    private final Provider<TheirProfileNavigator> theirProfileNavigatorProvider;
    private final Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider;
    private final Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider;

    /**
     * Only stores the providers. No dependency is created or checked here, so a dependency that
     * cannot be built fails at the first create call.
     */
    @Inject
    public W3FriendsListCellPresenterFactory(Provider<ConfigManager> configManagerProvider, Provider<CreateGameAgainstUserDialogNavigator> createGameAgainstUserDialogNavigatorProvider, Provider<FacebookInviteFriendNavigator> facebookInviteFriendNavigatorProvider, Provider<SmsInviteFriendNavigator> smsInviteFriendNavigatorProvider, Provider<Words2UserCenter> words2UserCenterProvider, Provider<FeaturedUserManager> featuredUserManagerProvider, Provider<Words2ZTrackHelper> words2ZTrackHelperProvider, Provider<TheirProfileNavigator> theirProfileNavigatorProvider, Provider<DiscoverProfileSingleCardNavigator> discoverProfileSingleCardNavigatorProvider, Provider<TappableFriendsEOSConfig> tappableFriendsEOSConfigProvider) {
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

    /**
     * Calls get on all ten providers on every invocation and passes the results positionally, so
     * the arguments must stay in the order of the presenter's constructor parameters. The user,
     * facebookFriend, contact and source arguments are not checked for null here. If any provider
     * throws, no presenter is built.
     */
    public W3FriendsListCellPresenter create(User user, FacebookFriend facebookFriend, Contact contact, boolean playNow, String source) {
        return new W3FriendsListCellPresenter(configManagerProvider.get(), createGameAgainstUserDialogNavigatorProvider.get(),
                facebookInviteFriendNavigatorProvider.get(), smsInviteFriendNavigatorProvider.get(), words2UserCenterProvider.get(),
                featuredUserManagerProvider.get(), words2ZTrackHelperProvider.get(), theirProfileNavigatorProvider.get(),
                discoverProfileSingleCardNavigatorProvider.get(), tappableFriendsEOSConfigProvider.get(),
                user, facebookFriend, contact, playNow, source);
    }
}
