package com.meldelix.words2.ui.chat;

final class ChatFragment$7$1 implements Runnable
{
    final ChatFragment$7 callback;
    
    ChatFragment$7$1(final ChatFragment$7 callback) {
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // Posted through runOnUIThread so the view changes happen on the UI thread.
        this.callback.chatFragment.setBlockedState(true);
    }
}
