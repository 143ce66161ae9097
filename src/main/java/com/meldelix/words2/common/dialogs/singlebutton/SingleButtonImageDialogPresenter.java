/*
 * Presenter for a one-button dialog with an image. When a full image URL is present, show() loads
 * it first and calls the base show only after loading succeeds or fails. onShow then decodes the
 * bundled fallback resource if no bitmap was loaded, flags a wider-than-tall image as a banner,
 * and fills in the title, text and button label. A button click completes the callback with null,
 * and cancelability comes from the presenter data.
 */
package com.meldelix.words2.common.dialogs.singlebutton;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.olddialogmvp.DialogMvpManager;
import com.meldelix.words2.debuggingtools.MemoryLeakMonitor;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.ui.dialog.newmvp.BaseDialogPresenter;

import javax.inject.Inject;

public class SingleButtonImageDialogPresenter
        extends BaseDialogPresenter<SingleButtonImageDialogView, Void> {

    private SingleButtonImageDialogPresenterData presenterData;
    private ImageLoaderManager imageLoader;
    /**
     * Set in onShow from the displayed bitmap; it stays false if no bitmap was ever available.
     */
    private boolean bannerImage = false;

    /**
     * Holds the downloaded bitmap when loading succeeds; otherwise onShow fills it from the
     * fallback resource.
     */
    Bitmap fallbackBitmap;

    @Inject
    public SingleButtonImageDialogPresenter(SingleButtonImageDialogView view,
                                        DialogMvpManager dialogManager,
                                        EventBus eventBus,
                                        MemoryLeakMonitor memoryLeakMonitor,
                                        BaseDialogPresenter.DialogResultCallback<Void> callback,
                                        SingleButtonImageDialogPresenterData data,
                                        ImageLoaderManager imageLoader) {
        super(view, dialogManager, eventBus, memoryLeakMonitor, callback);
        this.presenterData = data;
        this.imageLoader = imageLoader;
    }

    @Override
    public void show() {
        if (!TextUtils.isEmpty(presenterData.fullImageUrl())) {
            // Attempt to load the full image url with imageloader.
            // Fallback to default image resource.
            imageLoader.loadImageFromURL(presenterData.fullImageUrl(), new W2ImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    fallbackBitmap = loadedImage;
                    superShow();
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason) {
                    superShow();
                }
            });
        } else {
            superShow();
        }
    }

    /**
     * Lets the anonymous listener reach the base show, since super inside the listener would refer
     * to the listener's own superclass.
     */
    private void superShow() {
        super.show();
    }

    @Override
    public void onShow() {
        super.onShow();
        // Still null when there was no URL or the download failed.
        if (fallbackBitmap == null) {
            fallbackBitmap = BitmapFactory.decodeResource(getActivity().getResources(),
                    presenterData.fallbackImageResourceId());
        }
        // decodeResource can return null; in that case no image is set and bannerImage stays
        // false.
        if (fallbackBitmap != null) {
            // Wider only counts strictly: 800x400 gives true, while 400x400 gives false.
            bannerImage = fallbackBitmap.getWidth() > fallbackBitmap.getHeight();
            view.setDialogImage(fallbackBitmap);
        }

        // The title is set only when present. Text and button label below are passed even when
        // null.
        if (presenterData.dialogTitle() != null) {
            view.setDialogTitle(presenterData.dialogTitle());
        }

        view.setDialogText(presenterData.dialogText());
        view.setDialogButtonText(presenterData.dialogButtonText());
    }

    public void onButtonClicked() {
        if (resultCallback != null) {
            // For a Void callback, null is the only value it can receive.
            resultCallback.onComplete(null);
        }
    }

    public boolean isCancellable() {
        return presenterData.isCancellable();
    }

    public boolean isBannerImage() {
        return this.bannerImage;
    }
}
