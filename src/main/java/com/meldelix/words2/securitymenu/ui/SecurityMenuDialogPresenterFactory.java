/*
 * Creates SecurityMenuDialogPresenter instances. Callers pass the per-dialog arguments to create,
 * while ConversationCenter and ChatMuteTaxonomyHelper come from providers injected through the
 * @Inject constructor.
 */
package com.meldelix.words2.securitymenu.ui;

import com.meldelix.words2.Words2UXActivityNavigator;
import com.meldelix.words2.chatmute.domain.ChatMuteTaxonomyHelper;
import com.meldelix.words2.conversation.domain.ConversationCenter;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Factory for generating {@link SecurityMenuDialogPresenter} instances.
 */
public final class SecurityMenuDialogPresenterFactory  {
  /**
   * These are stored as providers, not instances. get() is called on every create, so whether
   * presenters share these objects depends on how the providers are bound.
   */
  private final Provider<ConversationCenter> conversationCenterProvider;
  private final Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider;

  @Inject
  public SecurityMenuDialogPresenterFactory(
      Provider<ConversationCenter> conversationCenterProvider,
      Provider<ChatMuteTaxonomyHelper> chatMuteTaxonomyHelperProvider) {
    this.conversationCenterProvider = conversationCenterProvider;
    this.chatMuteTaxonomyHelperProvider = chatMuteTaxonomyHelperProvider;
  }

  public SecurityMenuDialogPresenter create(
      boolean isFromChat,
      String opponentUsername,
      long opponentId,
      boolean showClearConversation,
      boolean disableClearConversation,
      boolean disableReport,
      boolean disableBlock,
      boolean blockOnShow,
      boolean showMuteUser,
      String messageText,
      Words2UXActivityNavigator navigator,
      SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback resultCallback) {
    // messageText and resultCallback are passed on unchanged and may be null.
    return new SecurityMenuDialogPresenter(
        isFromChat,
        opponentUsername,
        opponentId,
        showClearConversation,
        disableClearConversation,
        disableReport,
        disableBlock,
        blockOnShow,
        showMuteUser,
        messageText,
        navigator,
        resultCallback,
        conversationCenterProvider.get(),
        chatMuteTaxonomyHelperProvider.get());
  }
}
