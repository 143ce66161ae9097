/*
 * Fills the dependency fields of a ChatFragment from eighteen Provider objects. The constructor,
 * or create, only stores one provider per dependency. injectMembers then calls get on each
 * provider in a fixed order and passes the value to the matching static inject method, which
 * assigns one field on the fragment. The static methods also let other code set a single field
 * without building the injector. Because they assign fields directly, each target field on
 * ChatFragment must stay non-private, and ChatFragment must stay in this package.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.localstorage.ILocalStorage;
import com.meldelix.words2.brandedsoloplay.domain.BrandedSoloPlayManager;
import com.meldelix.words2.chat.domain.IChatCenter;
import com.meldelix.words2.chat.domain.StickersManager;
import com.meldelix.words2.chatmute.data.ChatMuteRepository;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.common.dialogs.confirmation.ConfirmationDialogNavigator;
import com.meldelix.words2.conversation.domain.ConversationCenter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.GameObservers;
import com.meldelix.words2.game.ui.CreateGameAgainstUserNavigator;
import com.meldelix.words2.playersafety.domain.BlockChatManager;
import com.meldelix.words2.securitymenu.ui.SecurityMenuDialogPresenterFactory;
import com.meldelix.words2.user.domain.Words2UserCenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Members injector for {@link ChatFragment}.
 */
public final class ChatFragment_MembersInjector implements MembersInjector<ChatFragment> {
    /**
     * Each field holds a provider, not the dependency itself. A value is fetched only when
     * injectMembers runs, and each call asks the provider again. All of these final fields are set
     * once, in the constructor.
     */
    private final Provider<Words2Application> applicationProvider;
    private final Provider<IChatCenter> chatCenterProvider;
    private final Provider<Words2UserCenter> mUserCenterProvider;
    private final Provider<ConversationCenter> mConversationCenterProvider;
    private final Provider<EventBus> mEventBusProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<GameCenter> mGameCenterProvider;
    private final Provider<ILocalStorage> mLocalStorageProvider;
    private final Provider<BlockChatManager> mBlockChatManagerProvider;
    private final Provider<StickersManager> mStickersManagerProvider;

    /**
     * These three providers and the exception logger provider are the first four constructor and
     * create parameters, even though they are declared later here. Field order has no effect;
     * parameter order does.
     */
    private final Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider;
    private final Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider;
    private final Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider;

    private final Provider<GameObservers> gameObserversProvider;

    private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;
    private final Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider;
    private final Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider;
    private final Provider<ChatMuteRepository> chatMuteRepositoryProvider;

    /**
     * Takes the providers in the same order as create. Every parameter has a distinct Provider
     * type, so passing them out of order fails to compile instead of crossing wires. Nothing is
     * fetched here; building the injector only stores references.
     */
    public ChatFragment_MembersInjector(
            Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
            Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,

            Provider<IChatCenter> chatCenterProvider,
            Provider<Words2UserCenter> userCenterProvider,
            Provider<ILocalStorage> localStorageProvider, Provider<Words2Application> applicationProvider,
            Provider<ConversationCenter> conversationCenterProvider, Provider<EventBus> eventBusProvider,
            Provider<GameCenter> gameCenterProvider, Provider<BlockChatManager> blockChatManagerProvider,
            Provider<StickersManager> stickersManagerProvider, Provider<GameObservers> gameObserversProvider,
            Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider,
            Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider,
            Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
            Provider<ChatMuteRepository> chatMuteRepositoryProvider
    ) {
        this.brandedSoloPlayManagerProvider = brandedSoloPlayManagerProvider;
        this.words2UXActivityNavigatorProvider = words2UXActivityNavigatorProvider;
        this.createGameAgainstUserNavigatorProvider = createGameAgainstUserNavigatorProvider;

        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.chatCenterProvider = chatCenterProvider;
        // Parameter names drop the m prefix that some field names carry; userCenterProvider, for
        // example, is stored in mUserCenterProvider.
        this.mUserCenterProvider = userCenterProvider;
        this.mLocalStorageProvider = localStorageProvider;
        this.applicationProvider = applicationProvider;
        this.mConversationCenterProvider = conversationCenterProvider;
        this.mEventBusProvider = eventBusProvider;
        this.mGameCenterProvider = gameCenterProvider;
        this.mBlockChatManagerProvider = blockChatManagerProvider;
        this.mStickersManagerProvider = stickersManagerProvider;
        this.gameObserversProvider = gameObserversProvider;
        this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
        this.securityMenuDialogPresenterFactoryProvider = securityMenuDialogPresenterFactoryProvider;
        this.confirmationDialogNavigatorProvider = confirmationDialogNavigatorProvider;
        this.chatMuteRepositoryProvider = chatMuteRepositoryProvider;
    }

