/*
 * Dagger members injector for W3TheirProfileFragment. The class declares no fields of its own, so
 * injectMembers fills inherited fields only. The presenter, lifecycle relay and exception logger
 * go through the MVP fragment's injector. The span size, adapter and chat-mute config go through
 * the injector of the list-based profile fragment it extends. Each provider is read once per call.
 */
package com.meldelix.wwf3.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.theirprofile.ui.TheirProfileViewPresenter;
import com.meldelix.words2.theirprofile.ui.W2TheirProfileFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W3TheirProfileFragment_MembersInjector implements MembersInjector<W3TheirProfileFragment> {
  private final Provider<TheirProfileViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  /**
   * The span size arrives as a boxed Integer from its provider and is passed on to the parent
   * fragment's injector as is.
   */
  private final Provider<Integer> spanSizeProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  public W3TheirProfileFragment_MembersInjector(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    this.presenterProvider = presenterProvider;
    this.viewLifecycleRelayProvider = viewLifecycleRelayProvider;
    this.exceptionLoggerProvider = exceptionLoggerProvider;
    this.spanSizeProvider = spanSizeProvider;
    this.adapterProvider = adapterProvider;
    this.chatMuteEOSConfigProvider = chatMuteEOSConfigProvider;
  }

  public static MembersInjector<W3TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    return new W3TheirProfileFragment_MembersInjector(presenterProvider, viewLifecycleRelayProvider, exceptionLoggerProvider, spanSizeProvider, adapterProvider, chatMuteEOSConfigProvider);
  }

  @Override
  public void injectMembers(W3TheirProfileFragment instance) {
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    W2TheirProfileFragment_MembersInjector.injectMSpanSize(instance, spanSizeProvider.get());
    W2TheirProfileFragment_MembersInjector.injectMAdapter(instance, adapterProvider.get());
    // Here the chat-mute config lands on the parent fragment's field. The React Native profile
    // fragment instead declares and injects its own field.
    W2TheirProfileFragment_MembersInjector.injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
  }
}
