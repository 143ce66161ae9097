/*
 * Dagger factory that builds a Words2HttpRemoteService from fifteen network providers and then
 * fills its injected fields. A component creates it once through create() with one Provider per
 * dependency and calls get() whenever a service is needed. Each get() pulls every dependency,
 * passes them to the service constructor and only after that runs the members injector, so field
 * injection always sees a fully constructed object. The factory keeps no instance itself; whether
 * the dependencies are shared is up to the providers it was given.
 */
package com.meldelix.words2.remoteservice;

import com.meldelix.wfframework.network.auth.AuthProvider;
import com.meldelix.wfframework.network.chat.ChatProvider;
import com.meldelix.wfframework.network.config.ConfigProvider;
import com.meldelix.wfframework.network.game.GameProvider;
import com.meldelix.wfframework.network.group.GroupProvider;
import com.meldelix.wfframework.network.inventory.InventoryProvider;
import com.meldelix.wfframework.network.move.MoveProvider;
import com.meldelix.wfframework.network.privacy.NetworkAccountProvider;
import com.meldelix.wfframework.network.session.SessionProvider;
import com.meldelix.wfframework.network.stats.StatsProvider;
import com.meldelix.wfframework.network.suggestedwords.SuggestedWordsProvider;
import com.meldelix.wfframework.network.user.UserProvider;
import com.meldelix.wfframework.network.userdata.UserDataProvider;
import com.meldelix.words2.remoteservice.commands.dictionary.DictionaryProvider;
import com.meldelix.words2.remoteservice.stats.BuzzStatsProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class Words2HttpRemoteService_Factory implements Factory<Words2HttpRemoteService> {
  /**
   * Applied after construction to set the service's injected fields and methods, separate from the
   * constructor arguments held below.
   */
  private final MembersInjector<Words2HttpRemoteService> membersInjector;

  private final Provider<UserProvider> userProvider;

  private final Provider<GameProvider> gameProvider;

  private final Provider<MoveProvider> moveProvider;

  private final Provider<StatsProvider> statsProvider;

  private final Provider<ConfigProvider> configProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<GroupProvider> groupProvider;

  private final Provider<ChatProvider> chatProvider;

  private final Provider<SessionProvider> sessionProvider;

  private final Provider<AuthProvider> authProvider;

  private final Provider<InventoryProvider> inventoryProvider;

  private final Provider<NetworkAccountProvider> networkAccountProvider;

  private final Provider<SuggestedWordsProvider> suggestedWordsProvider;

  private final Provider<BuzzStatsProvider> buzzStatsProvider;

  private final Provider<DictionaryProvider> dictionaryProvider;

  public Words2HttpRemoteService_Factory(
      MembersInjector<Words2HttpRemoteService> membersInjector,
      Provider<UserProvider> userProvider,
      Provider<GameProvider> gameProvider,
      Provider<MoveProvider> moveProvider,
      Provider<StatsProvider> statsProvider,
      Provider<ConfigProvider> configProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<GroupProvider> groupProvider,
      Provider<ChatProvider> chatProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<AuthProvider> authProvider,
      Provider<InventoryProvider> inventoryProvider,
      Provider<NetworkAccountProvider> networkAccountProvider,
      Provider<SuggestedWordsProvider> suggestedWordsProvider,
      Provider<BuzzStatsProvider> buzzStatsProvider,
      Provider<DictionaryProvider> dictionaryProvider) {
    // These null checks use Java assert, so they run only when assertions are enabled in the JVM;
    // otherwise a null provider is stored and fails later, when get() calls it.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert userProvider != null;
    this.userProvider = userProvider;
    assert gameProvider != null;
    this.gameProvider = gameProvider;
    assert moveProvider != null;
    this.moveProvider = moveProvider;
    assert statsProvider != null;
    this.statsProvider = statsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
    assert userDataProvider != null;
    this.userDataProvider = userDataProvider;
    assert groupProvider != null;
    this.groupProvider = groupProvider;
    assert chatProvider != null;
    this.chatProvider = chatProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
    assert authProvider != null;
    this.authProvider = authProvider;
    assert inventoryProvider != null;
    this.inventoryProvider = inventoryProvider;
    assert networkAccountProvider != null;
    this.networkAccountProvider = networkAccountProvider;
    assert suggestedWordsProvider != null;
    this.suggestedWordsProvider = suggestedWordsProvider;
    assert buzzStatsProvider != null;
    this.buzzStatsProvider = buzzStatsProvider;
    assert dictionaryProvider != null;
    this.dictionaryProvider = dictionaryProvider;
  }

  @Override
  public Words2HttpRemoteService get() {
    // Providers are called in constructor argument order, user first and dictionary last, and the
    // result of injectMembers is what is returned. Every call builds a new
    // Words2HttpRemoteService; this class caches nothing between calls.
    return MembersInjectors.injectMembers(
        membersInjector,
        new Words2HttpRemoteService(
            userProvider.get(),
            gameProvider.get(),
            moveProvider.get(),
            statsProvider.get(),
            configProvider.get(),
            userDataProvider.get(),
            groupProvider.get(),
            chatProvider.get(),
            sessionProvider.get(),
            authProvider.get(),
            inventoryProvider.get(),
            networkAccountProvider.get(),
            suggestedWordsProvider.get(),
            buzzStatsProvider.get(),
            dictionaryProvider.get()));
  }

  /**
   * Static entry point that only forwards all sixteen arguments, unchanged and in the same order,
   * to the constructor.
   */
  public static Factory<Words2HttpRemoteService> create(
      MembersInjector<Words2HttpRemoteService> membersInjector,
      Provider<UserProvider> userProvider,
      Provider<GameProvider> gameProvider,
      Provider<MoveProvider> moveProvider,
      Provider<StatsProvider> statsProvider,
      Provider<ConfigProvider> configProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<GroupProvider> groupProvider,
      Provider<ChatProvider> chatProvider,
      Provider<SessionProvider> sessionProvider,
      Provider<AuthProvider> authProvider,
      Provider<InventoryProvider> inventoryProvider,
      Provider<NetworkAccountProvider> networkAccountProvider,
      Provider<SuggestedWordsProvider> suggestedWordsProvider,
      Provider<BuzzStatsProvider> buzzStatsProvider,
      Provider<DictionaryProvider> dictionaryProvider) {
    return new Words2HttpRemoteService_Factory(
        membersInjector,
        userProvider,
        gameProvider,
        moveProvider,
        statsProvider,
        configProvider,
        userDataProvider,
        groupProvider,
        chatProvider,
        sessionProvider,
        authProvider,
        inventoryProvider,
        networkAccountProvider,
        suggestedWordsProvider,
        buzzStatsProvider,
        dictionaryProvider);
  }
}