    /**
     * Assigns all eighteen fields in the order of the calls below. If any provider's get throws,
     * the exception propagates and the fields after it keep their prior values, leaving the
     * fragment partly injected. A null instance fails with a NullPointerException at the first
     * assignment, after the first provider has already been asked for a value.
     */
    @Override
    public void injectMembers(ChatFragment instance) {
        injectMBrandedSoloPlayManager(instance, brandedSoloPlayManagerProvider.get());
        injectMWords2UXActivityNavigator(instance, words2UXActivityNavigatorProvider.get());
        injectMCreateGameAgainstUserNavigator(instance, createGameAgainstUserNavigatorProvider.get());
        injectMExceptionLogger(instance, exceptionLoggerProvider.get());

        // No call here reads a field set earlier, so the order matters only for which fields are
        // already set if a later provider throws.
        injectMChatCenter(instance, chatCenterProvider.get());
        injectMUserCenter(instance, mUserCenterProvider.get());
        injectMLocalStorage(instance, mLocalStorageProvider.get());
        injectMApplication(instance, applicationProvider.get());
        injectMConversationCenter(instance, mConversationCenterProvider.get());
        injectMEventBus(instance, mEventBusProvider.get());
        injectMGameCenter(instance, mGameCenterProvider.get());
        injectMBlockChatManager(instance, mBlockChatManagerProvider.get());
        injectMStickersManager(instance, mStickersManagerProvider.get());
        injectMGameObservers(instance, gameObserversProvider.get());
        injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
        injectMSecurityMenuDialogPresenterFactory(instance, securityMenuDialogPresenterFactoryProvider.get());
        injectMConfirmationDialogNavigator(instance, confirmationDialogNavigatorProvider.get());
        injectMChatMuteRepository(instance, chatMuteRepositoryProvider.get());
    }

    /**
     * Each static setter assigns exactly one field and does nothing else: no null check, no copy.
     * The method names keep an M prefix that the fields they write do not;
     * injectMWords2UXActivityNavigator, for example, writes activityNavigator.
     */
    public static void injectMBrandedSoloPlayManager(ChatFragment instance, BrandedSoloPlayManager manager) {
        instance.brandedSoloPlayManager = manager;
    }

    public static void injectMWords2UXActivityNavigator(ChatFragment instance, Words2UXActivityNavigator navigator) {
        instance.activityNavigator = navigator;
    }

    /**
     * Writes createGameNavigator; like the other setters, calling it again simply replaces the
     * previous value.
     */
    public static void injectMCreateGameAgainstUserNavigator(ChatFragment instance,
            CreateGameAgainstUserNavigator navigator) {
        instance.createGameNavigator = navigator;
    }

    public static void injectMExceptionLogger(ChatFragment instance, ExceptionLogger logger) {
        instance.exceptionLogger = logger;
    }

    public static void injectMChatCenter(ChatFragment instance, IChatCenter chatCenter) {
        instance.chatCenter = chatCenter;
    }

    public static void injectMUserCenter(ChatFragment instance, Words2UserCenter userCenter) {
        instance.userCenter = userCenter;
    }

    public static void injectMLocalStorage(ChatFragment instance, ILocalStorage localStorage) {
        instance.localStorage = localStorage;
    }

