/*
 * Builds a ChatFragmentPresenter from twenty-one dependencies, each held as a
 * javax.inject.Provider. The constructor or create stores the providers without resolving any of
 * them. Each call to get() then asks every provider for an instance and passes the results, in
 * constructor order, to a new ChatFragmentPresenter. The factory caches no presenter, so two get()
 * calls give two presenters; whether they share dependencies depends on what each provider
 * returns.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.data.GameRepository;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.move.data.MoveRepository;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogNavigator;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zoom.domain.Words2ZoomController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatFragmentPresenter_Factory implements Factory<ChatFragmentPresenter> {
    /**
     * Supplies the NewChatFragmentView, which is the first argument to the presenter constructor;
     * like every provider field it is read only inside get().
     */
    private final Provider<NewChatFragmentView> viewProvider;
    /**
     * These final provider fields are set once in the constructor and are the factory's only
     * state, so one factory instance can be called for any number of presenters.
     */
    private final Provider<EventBus> eventBusProvider;
    private final Provider<Words2UserCenter> userCenterProvider;
    private final Provider<Words2Application> applicationProvider;
    private final Provider<IChatCenter> chatCenterProvider;
    private final Provider<StickersManager> stickersManagerProvider;
    private final Provider<ConversationCenter> conversationCenterProvider;
    private final Provider<ILocalStorage> localStorageProvider;
    private final Provider<GameCenter> gameCenterProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2UXActivityNavigator> activityNavigatorProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider;
    private final Provider<Words2ZTrackHelper> trackHelperProvider;
    private final Provider<Words2ZoomController> zoomControllerProvider;
    private final Provider<BlockUsersManager> blockUsersManagerProvider;
    private final Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider;
    private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
    private final Provider<GameObservers> gameObserversProvider;
    private final Provider<GameRepository> gameRepositoryProvider;
    private final Provider<MoveRepository> moveRepositoryProvider;
    /**
     * Supplies the last constructor argument; adding a dependency means adding a field, a
     * parameter here, in create and in get(), all at the same position.
     */
    private final Provider<ChatMuteEOSConfig> chatMuteConfigProvider;

    /**
     * Every parameter has a distinct type, so putting them in a different order here than in
     * create or the presenter constructor fails to compile rather than silently swapping two
     * dependencies.
     */
    public ChatFragmentPresenter_Factory(
            Provider<NewChatFragmentView> viewProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<Words2Application> applicationProvider,
            Provider<IChatCenter> chatCenterProvider,
            Provider<StickersManager> stickersManagerProvider,
            Provider<ConversationCenter> conversationCenterProvider,
            Provider<ILocalStorage> localStorageProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2UXActivityNavigator> activityNavigatorProvider,
            Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
            Provider<Words2ZTrackHelper> trackHelperProvider,
            Provider<Words2ZoomController> zoomControllerProvider,
            Provider<BlockUsersManager> blockUsersManagerProvider,
            Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider,
            Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
            Provider<GameObservers> gameObserversProvider,
            Provider<GameRepository> gameRepositoryProvider,
            Provider<MoveRepository> moveRepositoryProvider,
            Provider<ChatMuteEOSConfig> chatMuteConfigProvider) {
        // Only assignments: no provider is called during construction, so resolving any dependency
        // waits until the first get().
        this.viewProvider = viewProvider;
        this.eventBusProvider = eventBusProvider;
        this.userCenterProvider = userCenterProvider;
        this.applicationProvider = applicationProvider;
        this.chatCenterProvider = chatCenterProvider;
        this.stickersManagerProvider = stickersManagerProvider;
        this.conversationCenterProvider = conversationCenterProvider;
        this.localStorageProvider = localStorageProvider;
        this.gameCenterProvider = gameCenterProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.activityNavigatorProvider = activityNavigatorProvider;
        this.createGameNavigatorProvider = createGameNavigatorProvider;
        this.trackHelperProvider = trackHelperProvider;
        this.zoomControllerProvider = zoomControllerProvider;
        this.blockUsersManagerProvider = blockUsersManagerProvider;
        this.securityMenuNavigatorProvider = securityMenuNavigatorProvider;
        this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
        this.gameObserversProvider = gameObserversProvider;
        this.gameRepositoryProvider = gameRepositoryProvider;
        this.moveRepositoryProvider = moveRepositoryProvider;
        this.chatMuteConfigProvider = chatMuteConfigProvider;
    }

    /**
     * Resolves all providers anew on each call, so a provider that returns a fresh object per call
     * gives each presenter its own instance, while a shared one gives every presenter the same
     * object.
     */
    @Override
    public ChatFragmentPresenter get() {
        // Java evaluates the arguments left to right, so the view is resolved first and the chat
        // mute config last. If any provider throws, the ones before it have already run, no
        // presenter is created and the exception propagates to the caller.
        return new ChatFragmentPresenter(
                viewProvider.get(),
                eventBusProvider.get(),
                userCenterProvider.get(),
                applicationProvider.get(),
                chatCenterProvider.get(),
                stickersManagerProvider.get(),
                conversationCenterProvider.get(),
                localStorageProvider.get(),
                gameCenterProvider.get(),
                exceptionLoggerProvider.get(),
                activityNavigatorProvider.get(),
                createGameNavigatorProvider.get(),
                trackHelperProvider.get(),
                zoomControllerProvider.get(),
                blockUsersManagerProvider.get(),
                securityMenuNavigatorProvider.get(),
                brandedSoloPlayManagerProvider.get(),
                gameObserversProvider.get(),
                gameRepositoryProvider.get(),
                moveRepositoryProvider.get(),
                chatMuteConfigProvider.get());
    }

    /**
     * Static entry point equal to the constructor. It returns the Factory interface type, which
     * extends Provider, so callers can hold it as a Provider<ChatFragmentPresenter> without naming
     * this class.
     */
    public static Factory<ChatFragmentPresenter> create(
            Provider<NewChatFragmentView> viewProvider,
            Provider<EventBus> eventBusProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<Words2Application> applicationProvider,
            Provider<IChatCenter> chatCenterProvider,
            Provider<StickersManager> stickersManagerProvider,
            Provider<ConversationCenter> conversationCenterProvider,
            Provider<ILocalStorage> localStorageProvider,
            Provider<GameCenter> gameCenterProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2UXActivityNavigator> activityNavigatorProvider,
            Provider<CreateGameAgainstUserNavigator> createGameNavigatorProvider,
            Provider<Words2ZTrackHelper> trackHelperProvider,
            Provider<Words2ZoomController> zoomControllerProvider,
            Provider<BlockUsersManager> blockUsersManagerProvider,
            Provider<SecurityMenuDialogNavigator> securityMenuNavigatorProvider,
            Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
            Provider<GameObservers> gameObserversProvider,
            Provider<GameRepository> gameRepositoryProvider,
            Provider<MoveRepository> moveRepositoryProvider,
            Provider<ChatMuteEOSConfig> chatMuteConfigProvider) {
        // Passes the providers through unchanged and checks none of them; a null provider shows up
        // only as a NullPointerException on the first get(), not here.
        return new ChatFragmentPresenter_Factory(
                viewProvider,
                eventBusProvider,
                userCenterProvider,
                applicationProvider,
                chatCenterProvider,
                stickersManagerProvider,
                conversationCenterProvider,
                localStorageProvider,
                gameCenterProvider,
                exceptionLoggerProvider,
                activityNavigatorProvider,
                createGameNavigatorProvider,
                trackHelperProvider,
                zoomControllerProvider,
                blockUsersManagerProvider,
                securityMenuNavigatorProvider,
                brandedSoloPlayManagerProvider,
                gameObserversProvider,
                gameRepositoryProvider,
                moveRepositoryProvider,
                chatMuteConfigProvider);
    }
}
