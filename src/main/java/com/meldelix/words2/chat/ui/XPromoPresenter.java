package com.meldelix.words2.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.internal.partials.AdjustCameraBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.user.data.UserNotFoundException;

/**
 * Presenter for cross-promotion chat items. A tap opens the item's install link.
 */
public class XPromoPresenter extends BaseChatPresenter {

    public XPromoPresenter(ChatPanelData data, Interactor interactor) {
        super(XPromoViewHolder.class, data, interactor);
    }

    @Override
    public void onChatItemClicked() {

        String xPromoAppInstallUrl = mChatPanelData.getInstallLinkUrl();

        // A null or empty link does nothing: no tracking and no launch.
        if (!TextUtils.isEmpty(xPromoAppInstallUrl)) {
            try {
                // A click is counted only when the viewer is not the sender. If the user lookup
                // fails, tracking is skipped but the link still opens.
                if (Words2Application.getInstance().getUserCenter().getUser().getMeldelixAccountId() != mChatPanelData.getZSenderZid()) {
                    Words2ZTrackHelper.getInstance().countChatXpromoMessageClick(mChatPanelData.getZSenderZid(),
                            getStickerFileName());
                }
            } catch (UserNotFoundException e) { }

            if (!TextUtils.isEmpty(xPromoAppInstallUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(xPromoAppInstallUrl));
                startActivity(mContext, intent);
            }
        }
    }

    /**
     * Returns the last path segment: ".../stickers/a.png" gives "a.png", and "a/b/" gives "b". For
     * an empty URL or "/", it returns null.
     */
    private String getStickerFileName() {

        String stickerURL = mChatPanelData.getStickerUrl();

        if (!TextUtils.isEmpty(stickerURL)) {
            String[] splitURL = stickerURL.split("/");

            if (splitURL.length > 0) {
                return splitURL[splitURL.length - 1];
            }
        }

        return null;
    }

    /**
     * A null intent is ignored. The intent goes to the ad-click check before launching.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        BrandSafetyUtils.detectAdClick(intent, "com.adjust");
        AdjustCameraBridge.activityStartActivity(context, intent);
    }

    @Override
    public int getTextColor() {
        return 0;
    }

    @Override
    public int getPanelResource() {
        return 0;
    }

    @Override
    public boolean shouldAdjustPadding() {
        return false;
    }
}