    public static void injectMApplication(ChatFragment instance, Words2Application application) {
        instance.application = application;
    }

    public static void injectMConversationCenter(ChatFragment instance, ConversationCenter conversationCenter) {
        instance.conversationCenter = conversationCenter;
    }

    public static void injectMEventBus(ChatFragment instance, EventBus eventBus) {
        instance.eventBus = eventBus;
    }

    public static void injectMGameCenter(ChatFragment instance, GameCenter gameCenter) {
        instance.gameCenter = gameCenter;
    }

    public static void injectMBlockChatManager(ChatFragment instance, BlockChatManager blockChatManager) {
        instance.blockChatManager = blockChatManager;
    }

    /**
     * The parameter name stickersManagerManager is only local; the value lands in stickersManager.
     */
    public static void injectMStickersManager(ChatFragment instance, StickersManager stickersManagerManager) {
        instance.stickersManager = stickersManagerManager;
    }

    public static void injectMGameObservers(ChatFragment instance, GameObservers gameObservers) {
        instance.gameObservers = gameObservers;
    }

    /**
     * The ChatMuteEOSConfig value goes into a field named chatMuteConfig.
     */
    public static void injectMChatMuteEOSConfig(ChatFragment instance, ChatMuteEOSConfig chatMuteConfig) {
        instance.chatMuteConfig = chatMuteConfig;
    }

    public static void injectMSecurityMenuDialogPresenterFactory(ChatFragment instance,
            SecurityMenuDialogPresenterFactory securityMenuPresenterFactory) {
        instance.securityMenuPresenterFactory = securityMenuPresenterFactory;
    }

    public static void injectMConfirmationDialogNavigator(ChatFragment instance,
            ConfirmationDialogNavigator confirmationDialogNavigator) {
        instance.confirmationDialogNavigator = confirmationDialogNavigator;
    }

    public static void injectMChatMuteRepository(ChatFragment instance, ChatMuteRepository chatMuteRepository) {
        // Last field assigned by injectMembers, so it stays unset if any earlier provider throws.
        instance.chatMuteRepository = chatMuteRepository;
    }

    /**
     * Static factory that forwards its parameters, unchanged and in the same order, to the
     * constructor and returns the result typed as MembersInjector.
     */
    public static MembersInjector<ChatFragment> create(
            Provider<BrandedSoloPlayManager> brandedSoloPlayManagerProvider,
            Provider<Words2UXActivityNavigator> words2UXActivityNavigatorProvider,
            Provider<CreateGameAgainstUserNavigator> createGameAgainstUserNavigatorProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,

            Provider<IChatCenter> chatCenterProvider, Provider<Words2UserCenter> userCenterProvider,
            Provider<ILocalStorage> localStorageProvider, Provider<Words2Application> applicationProvider,
            Provider<ConversationCenter> conversationCenterProvider, Provider<EventBus> eventBusProvider,
            Provider<GameCenter> gameCenterProvider, Provider<BlockChatManager> blockChatManagerProvider,
            Provider<StickersManager> stickersManagerProvider, Provider<GameObservers> gameObserversProvider,
            Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider,
            Provider<SecurityMenuDialogPresenterFactory> securityMenuDialogPresenterFactoryProvider,
            Provider<ConfirmationDialogNavigator> confirmationDialogNavigatorProvider,
            Provider<ChatMuteRepository> chatMuteRepositoryProvider) {
        return new ChatFragment_MembersInjector(brandedSoloPlayManagerProvider, words2UXActivityNavigatorProvider,
                createGameAgainstUserNavigatorProvider, exceptionLoggerProvider,

                chatCenterProvider, userCenterProvider, localStorageProvider, applicationProvider,
                conversationCenterProvider, eventBusProvider, gameCenterProvider, blockChatManagerProvider,
                stickersManagerProvider, gameObserversProvider, chatMuteEOSConfigProvider,
                securityMenuDialogPresenterFactoryProvider, confirmationDialogNavigatorProvider,
                chatMuteRepositoryProvider);
    }
}
