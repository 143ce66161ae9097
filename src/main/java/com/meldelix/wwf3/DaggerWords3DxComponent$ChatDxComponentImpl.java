/*
 * Supplies a ChatFragment with eighteen collaborators. Most come straight from the parent
 * DaggerWords3DxComponent, and the rest are built from a ChatDxModule. initialize caches the chat
 * config, block chat manager, mute config, mute storage service and mute repository per instance
 * through DoubleCheck. The navigators, taxonomy helper and security menu presenter factory are
 * rebuilt on each get. inject then sets every field through ChatFragment_MembersInjector in a
 * fixed order.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.chat.ui.ChatDxComponent;
import com.meldelix.words2.chat.ui.ChatDxModule;
import com.meldelix.words2.chat.ui.ChatDxModule_ProvideActivityFactory;
import com.meldelix.words2.chat.ui.ChatFragment;
import com.meldelix.words2.chat.ui.ChatFragment_MembersInjector;
import com.meldelix.words2.chatmute.data.ChatMuteRepository;
import com.meldelix.words2.chatmute.data.ChatMuteRepository_Factory;
import com.meldelix.words2.chatmute.data.ChatMuteStorageService;
import com.meldelix.words2.chatmute.data.ChatMuteStorageService_Factory;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig_Factory;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.playersafety.domain.ChatEOSConfig;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

final class DaggerWords3DxComponent$ChatDxComponentImpl implements ChatDxComponent {
  /**
   * Parent graph read inside each lambda and during injection.
   */
  final DaggerWords3DxComponent component;
  private final ChatDxModule chatDxModule;
  private Provider<ChatEOSConfig> chatEOSConfigProvider;
  private Provider<BlockChatManager> blockChatManagerProvider;
  private Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;
  private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
  private Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;
  private Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;
  private Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;
  private Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
  private Provider<ChatMuteStorageService> chatMuteStorageServiceProvider;
  private Provider<ChatMuteRepository> chatMuteRepositoryProvider;

  DaggerWords3DxComponent$ChatDxComponentImpl(DaggerWords3DxComponent component, ChatDxModule chatDxModule) {
    this.component = component;
    // A null module throws NullPointerException before initialize runs.
    this.chatDxModule = Preconditions.checkNotNull(chatDxModule);
    initialize();
  }

  private void initialize() {
    // Cached, so the block chat manager, its only reader here, sees one config for the life of
    // this object.
    this.chatEOSConfigProvider = DoubleCheck.provider((Provider<ChatEOSConfig>) () -> new ChatEOSConfig(component.eOSManagerProvider.get(), component.provideGameSuProvider.get()));
    // The lambda reads chatEOSConfigProvider only at the first get, so the config is built lazily
    // together with the manager. Both are then kept.
    this.blockChatManagerProvider = DoubleCheck.provider((Provider<BlockChatManager>) () -> new BlockChatManager(component.words2UserCenterProvider.get(), component.gameCenterProvider.get(), component.provideLocalStorageProvider.get(), this.chatEOSConfigProvider.get(), component.gameRepositoryProvider.get(), component.moveRepositoryProvider.get()));
    // A new module activity factory is created on each call, and the activity is taken from the
    // module every time.
    this.words2UXActivityNavigatorProvider = () -> new Words2UXActivityNavigator(ChatDxModule_ProvideActivityFactory.create(chatDxModule).get());
    // The inline provider only supplies the parent's w3 lapser invite manager where a
    // W2LapserInviteManager is expected, and it is read immediately.
    this.createGameAgainstUserNavigatorProvider = () -> new CreateGameAgainstUserNavigator(ChatDxModule_ProvideActivityFactory.create(chatDxModule).get(), component.gameNavigatorFactoryProvider.get(), component.createGameErrorDialogNavigatorFactoryProvider.get(), ((Provider<W2LapserInviteManager>) () -> component.w3LapserInviteManagerProvider.get()).get(), component.matchOfTheDayTaxonomyHelperProvider.get(), component.gameCreateManagerProvider.get());
    // Cached, so the same mute config instance reaches the fragment directly and through the mute
    // repository.
    this.chatMuteEOSConfigProvider = DoubleCheck.provider(ChatMuteEOSConfig_Factory.create(component.provideEventBusProvider, component.eOSManagerProvider));
    this.chatMuteTaxonomyHelperProvider = () -> new ChatMuteTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Passes providers, so the conversation center and a new taxonomy helper are obtained only
    // when the factory uses them.
    this.securityMenuDialogPresenterFactoryProvider = () -> new SecurityMenuDialogPresenterFactory(component.conversationCenterProvider, this.chatMuteTaxonomyHelperProvider);
    this.confirmationDialogNavigatorProvider = () -> new ConfirmationDialogNavigator(ChatDxModule_ProvideActivityFactory.create(chatDxModule).get());
    this.chatMuteStorageServiceProvider = DoubleCheck.provider(ChatMuteStorageService_Factory.create(component.providesWords2ApplicationProvider, component.words2UserCenterProvider));
    // The repository factory captures the storage and config provider objects as they are now.
    // This line must stay after the lines that assign them, or it would receive null providers.
    this.chatMuteRepositoryProvider = DoubleCheck.provider(ChatMuteRepository_Factory.create(this.chatMuteStorageServiceProvider, this.chatMuteEOSConfigProvider));
  }

  @Override
  public void inject(ChatFragment fragment) {
    injectChatFragment(fragment);
  }

  private ChatFragment injectChatFragment(ChatFragment instance) {
    // Fields are set one at a time, so a get that throws partway leaves the earlier fields already
    // assigned. Two calls to inject receive different navigators but the same block chat manager,
    // mute config and mute repository.
    ChatFragment_MembersInjector.injectMBrandedSoloPlayManager(instance, component.brandedSoloPlayManagerProvider.get());
    ChatFragment_MembersInjector.injectMWords2UXActivityNavigator(instance, this.words2UXActivityNavigatorProvider.get());
    ChatFragment_MembersInjector.injectMCreateGameAgainstUserNavigator(instance, this.createGameAgainstUserNavigatorProvider.get());
    ChatFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    ChatFragment_MembersInjector.injectMChatCenter(instance, component.chatCenterProvider.get());
    ChatFragment_MembersInjector.injectMUserCenter(instance, component.words2UserCenterProvider.get());
    ChatFragment_MembersInjector.injectMLocalStorage(instance, component.provideLocalStorageProvider.get());
    ChatFragment_MembersInjector.injectMApplication(instance, component.providesWords2ApplicationProvider.get());
    ChatFragment_MembersInjector.injectMConversationCenter(instance, component.conversationCenterProvider.get());
    ChatFragment_MembersInjector.injectMEventBus(instance, component.provideEventBusProvider.get());
    ChatFragment_MembersInjector.injectMGameCenter(instance, component.gameCenterProvider.get());
    ChatFragment_MembersInjector.injectMBlockChatManager(instance, this.blockChatManagerProvider.get());
    ChatFragment_MembersInjector.injectMStickersManager(instance, component.stickersManagerProvider.get());
    ChatFragment_MembersInjector.injectMGameObservers(instance, component.gameObserversProvider.get());
    ChatFragment_MembersInjector.injectMChatMuteEOSConfig(instance, this.chatMuteEOSConfigProvider.get());
    // A new factory, holding the parent's conversation center provider and the local taxonomy
    // helper provider, is built for each injection.
    ChatFragment_MembersInjector.injectMSecurityMenuDialogPresenterFactory(instance, this.securityMenuDialogPresenterFactoryProvider.get());
    ChatFragment_MembersInjector.injectMConfirmationDialogNavigator(instance, this.confirmationDialogNavigatorProvider.get());
    ChatFragment_MembersInjector.injectMChatMuteRepository(instance, this.chatMuteRepositoryProvider.get());
    return instance;
  }
}
