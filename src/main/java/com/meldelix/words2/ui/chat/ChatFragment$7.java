package com.meldelix.words2.ui.chat;

import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.ui.dialog.securitymenu.SecurityMenuDialogPresenter;
import com.meldelix.words2.utils.UIUtils;

final class ChatFragment$7 implements SecurityMenuDialogPresenter.SecurityMenuDialogResultCallback
{
    final ChatFragment chatFragment;
    
    ChatFragment$7(final ChatFragment chatFragment) {
        this.chatFragment = chatFragment;
    }
    
    @Override
    public final void onBlockSuccess() {
        // The blocked state is applied on the UI thread, not directly in this callback.
        UIUtils.runOnUIThread(new ChatFragment$7$1(this));
    }
    
    @Override
    public final void onBlockFailed() {
    }
    
    @Override
    public final void onClearConversationSelected() {
        this.chatFragment.clearConversation();
    }
    
    @Override
    public final void onDialogClosed() {
        // Runs on every close, whichever action was picked, so the menu-open flag is always
        // cleared here.
        this.chatFragment.setSecurityMenuOpen(false);
        Words2ZTrackHelper.getInstance().countFlowsSecurityMenu(false);
    }
}
