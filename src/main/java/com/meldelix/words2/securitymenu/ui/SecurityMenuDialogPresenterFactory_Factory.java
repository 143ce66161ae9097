/*
 * A Dagger Factory that supplies SecurityMenuDialogPresenterFactory. It holds the two providers
 * and passes them, without resolving them, to a new presenter factory on each get().
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.conversation.domain.ConversationCenter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SecurityMenuDialogPresenterFactory_Factory implements Factory<SecurityMenuDialogPresenterFactory> {
  /**
   * Passed on as providers, so no dependency is resolved until the presenter factory's create
   * runs.
   */
  private final Provider<ConversationCenter> conversationCenterProvider;

  private final Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;

  public SecurityMenuDialogPresenterFactory_Factory(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
    this.chatMuteTaxonomyHelperProvider = chatMuteTaxonomyHelperProvider;
  }

  @Override
  public SecurityMenuDialogPresenterFactory get() {
    // Each call builds a new presenter factory; nothing is cached here.
    return new SecurityMenuDialogPresenterFactory(conversationCenterProvider, chatMuteTaxonomyHelperProvider);
  }

  /**
   * Static entry point that wraps the two providers in this Factory.
   */
  public static Factory<SecurityMenuDialogPresenterFactory> create(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider) {
    return new SecurityMenuDialogPresenterFactory_Factory(conversationCenterProvider, chatMuteTaxonomyHelperProvider);
  }
}
