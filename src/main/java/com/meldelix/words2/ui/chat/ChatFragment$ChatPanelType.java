package com.meldelix.words2.ui.chat;

/**
 * Row kinds. ChatFragment$8 redraws only YourChat, TheirChat and DateTime rows in place.
 */
public enum ChatFragment$ChatPanelType
{
    YourChat, 
    TheirChat, 
    DateTime, 
    LastWord, 
    Typing;
}
