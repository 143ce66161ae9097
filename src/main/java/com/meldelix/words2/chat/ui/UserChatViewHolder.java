/*
 * Binds a chat message row to either a sticker image or a text bubble. A sticker is shown only
 * when the panel has a sticker URL that the stickers manager reports as local. Otherwise the text
 * is shown, replaced by a no-image notice when the sticker URL exists but is not local, and then
 * styled from the presenter's color and bubble resources.
 */
package com.meldelix.words2.chat.ui;

import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public abstract class UserChatViewHolder extends BaseChatViewHolder {

    UserChatViewHolder(ViewGroup parent, int layoutId) {
        super(parent, layoutId);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);

        ChatPanelData chatPanelData = presenter.getChatPanelData();

        String stickerUrl = chatPanelData.getStickerUrl();
        // For example, an empty URL gives false and leads to the message text, while a non-empty
        // local URL shows the image and hides the text.
        boolean useSticker = !TextUtils.isEmpty(stickerUrl)
                && W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrl);
        if (useSticker) {
            // Display the sticker instead of the text.
            mImage.setImageDrawable(W2ComponentProvider.get().provideStickersManager()
                    .getSelectorForStickerUrl(stickerUrl));
            mImage.setVisibility(View.VISIBLE);
            mMessage.setVisibility(View.GONE);
        } else {
            // Bind up the chat text.
            mImage.setVisibility(View.GONE);
            mMessage.setVisibility(View.VISIBLE);

            String chatMessage;
            // Repeats the local check on the same URL. A URL that is set but not local reaches
            // this branch and shows the notice instead of the message.
            if (!TextUtils.isEmpty(stickerUrl)
                    && !W2ComponentProvider.get().provideStickersManager().isStickerLocal(stickerUrl)) {
                // The sticker is not available locally.
                chatMessage = getContext().getResources().getString(R.string.stickers_no_image);
            } else {
                chatMessage = chatPanelData.getChatMessage();
            }

            // With links enabled, the text is escaped, run through link-marker insertion and
            // rendered as HTML, so only the inserted link markers are read as markup.
            if (mPresenter.linksEnabled()) {
                String message = UIUtils.parseAndAddMarkersForWebLinks(TextUtils.htmlEncode(chatMessage));
                mMessage.setText(Html.fromHtml(message));

            } else {
                mMessage.setText(chatMessage);
            }

            // Color and background are applied on every text bind, so a recycled holder takes the
            // current presenter's style.
            mMessage.setTextColor(getContext().getResources().getColorStateList(mPresenter.getTextColor()));
            UIUtils.setBackground(mMessage, getContext().getResources().getDrawable(mPresenter.getPanelResource()));

            if (mPresenter.linksEnabled()) {
                // Link clicks need this movement method; it is set only in the links branch.
                mMessage.setMovementMethod(LinkMovementMethod.getInstance());
            }
        }
    }
}
