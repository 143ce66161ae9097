/*
 * Fills the injected fields of a ChatFragmentV2 that already exists, using five providers stored
 * when the injector is created. injectMembers first sets the presenter, lifecycle relay and
 * exception logger through MvpFragment_MembersInjector's static helpers. It then sets the app and
 * the chat adapter through this class's static helpers, which write the mApp and chatAdapter
 * fields directly. Every call resolves all five providers again, so injecting the same fragment
 * twice replaces every value.
 */
package com.meldelix.words2.chat.ui;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * This class supports members injection. In this case application, chatAdapter.
 */
public final class ChatFragmentV2_MembersInjector
        implements MembersInjector<ChatFragmentV2> {
    /**
     * Resolved in injectMembers and handed to the MvpFragment helper, not written by this class,
     * so the presenter field lives where that helper can reach it.
     */
    private final Provider<ChatFragmentPresenter> presenterProvider;
    private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;
    private final Provider<ExceptionLogger> exceptionLoggerProvider;
    private final Provider<Words2Application> applicationProvider;
    /**
     * Supplies the adapter stored in the fragment's chatAdapter field, despite the m prefix in
     * this name.
     */
    private final Provider<RecyclerViewAdapter> mChatAdapterProvider;

    /**
     * Stores the providers only; nothing is resolved until injectMembers runs on a fragment
     * instance.
     */
    public ChatFragmentV2_MembersInjector(
            Provider<ChatFragmentPresenter> presenterProvider,
            Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2Application> applicationProvider,
            Provider<RecyclerViewAdapter> mChatAdapterProvider) {
        this.presenterProvider = presenterProvider;
        this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
        this.exceptionLoggerProvider = exceptionLoggerProvider;
        this.applicationProvider = applicationProvider;
        this.mChatAdapterProvider = mChatAdapterProvider;
    }

    public static MembersInjector<ChatFragmentV2> create(
            Provider<ChatFragmentPresenter> presenterProvider,
            Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
            Provider<ExceptionLogger> exceptionLoggerProvider,
            Provider<Words2Application> applicationProvider,
            Provider<RecyclerViewAdapter> mChatAdapterProvider) {
        return new ChatFragmentV2_MembersInjector(
                presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, applicationProvider, mChatAdapterProvider);
    }

    @Override
    public void injectMembers(ChatFragmentV2 instance) {
        // The three shared fields go through MvpFragment_MembersInjector, whose helpers accept
        // this fragment type; only the two fields specific to ChatFragmentV2 use the helpers
        // below.
        MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
        MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
        MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
        // A provider that throws here leaves the fields set before it already assigned and the
        // later ones unset, because each assignment happens immediately after its provider
        // returns.
        injectMApplication(instance, applicationProvider.get());
        injectMChatAdapter(instance, mChatAdapterProvider.get());
    }

    /**
     * Writes the field directly, so mApp on ChatFragmentV2 must not be private.
     */
    public static void injectMApplication(ChatFragmentV2 instance, Words2Application mApplication) {
        instance.mApp = mApplication;
    }

    /**
     * Writes chatAdapter directly like injectMApplication, so that field must be visible from this
     * package. It is static, so a caller can set only the adapter without running full injection.
     */
    public static void injectMChatAdapter(ChatFragmentV2 instance, RecyclerViewAdapter mChatAdapter) {
        instance.chatAdapter = mChatAdapter;
    }
}
