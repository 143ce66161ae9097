package com.meldelix.wwf2.free;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelix.words2.chat.ui.ChatAdapter;
import com.meldelix.words2.chat.ui.ChatPanelType;

/**
 * The views of one chat row, kept as the row's tag. Views that the row's panel type lacks are
 * null; panelType tells which layout the row was built for.
 */
public class ChatViewHolder {
    public TextView messageText;
    public ImageView stickerImage;
    public TextView timestampText;
    public TextView gameStampText;
    public ViewGroup typingDots;
    public ChatPanelType panelType;

    /**
     * The form in which the chat adapter builds its holders; the adapter and the byte are unused.
     */
    public ChatViewHolder(ChatAdapter adapter, byte unused) {
    }
}
