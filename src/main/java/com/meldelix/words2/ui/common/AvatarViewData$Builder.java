/*
 * Declares a fluent builder for AvatarViewData: every setter returns the builder for chaining, and
 * build() produces the data object. There is one setter for each accessor of AvatarViewData.
 * AvatarViewData.builder() returns a concrete AvatarViewDataBuilder with most values preset, so
 * callers only set what differs.
 */
package com.meldelix.words2.ui.common;

import android.graphics.Bitmap;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.Px;
import android.widget.ImageView;

public abstract class AvatarViewData$Builder
{
    /**
     * The preset -1 makes ProfileFrameViewLoader look up the current user instead of a specific
     * one.
     */
    public abstract AvatarViewData$Builder userId(long userId);
    public abstract AvatarViewData$Builder letterVisibility(int visibility);
    public abstract AvatarViewData$Builder letterText(String text);
    public abstract AvatarViewData$Builder letterTextSizeRes(@DimenRes int sizeRes);
    public abstract AvatarViewData$Builder avatarVisibility(int visibility);
    public abstract AvatarViewData$Builder avatarResource(@DrawableRes int resource);
    public abstract AvatarViewData$Builder avatarBitmap(Bitmap avatarBitmap);
    public abstract AvatarViewData$Builder avatarDefaultLoadingResource(@DrawableRes int resource);
    /**
     * Leaving this null makes AvatarView skip both the avatar and the frame loads.
     */
    public abstract AvatarViewData$Builder avatarUrl(String url);
    public abstract AvatarViewData$Builder avatarScaleType(ImageView.ScaleType scaleType);
    public abstract AvatarViewData$Builder avatarWidth(int width);
    public abstract AvatarViewData$Builder avatarHeight(int height);
    public abstract AvatarViewData$Builder avatarDimOnTouch(boolean dimOnTouch);
    public abstract AvatarViewData$Builder avatarCornerRadius(float radius);
    public abstract AvatarViewData$Builder avatarIsCircular(boolean isCircular);
    /**
     * Uniform padding for all four sides; any non-zero side-specific value below replaces it for
     * that side.
     */
    public abstract AvatarViewData$Builder avatarPadding(@Px int padding);
    public abstract AvatarViewData$Builder avatarPaddingTop(@Px int paddingTop);
    public abstract AvatarViewData$Builder avatarPaddingBottom(@Px int paddingBottom);
    public abstract AvatarViewData$Builder avatarPaddingLeft(@Px int paddingLeft);
    public abstract AvatarViewData$Builder avatarPaddingRight(@Px int paddingRight);
    /**
     * When set, AvatarView loads this frame directly instead of resolving one from userId.
     */
    public abstract AvatarViewData$Builder profileFrameId(String profileFrameId);
    /**
     * Only takes effect when an avatarUrl is set and the economy config allows profile frames.
     */
    public abstract AvatarViewData$Builder shouldShowProfileFrame(boolean should);
    /**
     * When true, the small frame image is used whatever the avatar size.
     */
    public abstract AvatarViewData$Builder forceSmallProfileFrameImage(boolean force);
    /**
     * When true, AvatarView also passes the letter text to its AvatarViewLoader.
     */
    public abstract AvatarViewData$Builder resizeLetterText(boolean resize);
    public abstract AvatarViewData$Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback);
    public abstract AvatarViewData$Builder editOverlayVisibility(int visibility);
    public abstract AvatarViewData$Builder progressBarVisibility(int visibility);
    public abstract AvatarViewData$Builder presenceVisibility(int visibility);
    /**
     * Takes dimension resource ids, which AvatarView resolves to pixels for the presence
     * indicator's margins.
     */
    public abstract AvatarViewData$Builder presenceMarginLeftRes(int res);
    public abstract AvatarViewData$Builder presenceMarginTopRes(int res);

    public abstract AvatarViewData build();
}
