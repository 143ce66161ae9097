/*
 * Dagger declarations that point each shared Words2 type at its Words3 implementation, covering
 * fragment and activity navigation, deep links, shortcuts, React Native bridge delegates,
 * referrals and game-mode data. A @Binds method has no body: a request for its return type is
 * served by whatever binding its parameter type has. Each implementation class therefore needs its
 * own binding, such as an @Inject constructor. Scoping follows that class rather than this
 * interface.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.deeplink.domain.W2DeepLinkManager;
import com.meldelix.words2.dependency.domain.DependencyManager;
import com.meldelix.words2.game.gameboard.IGameModeDataHelper;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.words2.ui.referrals.W2ReferralsManager;
import com.meldelix.words2.shortcut.W2ShortcutManager;
import com.meldelix.wwf3.deeplink.domain.W3DeepLinkManager;
import com.meldelix.wwf3.dependency.domain.W3DependencyManager;
import com.meldelix.wwf3.gameboard.W3GameModeDataHelper;
import com.meldelix.wwf3.reactnative.W3RNAuthBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.RNDataSyncHelper;
import com.meldelix.wwf3.reactnative.bridge.W3PartyBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNConversationBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNDailyChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNGameListBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNHybridPopupBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNInventoryBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNSoloChallengeBridgeDelegate;
import com.meldelix.wwf3.reactnative.bridge.W3RNWatchToEarnBridgeDelegate;
import com.meldelix.wwf3.referrals.domain.W3ReferralsManager;
import com.meldelix.wwf3.shortcut.domain.W3ShortcutManager;

import dagger.Binds;

@dagger.Module
public interface Words3AppDxModule$Declarations
{
  @Binds
  FragmentManager bindFragmentManager(final W3FragmentManager p0);
  
  @Binds
  Words2UXActivityNavigator bindUXActivityNavigator(final Words3UXActivityNavigator p0);
  
  @Binds
  W2DeepLinkManager bindW2DeepLinkManager(final W3DeepLinkManager p0);
  
  @Binds
  W2ShortcutManager bindShortcutManager(final W3ShortcutManager p0);
  
  /**
   * Each IDelegate binding below supplies the Words3 class that is injected wherever that bridge's
   * nested IDelegate type is requested.
   */
  @Binds
  RNConversationBridge.IDelegate bindConversationBridgeDelegate(final W3RNConversationBridgeDelegate p0);
  
  @Binds
  RNGameListBridge.IDelegate bindGameListBridgeDelegate(final W3RNGameListBridgeDelegate p0);
  
  @Binds
  RNInventoryBridge.IDelegate bindInventoryBridgeImpl(final W3RNInventoryBridgeDelegate p0);
  
  @Binds
  RNDailyChallengeBridge.IDelegate bindDailyChallengeBridgeDelegate(final W3RNDailyChallengeBridgeDelegate p0);
  
  @Binds
  RNAuthBridge.IDelegate bindAuthBridgeDelegate(final W3RNAuthBridgeDelegate p0);
  
  @Binds
  RNSoloChallengeBridge.IDelegate bindSoloChallengeBridgeDelegate(final W3RNSoloChallengeBridgeDelegate p0);
  
  @Binds
  RNHybridPopupBridge.IDelegate bindScheduledPopupBridgeDelegate(final W3RNHybridPopupBridgeDelegate p0);
  
  @Binds
  RNWatchToEarnBridge.IDelegate bindWatchToEarnBridgeDelegate(final W3RNWatchToEarnBridgeDelegate p0);
  
  @Binds
  RNPartyBridge.IDelegate bindPartyBridgeDelegate(final W3PartyBridgeDelegate p0);
  
  /**
   * The parameter is the imported wwf3 class, while the return type is the nested RNHelper type
   * with the same simple name.
   */
  @Binds
  RNHelper.RNDataSyncHelper bindRNDataSyncHelper(final RNDataSyncHelper p0);
  
  /**
   * Requests for DependencyManager, W2ReferralsManager and IGameModeDataHelper resolve to these
   * three Words3 classes.
   */
  @Binds
  DependencyManager bindDependencyManager(final W3DependencyManager p0);
  
  @Binds
  W2ReferralsManager bindReferralsManager(final W3ReferralsManager p0);
  
  @Binds
  IGameModeDataHelper bindGameModeDataHelper(final W3GameModeDataHelper p0);
}
