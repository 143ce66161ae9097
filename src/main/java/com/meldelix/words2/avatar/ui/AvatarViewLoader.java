/*
 * Loads one avatar picture from a URL into an ImageView through the application's image loader,
 * with an optional text view that shows an initial letter while the picture is pending. load
 * cancels any earlier request tied to this loader's listener, then requests the image using width
 * and height as size hints. When loading starts, the listener shows the default image and the
 * letter. On completion it swaps in the bitmap, rounded when a corner radius is set. It forwards
 * each outcome to the optional callback. A static hide-pictures flag shared by all loaders
 * suppresses the completion step.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.block.domain.BlockUsersManager;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.wwf2.free.R;

public class AvatarViewLoader {
   ImageView imageView;
   /**
    * May be null; the listener checks it before each use.
    */
   TextView letterView;
   String letterText;
   int defaultImageResource;
   int width;
   private int height;
   /**
    * Radius applied to completed pictures; 0 or less shows them unrounded.
    */
   float cornerRadius;
   /**
    * Dimension resource id for the letter; 0 or less means one is chosen from the width.
    */
   int letterSize;
   private String url;
   AvatarViewLoaderCallback callback;
   /**
    * One listener instance per loader, which also serves as the key when this loader's display
    * task is cancelled.
    */
   W2ImageLoadingListener imageLoadingListener = new W2ImageLoadingListener() {
      public final void onLoadingStarted(String imageUrl, View targetView) {
         if(AvatarViewLoader.this.letterView != null) {
            AvatarViewLoader.this.letterView.setVisibility(View.VISIBLE);
            if(AvatarViewLoader.this.letterText != null) {
               AvatarViewLoader.this.letterView.setText(AvatarViewLoader.this.letterText);
               // without an explicit letter size, pick one matching the avatar width
               int letterSizeRes = AvatarViewLoader.this.letterSize;
               // Auto sizing compares the width for equality with each metric: tiny and mini take
               // 30, small 40, medium 50, large 70, extra large 90, anything wider 180, and any
               // other width keeps 45. For example, a width equal to the medium metric gets the 50
               // size.
               if(letterSizeRes <= 0) {
                  letterSizeRes = R.dimen.avatar_letter_size_45;
                  if(AvatarViewLoader.this.width != Words2UXMetrics.avatarWidthTiny && AvatarViewLoader.this.width != Words2UXMetrics.avatarWidthMini) {
                     if(AvatarViewLoader.this.width == Words2UXMetrics.avatarWidthSmall) {
                        letterSizeRes = R.dimen.avatar_letter_size_40;
                     } else if(AvatarViewLoader.this.width == Words2UXMetrics.avatarWidthMedium) {
                        letterSizeRes = R.dimen.avatar_letter_size_50;
                     } else if(AvatarViewLoader.this.width == Words2UXMetrics.avatarWidthLarge) {
                        letterSizeRes = R.dimen.avatar_letter_size_70;
                     } else if(AvatarViewLoader.this.width == Words2UXMetrics.avatarWidthXLarge) {
                        letterSizeRes = R.dimen.avatar_letter_size_90;
                     } else if(AvatarViewLoader.this.width > Words2UXMetrics.avatarWidthXLarge) {
                        letterSizeRes = R.dimen.avatar_letter_size_180;
                     }
                  } else {
                     letterSizeRes = R.dimen.avatar_letter_size_30;
                  }
               }

               float letterSize = Words2Application.getInstance().getResources().getDimension(letterSizeRes);
               AvatarViewLoader.this.letterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, letterSize);
            }
         }

         // The default image stays shown while the request runs.
         AvatarViewLoader.this.imageView.setImageResource(AvatarViewLoader.this.defaultImageResource);
      }
      public final void onLoadingComplete(String imageUrl, View view, Bitmap loadedImage) {
         // Only the listener still held by this loader acts, so events from a replaced listener
         // are dropped.
         if(this == AvatarViewLoader.this.imageLoadingListener) {
            // With pictures hidden, the letter and default image stay and the callback is not told
            // of completion.
            if(!AvatarViewLoader.getIsHidingPictures()) {
               if(AvatarViewLoader.this.letterView != null) {
                  // The letter is emptied and hidden once a real picture is available.
                  AvatarViewLoader.this.letterView.setText("");
                  AvatarViewLoader.this.letterView.setVisibility(View.GONE);
               }

               if(AvatarViewLoader.this.cornerRadius > 0.0F) {
                  Drawable roundBitmap = AvatarViewLoader.this.getRoundBitmap(loadedImage, false);
                  AvatarViewLoader.this.imageView.setImageDrawable(roundBitmap);
               } else {
                  AvatarViewLoader.this.imageView.setImageBitmap(loadedImage);
               }

               if(AvatarViewLoader.this.callback != null) {
                  AvatarViewLoader.this.callback.onComplete();
               }

            }
         }
      }
      public final void onLoadingFailed(String imageUrl, View view, W2ImageFailReason failReason) {
         // Failure and cancellation are only forwarded, so the default image and letter stay.
         if(this == AvatarViewLoader.this.imageLoadingListener && AvatarViewLoader.this.callback != null) {
            AvatarViewLoader.this.callback.onFailed();
         }

      }
      public final void onLoadingCancelled(String imageUrl, View view) {
         if(this == AvatarViewLoader.this.imageLoadingListener && AvatarViewLoader.this.callback != null) {
            AvatarViewLoader.this.callback.onCancelled();
         }

      }
   };
   /**
    * Shared by every loader and checked when a load completes, not when it starts.
    */
   private static boolean hidePictures = false;

   public static void setHidePictures(boolean hide) {
      hidePictures = hide;
   }

   public static boolean getIsHidingPictures() {
      return hidePictures;
   }

   public AvatarViewLoader(String url, ImageView imageView, int defaultImage, TextView letterView, String letterText, int width, int height) {
      // The short form uses a radius of 5 in the layout editor and the UI scale otherwise, letter
      // size 0 for auto sizing, and no callback.
      this(url, imageView, defaultImage, letterView, letterText, width, height, imageView.isInEditMode()?5.0F:Words2UXConstants.uxScale, 0, (AvatarViewLoaderCallback)null);
   }

   public AvatarViewLoader(String url, ImageView imageView, int defaultImage, TextView letterView, String letterText, int width, int height, float cornerRadius, int letterSize, AvatarViewLoaderCallback callback) {
      this.url = url;
      this.imageView = imageView;
      this.setDefaultImage(defaultImage);
      this.letterText = letterText;
      this.letterView = letterView;
      this.width = width;
      this.height = height;
      this.cornerRadius = cornerRadius;
      this.letterSize = letterSize;
      this.callback = callback;
      W2ComponentProvider.get().inject(this);
   }

   public AvatarViewLoader setCallback(AvatarViewLoaderCallback callback) {
      this.callback = callback;
      return this;
   }

   /**
    * Cancels by listener, so only this loader's task is affected.
    */
   public void cancel() {
      Words2Application.getInstance().getImageLoader().cancelDisplayTask(this.imageLoadingListener);
   }

   public void setUrl(String url) {
      this.url = url;
   }

   public String getUrl() {
      return this.url;
   }

   public void setWidth(int width) {
      this.width = width;
      // Besides serving as the size hint, the width becomes the image's minimum width.
      this.imageView.setMinimumWidth(this.width);
   }

   public void setText(String text) {
      this.letterText = text;
   }

   public void setHeight(int height) {
      this.height = height;
      this.imageView.setMinimumHeight(this.height);
   }

   public void setCornerRadius(float cornerRadius) {
      this.cornerRadius = cornerRadius;
   }

   public void setDefaultImage(int imageResource) {
      this.defaultImageResource = imageResource;
   }

   /**
    * Fills the URL, placeholder and callback from the data, then loads; a null URL keeps the URL
    * set earlier.
    */
   public void load(AvatarViewData avatarViewData) {
      if(avatarViewData.avatarUrl() != null) {
         this.setUrl(avatarViewData.avatarUrl());
      }

      // blocked users never get their picture loaded
      if(avatarViewData.userId() >= 0L && BlockUsersManager.getInstance().isUserBlocked(avatarViewData.userId())) {
         // An empty URL makes load() skip the request, so only the placeholder shows.
         this.setUrl("");
         if(this.imageView != null) {
            this.imageView.setImageResource(avatarViewData.avatarDefaultLoadingResource());
         }
      }

      // Becomes the image shown when a request starts.
      this.setDefaultImage(avatarViewData.avatarDefaultLoadingResource());
      if(avatarViewData.callback() != null) {
         this.setCallback(avatarViewData.callback());
      }

      this.load();
   }

   /**
    * Cancels any earlier request for this listener before starting a new one; with an empty or
    * null URL, only the cancellation happens.
    */
   public void load() {
      if(this.imageView != null) {
         Words2Application.getInstance().getImageLoader().cancelDisplayTask(this.imageLoadingListener);
         if(!TextUtils.isEmpty(this.url)) {
            Words2Application.getInstance().getImageLoader().loadImageFromURL(this.url, this.width, this.height, this.imageLoadingListener);
         }
      }

   }

   /**
    * Wraps the bitmap in a rounded drawable. Circular uses half the bitmap width, so a
    * 120-pixel-wide bitmap gets a radius of 60; otherwise the loader's cornerRadius is used.
    */
   public Drawable getRoundBitmap(Bitmap bitmap, boolean isCircular) {
      RoundedBitmapDrawable roundedBitmap = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);
      roundedBitmap.setCornerRadius(isCircular?(float)(bitmap.getWidth() / 2):this.cornerRadius);
      return roundedBitmap;
   }

   /**
    * Receives the outcome of a load from the current listener; onComplete is skipped while
    * pictures are hidden.
    */
   public interface AvatarViewLoaderCallback {
      void onComplete();

      void onFailed();

      void onCancelled();
   }
}
