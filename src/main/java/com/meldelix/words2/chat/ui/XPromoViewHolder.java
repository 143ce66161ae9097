package com.meldelix.words2.chat.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

/**
 * View holder for cross-promotion chat items: a sticker image plus message text.
 */
public class XPromoViewHolder extends BaseChatViewHolder {

    /**
     * One listener per holder. It receives the bitmap and also identifies the load to cancel.
     */
    private W2ImageLoadingListener mImageLoadingListener = new W2ImageLoadingListener() {
        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            mImage.setImageBitmap(loadedImage);
        }
    };

    public XPromoViewHolder(ViewGroup parent) {
        super(parent, R.layout.chat_section_entry_middle);
    }

    @Override
    public void bindPresenterData(Presenter presenter) {
        super.bindPresenterData(presenter);
        ChatPanelData data = presenter.getChatPanelData();

        String stickerUrl = data.getStickerUrl();
        // Drops any pending load for this holder before starting the new one, so a rebound holder
        // does not show the previous item's sticker.
        cancelImageLoad();
        loadImageFromUrl(stickerUrl);

        String chatMessage = data.getChatMessage();
        mMessage.setText(chatMessage);
    }

    private void loadImageFromUrl(String imgUrl) {
        // With no URL nothing loads, and the image view is not cleared here.
        if(!TextUtils.isEmpty(imgUrl)) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(imgUrl, mImageLoadingListener);
        }
    }

    private void cancelImageLoad() {
        Words2Application.getInstance().getImageLoader().cancelDisplayTask(mImageLoadingListener);
    }
}
