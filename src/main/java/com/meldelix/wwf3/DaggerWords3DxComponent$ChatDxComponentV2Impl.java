/*
 * Builds a ChatFragmentPresenter and a recycler adapter for a ChatFragmentV2, and injects them
 * along with the parent's exception logger and application. The presenter gathers twenty-one
 * constructor arguments. Most come from the parent DaggerWords3DxComponent, and the rest from
 * local navigator providers backed by the ChatDxModuleV2 activity. Only the mute config and the
 * view lifecycle relay are cached. Everything else is new per get, so each injection receives its
 * own presenter and adapter.
 */
package com.meldelix.wwf3;

import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay_Factory;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleListener;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chat.ChatDxComponentV2;
import com.meldelix.words2.chat.ChatDxModuleV2;
import com.meldelix.words2.chat.ChatDxModuleV2_ProvideActivityFactory;
import com.meldelix.words2.chat.ChatDxModuleV2_ProvideChatFragmentViewFactory;
import com.meldelix.words2.chat.ui.ChatFragmentPresenter;
import com.meldelix.words2.chat.ui.ChatFragmentV2;
import com.meldelix.words2.chat.ui.ChatFragmentV2_MembersInjector;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig_Factory;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.lapserinvite.domain.W2LapserInviteManager;

final class DaggerWords3DxComponent$ChatDxComponentV2Impl implements ChatDxComponentV2 {
  final DaggerWords3DxComponent component;
  private final ChatDxModuleV2 chatDxModuleV2;
  private Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;
  private Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;
  private Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;
  private Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;
  private Provider<SecurityMenuDialogNavigator> securityMenuDialogNavigatorProvider;
  private Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;
  private Provider<ChatFragmentPresenter> chatFragmentPresenterProvider;
  private Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
  private Provider<ViewLifecycleListener> viewLifecycleListenerProvider;
  private Provider<RecyclerViewAdapter> recyclerViewAdapterProvider;

  DaggerWords3DxComponent$ChatDxComponentV2Impl(DaggerWords3DxComponent component, ChatDxModuleV2 chatDxModuleV2) {
    this.component = component;
    // A null module throws NullPointerException before any provider is wired.
    this.chatDxModuleV2 = Preconditions.checkNotNull(chatDxModuleV2);
    initialize();
  }

  private void initialize() {
    // Creates a new module activity factory on every get and reads the activity from it once.
    this.words2UXActivityNavigatorProvider = () -> new Words2UXActivityNavigator(ChatDxModuleV2_ProvideActivityFactory.create(chatDxModuleV2).get());
    // The inline provider supplies the parent's w3 lapser invite manager in the
    // W2LapserInviteManager slot and is read immediately.
    this.createGameAgainstUserNavigatorProvider = () -> new CreateGameAgainstUserNavigator(ChatDxModuleV2_ProvideActivityFactory.create(chatDxModuleV2).get(), component.gameNavigatorFactoryProvider.get(), component.createGameErrorDialogNavigatorFactoryProvider.get(), ((Provider<W2LapserInviteManager>) () -> component.w3LapserInviteManagerProvider.get()).get(), component.matchOfTheDayTaxonomyHelperProvider.get(), component.gameCreateManagerProvider.get());
    this.chatMuteTaxonomyHelperProvider = () -> new ChatMuteTaxonomyHelper(component.taxonomyUseCaseProvider.get());
    // Receives providers, so conversation center and taxonomy helper lookups happen when the
    // factory uses them.
    this.securityMenuDialogPresenterFactoryProvider = () -> new SecurityMenuDialogPresenterFactory(component.conversationCenterProvider, this.chatMuteTaxonomyHelperProvider);
    // Calls words2UXActivityNavigatorProvider.get itself, so the security menu holds its own
    // navigator instance, separate from the one passed directly to the presenter.
    this.securityMenuDialogNavigatorProvider = () -> new SecurityMenuDialogNavigator(ChatDxModuleV2_ProvideActivityFactory.create(chatDxModuleV2).get(), this.securityMenuDialogPresenterFactoryProvider.get(), this.words2UXActivityNavigatorProvider.get());
    // DoubleCheck keeps one mute config per component, shared by every presenter built here.
    this.chatMuteEOSConfigProvider = DoubleCheck.provider(ChatMuteEOSConfig_Factory.create(component.provideEventBusProvider, component.eOSManagerProvider));
    // The view comes from a new module factory on each get. The IChatCenter lambda only supplies
    // the parent's chat center in that slot. Every listed provider is resolved at construction, so
    // a failure in any one of them stops the presenter from being built.
    this.chatFragmentPresenterProvider = () -> new ChatFragmentPresenter(ChatDxModuleV2_ProvideChatFragmentViewFactory.create(chatDxModuleV2).get(), component.provideEventBusProvider.get(), component.words2UserCenterProvider.get(), component.providesWords2ApplicationProvider.get(), ((Provider<IChatCenter>) () -> component.chatCenterProvider.get()).get(), component.stickersManagerProvider.get(), component.conversationCenterProvider.get(), component.provideLocalStorageProvider.get(), component.gameCenterProvider.get(), component.provideExceptionLoggerProvider.get(), this.words2UXActivityNavigatorProvider.get(), this.createGameAgainstUserNavigatorProvider.get(), component.words2ZTrackHelperProvider.get(), component.words2ZoomControllerProvider.get(), component.blockUsersManagerProvider.get(), this.securityMenuDialogNavigatorProvider.get(), component.brandedSoloPlayManagerProvider.get(), component.gameObserversProvider.get(), component.gameRepositoryProvider.get(), component.moveRepositoryProvider.get(), this.chatMuteEOSConfigProvider.get());
    // Cached, so the relay set on the fragment and the relay inside each adapter's listener are
    // one object.
    this.viewLifecycleRelayProvider = DoubleCheck.provider(ViewLifecycleRelay_Factory.create());
    this.viewLifecycleListenerProvider = () -> new ViewLifecycleListener(this.viewLifecycleRelayProvider.get());
    // A new listener and a new adapter on every get, both wrapping the single cached relay.
    this.recyclerViewAdapterProvider = () -> new RecyclerViewAdapter(this.viewLifecycleListenerProvider.get());
  }

  @Override
  public void inject(ChatFragmentV2 fragment) {
    injectChatFragmentV2(fragment);
  }

  private ChatFragmentV2 injectChatFragmentV2(ChatFragmentV2 instance) {
    // A fresh presenter, with all its arguments resolved, is built for each injection.
    MvpFragment_MembersInjector.injectMPresenter(instance, this.chatFragmentPresenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, this.viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, component.provideExceptionLoggerProvider.get());
    ChatFragmentV2_MembersInjector.injectMApplication(instance, component.providesWords2ApplicationProvider.get());
    // The adapter's listener wraps the relay injected two lines above.
    ChatFragmentV2_MembersInjector.injectMChatAdapter(instance, this.recyclerViewAdapterProvider.get());
    return instance;
  }
}
