/*
 * Fills the injectable fields of a W2TheirProfileFragment from Dagger providers. The six providers
 * are fixed at construction, and every call to injectMembers pulls one instance from each. It
 * first sets the three fields that belong to the MvpFragment base, through that base's injector,
 * and then the fragment's own span size, adapter and chat-mute config. Each static inject method
 * writes one field directly, so those fields must stay visible to this package.
 */
package com.meldelix.words2.theirprofile.ui;

import com.meldelix.words2.base.fragmentmvp.MvpFragment_MembersInjector;
import com.meldelix.words2.base.fragmentmvp.ViewLifecycleRelay;
import com.meldelix.words2.base.recyclerview.RecyclerViewAdapter;
import com.meldelix.words2.chatmute.domain.ChatMuteEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class W2TheirProfileFragment_MembersInjector
    implements MembersInjector<W2TheirProfileFragment> {
  /**
   * Each provider is queried again on every injectMembers call. Whether it returns a fresh or a
   * shared instance depends on its binding.
   */
  private final Provider<TheirProfileViewPresenter> presenterProvider;

  private final Provider<ViewLifecycleRelay> viewLifecycleRelayProvider;

  private final Provider<ExceptionLogger> exceptionLoggerProvider;

  private final Provider<Integer> spanSizeProvider;

  private final Provider<RecyclerViewAdapter> adapterProvider;

  private final Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider;

  public W2TheirProfileFragment_MembersInjector(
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

  /**
   * Static factory that does the same as the constructor, returning the result typed as the
   * MembersInjector interface.
   */
  public static MembersInjector<W2TheirProfileFragment> create(
      Provider<TheirProfileViewPresenter> presenterProvider,
      Provider<ViewLifecycleRelay> viewLifecycleRelayProvider,
      Provider<ExceptionLogger> exceptionLoggerProvider,
      Provider<Integer> spanSizeProvider,
      Provider<RecyclerViewAdapter> adapterProvider,
      Provider<ChatMuteEOSConfig> chatMuteEOSConfigProvider) {
    return new W2TheirProfileFragment_MembersInjector(
        presenterProvider,
        viewLifecycleRelayProvider,
        exceptionLoggerProvider,
        spanSizeProvider,
        adapterProvider,
        chatMuteEOSConfigProvider);
  }

  @Override
  public void injectMembers(W2TheirProfileFragment instance) {
    // The base-class fields are set before the subclass's own fields.
    MvpFragment_MembersInjector.injectMPresenter(instance, presenterProvider.get());
    MvpFragment_MembersInjector.injectMViewLifecycleRelay(instance, viewLifecycleRelayProvider.get());
    MvpFragment_MembersInjector.injectMExceptionLogger(instance, exceptionLoggerProvider.get());
    // The boxed Integer is unboxed here, so a null from the provider would throw a
    // NullPointerException.
    injectMSpanSize(instance, spanSizeProvider.get().intValue());
    injectMAdapter(instance, adapterProvider.get());
    injectMChatMuteEOSConfig(instance, chatMuteEOSConfigProvider.get());
  }

  /**
   * Plain field writes with no checks. Each one can be called on its own to set a single member.
   */
  public static void injectMSpanSize(W2TheirProfileFragment instance, int spanSize) {
    instance.spanSize = spanSize;
  }

  public static void injectMAdapter(
      W2TheirProfileFragment instance, RecyclerViewAdapter mainRecyclerViewAdapter) {
    instance.mainRecyclerViewAdapter = mainRecyclerViewAdapter;
  }

  public static void injectMChatMuteEOSConfig(
      W2TheirProfileFragment instance, ChatMuteEOSConfig chatMuteEOSConfig) {
    instance.chatMuteEOSConfig = chatMuteEOSConfig;
  }
}
