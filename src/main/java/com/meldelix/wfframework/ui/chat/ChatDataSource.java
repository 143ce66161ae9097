package com.meldelix.wfframework.ui.chat;

/**
 * The chat that a ChatView shows and its adapter lists: the panel's data source under the name the
 * view and the chat fragment use.
 */
public interface ChatDataSource extends ChatView.ChatViewDataSource {
}
