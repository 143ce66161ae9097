/*
 * Describes how an AvatarView should show one avatar: visibility of each child, letter text and
 * size, image source, size, padding, profile frame and presence margins. The abstract accessors
 * are filled in by the concrete AvatarViewDataBuilder. builder() presets most values from the
 * constants below, so a caller usually only sets the URL, text or size. AvatarView reads these
 * values in loadAvatar and passes the data on to its loaders.
 */
package com.meldelix.words2.ui.common;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.Px;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2UXConstants;
import com.meldelix.wwf2.free.AvatarViewDataBuilder;
import com.meldelix.wwf2.free.R;

public abstract class AvatarViewData
{
    private static final float cornerRadius = Words2UXConstants.AVATAR_CORNER_RADIUS;
    /**
     * Package-private so that ProfileFrameViewLoader can use these as its starting size.
     */
    final static int defaultAvatarWidth = Words2UXMetrics.DEFAULT_AVATAR_WIDTH;
    final static int defaultAvatarHeight = Words2UXMetrics.DEFAULT_AVATAR_HEIGHT;
    @DrawableRes private static final int defaultAvatarResource = R.drawable.icon_profile_tile;
    @DimenRes private static final int defaultLetterTextSizeRes = R.dimen.avatar_letter_size_45;
    @DimenRes private static final int defaultPresenceMarginRes = R.dimen.avatarview_default_presence_margin;

    public static AvatarViewData$Builder builder() {
        return new AvatarViewDataBuilder()
            .userId(-1)
            .avatarVisibility(View.VISIBLE)
            .editOverlayVisibility(View.GONE)
            .avatarResource(defaultAvatarResource)
            .avatarDefaultLoadingResource(defaultAvatarResource)
            .avatarWidth(defaultAvatarWidth)
            .avatarHeight(defaultAvatarHeight)
            .avatarDimOnTouch(false)
            .avatarPadding(0)
            .avatarPaddingTop(0)
            .avatarPaddingBottom(0)
            .avatarPaddingLeft(0)
            .avatarPaddingRight(0)
            .avatarCornerRadius(cornerRadius)
            .avatarIsCircular(false)
            .letterVisibility(View.VISIBLE)
            .letterTextSizeRes(defaultLetterTextSizeRes)
            .resizeLetterText(false)
            .shouldShowProfileFrame(true)
            .forceSmallProfileFrameImage(false)
            .presenceVisibility(View.GONE)
            .presenceMarginLeftRes(defaultPresenceMarginRes)
            .presenceMarginTopRes(defaultPresenceMarginRes)
            .progressBarVisibility(View.GONE);
    }

    /**
     * -1 stands for the current user when a frame is resolved from the user.
     */
    public abstract long userId();
    public abstract int letterVisibility();
    /**
     * Null keeps whatever text the letter view already shows.
     */
    public abstract @Nullable String letterText();
    public abstract @DimenRes int letterTextSizeRes();
    public abstract int avatarVisibility();
    public abstract @DrawableRes int avatarResource();
    public abstract @Nullable Bitmap avatarBitmap();
    public abstract @DrawableRes int avatarDefaultLoadingResource();
    /**
     * Null means nothing is loaded from the network by AvatarView.
     */
    public abstract @Nullable String avatarUrl();
    /**
     * Null keeps the image view's existing scale type.
     */
    public abstract @Nullable ImageView.ScaleType avatarScaleType();
    /**
     * Ignored by AvatarView once a positive layout size has been applied, but still used there for
     * the circular corner radius.
     */
    public abstract int avatarWidth();
    public abstract int avatarHeight() ;
    public abstract boolean avatarDimOnTouch();
    public abstract float avatarCornerRadius();
    public abstract boolean avatarIsCircular();
    /**
     * A side-specific accessor returning 0 means that side falls back to this value.
     */
    public abstract @Px int avatarPadding();
    public abstract @Px int avatarPaddingTop();
    public abstract @Px int avatarPaddingBottom();
    public abstract @Px int avatarPaddingLeft();
    public abstract @Px int avatarPaddingRight();
    /**
     * Takes precedence over userId when AvatarView picks what to load.
     */
    public abstract @Nullable String profileFrameId();
    public abstract boolean shouldShowProfileFrame();
    public abstract boolean forceSmallProfileFrameImage();
    public abstract boolean resizeLetterText();
    public abstract @Nullable AvatarViewLoader.AvatarViewLoaderCallback callback();
    public abstract int editOverlayVisibility();
    public abstract int progressBarVisibility();
    public abstract int presenceVisibility();
    /**
     * Resource ids, not pixel values; AvatarView resolves them with getDimension.
     */
    public abstract @DimenRes int presenceMarginLeftRes();
    public abstract @DimenRes int presenceMarginTopRes();

}
