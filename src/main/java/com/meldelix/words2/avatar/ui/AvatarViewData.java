/*
 * Describes one avatar rendering as a set of values read through abstract accessors and built
 * through an abstract Builder. The concrete builder is AvatarViewDataBuilderImpl. builder()
 * pre-fills the fields that have defaults. Fields it leaves unset, such as the URL, bitmap, scale
 * type, frame id, letter text and callback, are left to that implementation. AvatarView.loadAvatar
 * reads these values, and AvatarViewLoader.load reads the URL, user id, loading resource and
 * callback. A static flag shared across all instances can force an extra profile frame onto every
 * avatar.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf2.free.AvatarViewDataBuilderImpl;
import com.meldelix.wwf2.free.R;

public abstract class AvatarViewData {
   private static final float DEFAULT_CORNER_RADIUS = Words2UXConstants.uxScale;
   /**
    * Package-visible width and height defaults use the small avatar metrics; the static block
    * below assigns them along with the resource defaults.
    */
   static final int DEFAULT_AVATAR_WIDTH;
   static final int DEFAULT_AVATAR_HEIGHT;
   private static final int DEFAULT_AVATAR_RESOURCE;
   private static final int DEFAULT_LETTER_SIZE_RES;
   private static final int DEFAULT_PRESENCE_MARGIN_RES;
   private static final int DEFAULT_PRESENCE_RESOURCE;
   /**
    * Global rather than per instance: once set, every later loadAvatar call that has a URL and
    * allows frames also issues the forced frame load.
    */
   private static boolean forceShowProfileFrame;

   public static void setShouldForceShowProfileFrame(boolean forceShow) {
      forceShowProfileFrame = forceShow;
   }

   public static boolean getShouldForceShowProfileFrame() {
      return forceShowProfileFrame;
   }

   /**
    * When non-null, AvatarView shows this bitmap, rounded, in place of the resource image.
    */
   public abstract Bitmap avatarBitmap();

   public abstract int avatarDefaultLoadingResource();

   public abstract boolean avatarDimOnTouch();

   /**
    * avatarWidth and avatarHeight apply only while the view has no positive size from its layout
    * params.
    */
   public abstract int avatarHeight();

   /**
    * General padding for all four sides; a non-zero per-side value overrides it for that side
    * only.
    */
   public abstract int avatarPadding();

   public abstract int avatarPaddingBottom();

   public abstract int avatarPaddingLeft();

   public abstract int avatarPaddingRight();

   public abstract int avatarPaddingTop();

   public abstract int avatarResource();

   public abstract ImageView.ScaleType avatarScaleType();

   public abstract int avatarVisibility();

   public abstract int avatarWidth();

   /**
    * Shown in the letter view when non-null; null leaves the previous text in place.
    */
   public abstract String letterText();

   public abstract int letterVisibility();

   public abstract int presenceResource();

   public abstract int presenceVisibility();

   /**
    * When non-null it replaces the loader's callback, including the letter-hiding callback that
    * AvatarView installs.
    */
   public abstract AvatarViewLoader.AvatarViewLoaderCallback callback();

   /**
    * Null skips loading both the picture and the profile frame.
    */
   public abstract String avatarUrl();

   public abstract int editOverlayVisibility();

   /**
    * Non-negative ids are checked against the block list before loading. The default of -1 skips
    * that check, and it is also what the frame loader receives when no frame id is set.
    */
   public abstract long userId();

   public abstract float avatarCornerRadius();

   /**
    * Used when rounding avatarBitmap: true takes half the bitmap width as the radius.
    */
   public abstract boolean avatarIsCircular();

   /**
    * Has to name a dimension resource, since it is read on every load.
    */
   public abstract int letterTextSizeRes();

   public abstract boolean resizeLetterText();

   public abstract boolean shouldShowProfileFrame();

   public abstract boolean forceSmallProfileFrameImage();

   /**
    * Preferred over userId when choosing which frame to load.
    */
   public abstract String profileFrameId();

   /**
    * Both margin ids have to name dimension resources; their values are truncated to whole pixels.
    */
   public abstract int presenceMarginLeftRes();

   public abstract int presenceMarginTopRes();

   public abstract int progressBarVisibility();

   public abstract float avatarOpacity();

   public abstract boolean shouldShowLevel();

   public abstract long overrideLevel();

   /**
    * Starts a builder with these defaults: user id -1, a visible picture at the small size with
    * the default tile as both image and loading placeholder, no padding and no dimming. The letter
    * is visible, the presence icon and progress bar are hidden, frames are allowed, opacity is
    * full, the level is shown and the override level is -1.
    */
   public static AvatarViewData.Builder builder() {
      return (new AvatarViewDataBuilderImpl()).userId(-1L).avatarVisibility(View.VISIBLE).editOverlayVisibility(View.GONE).avatarResource(DEFAULT_AVATAR_RESOURCE).avatarDefaultLoadingResource(DEFAULT_AVATAR_RESOURCE).avatarWidth(DEFAULT_AVATAR_WIDTH).avatarHeight(DEFAULT_AVATAR_HEIGHT).avatarDimOnTouch(false).avatarPadding(0).avatarPaddingTop(0).avatarPaddingBottom(0).avatarPaddingLeft(0).avatarPaddingRight(0).avatarCornerRadius(DEFAULT_CORNER_RADIUS).avatarIsCircular(false).letterVisibility(View.VISIBLE).letterTextSizeRes(DEFAULT_LETTER_SIZE_RES).resizeLetterText(false).shouldShowProfileFrame(true).forceSmallProfileFrameImage(false).presenceVisibility(View.GONE).presenceMarginLeftRes(DEFAULT_PRESENCE_MARGIN_RES).presenceMarginTopRes(DEFAULT_PRESENCE_MARGIN_RES).progressBarVisibility(View.GONE).presenceResource(DEFAULT_PRESENCE_RESOURCE).avatarOpacity(1.0F).shouldShowLevel(true).overrideLevel(-1L);
   }

   static {
      // Assigned once when the class loads, before builder() can read any of them.
      DEFAULT_AVATAR_WIDTH = Words2UXMetrics.avatarWidthSmall;
      DEFAULT_AVATAR_HEIGHT = Words2UXMetrics.avatarHeightSmall;
      DEFAULT_AVATAR_RESOURCE = R.drawable.icon_profile_tile;
      DEFAULT_LETTER_SIZE_RES = R.dimen.avatar_letter_size_45;
      DEFAULT_PRESENCE_MARGIN_RES = R.dimen.avatarview_default_presence_margin;
      DEFAULT_PRESENCE_RESOURCE = R.drawable.icon_presence;
   }

   /**
    * Fixed frame id used for the forced frame load.
    */
   public static String getForceShowProfileFrameId() {
      return "profile_frame_coffee";
   }

   /**
    * Each setter returns the builder for chaining, and build() produces the finished data.
    */
   public abstract static class Builder {
      public abstract AvatarViewData.Builder userId(long userId);

      public abstract AvatarViewData.Builder avatarResource(int avatarResource);

      public abstract AvatarViewData.Builder avatarDefaultLoadingResource(int avatarDefaultLoadingResource);

      public abstract AvatarViewData.Builder letterText(String letterText);

      public abstract AvatarViewData.Builder avatarVisibility(int avatarVisibility);

      public abstract AvatarViewData.Builder avatarWidth(int avatarWidth);

      public abstract AvatarViewData.Builder avatarHeight(int avatarHeight);

      public abstract AvatarViewData.Builder avatarPadding(int avatarPadding);

      public abstract AvatarViewData.Builder avatarPaddingTop(int avatarPaddingTop);

      public abstract AvatarViewData.Builder avatarPaddingBottom(int avatarPaddingBottom);

      public abstract AvatarViewData.Builder avatarPaddingLeft(int avatarPaddingLeft);

      public abstract AvatarViewData.Builder avatarPaddingRight(int avatarPaddingRight);

      public abstract AvatarViewData.Builder avatarBitmap(Bitmap avatarBitmap);

      public abstract AvatarViewData.Builder avatarDimOnTouch(boolean avatarDimOnTouch);

      public abstract AvatarViewData.Builder editOverlayVisibility(int editOverlayVisibility);

      public abstract AvatarViewData.Builder callback(AvatarViewLoader.AvatarViewLoaderCallback callback);

      public abstract AvatarViewData.Builder avatarUrl(String avatarUrl);

      public abstract AvatarViewData.Builder presenceVisibility(int presenceVisibility);

      public abstract AvatarViewData.Builder avatarScaleType(ImageView.ScaleType avatarScaleType);

      public abstract AvatarViewData.Builder avatarCornerRadius(float avatarCornerRadius);

      public abstract AvatarViewData.Builder avatarIsCircular(boolean avatarIsCircular);

      public abstract AvatarViewData.Builder letterVisibility(int letterVisibility);

      public abstract AvatarViewData.Builder letterTextSizeRes(int letterTextSizeRes);

      public abstract AvatarViewData.Builder resizeLetterText(boolean resizeLetterText);

      public abstract AvatarViewData.Builder shouldShowProfileFrame(boolean shouldShowProfileFrame);

      public abstract AvatarViewData.Builder forceSmallProfileFrameImage(boolean forceSmallProfileFrameImage);

      public abstract AvatarViewData.Builder profileFrameId(String profileFrameId);

      public abstract AvatarViewData.Builder presenceMarginLeftRes(int presenceMarginLeftRes);

      public abstract AvatarViewData.Builder presenceMarginTopRes(int presenceMarginTopRes);

      public abstract AvatarViewData.Builder progressBarVisibility(int progressBarVisibility);

      public abstract AvatarViewData.Builder presenceResource(int presenceResource);

      public abstract AvatarViewData.Builder avatarOpacity(float avatarOpacity);

      public abstract AvatarViewData.Builder shouldShowLevel(boolean shouldShowLevel);

      public abstract AvatarViewData.Builder overrideLevel(long overrideLevel);

      public abstract AvatarViewData build();
   }
}
