/*
 * Typing-dots row cell: it carries its panel data, tells the list to create a TypingViewHolder,
 * and adds no behavior of its own.
 */
package com.meldelix.words2.chat.ui;

/**
 * Row with the three pulsing dots shown while the opponent is typing.
 */
public class TypingPresenter extends ChatRecyclerViewPresenter {

    public TypingPresenter(ChatPanelData chatPanelData) {
        super(TypingViewHolder.class, chatPanelData);
    }
}
