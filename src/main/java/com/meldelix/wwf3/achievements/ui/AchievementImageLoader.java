/*
 * Builds a screen-density-specific PNG URL for an achievement icon from a file name, and loads it
 * asynchronously into an ImageView through ImageLoaderManager. loadImage first calls getImageUrl.
 * A null or empty name gives an empty URL, so no request is made and the view is left as it was.
 * The anonymous listener sets the bitmap only when a load completes with real dimensions. It
 * reports fetch and decode failures to ExceptionLogger and lets other failure types pass silently.
 */
package com.meldelix.wwf3.achievements.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.ImageLoaderManager;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

import javax.inject.Inject;

public class AchievementImageLoader {
  private ImageLoaderManager imageLoaderManager;
  private ExceptionLogger exceptionLogger;
  private Words2Application application;

  @Inject
  AchievementImageLoader(ImageLoaderManager imageLoaderManager,
                         ExceptionLogger exceptionLogger,
                         Words2Application application) {
    this.imageLoaderManager = imageLoaderManager;
    this.exceptionLogger = exceptionLogger;
    this.application = application;
  }

  public void loadImage(String imageName, final ImageView imageView) {
    String imageUrl = getImageUrl(imageName);

    if (!TextUtils.isEmpty(imageUrl)) {
      imageLoaderManager.loadImageFromURL(imageUrl, new W2ImageLoadingListener() {
        @Override
        public void onLoadingFailed(String imageUri, View view, W2ImageFailReason reason) {
          // The base listener still sees every failure; the check below only decides which ones
          // are also reported to ExceptionLogger.
          super.onLoadingFailed(imageUri, view, reason);

          // Only fetch and decode failures are logged, with the URI, type and cause in the
          // message; any other failure type is not reported.
          if (reason.getType() == W2ImageFailReason.FailType.FETCH_FAILED ||
              reason.getType() == W2ImageFailReason.FailType.DECODE_FAILED) {
            exceptionLogger.caughtException(
                new Exception("Failed to fetch Achievement image url=" + imageUri + ", failure type="
                +  reason.getType() + ", cause=" + reason.getCause()));
          }
        }

        @Override
        public void onLoadingComplete(final String imageUri, final View view, Bitmap loadedImage) {
          // A null or zero-sized bitmap is ignored, so the view keeps its previous image instead
          // of being cleared.
          if (loadedImage != null && loadedImage.getWidth() > 0 && loadedImage.getHeight() > 0) {
            imageView.setImageBitmap(loadedImage);
          }
        }
      });
    }
  }

  private String getImageUrl(String fileName) {
    // Starting from "" means a null or empty name returns an empty string rather than null, which
    // loadImage treats as "do not load".
    String imageUrl = "";
    if(!(TextUtils.isEmpty(fileName))) {
      // The URL is the configured base, then the density string, a slash, the name and ".png"; for
      // the name "trophy" that is base + density + "/trophy.png".
      imageUrl = Words2Config.getAchievementIconBaseImageUrl()
          + UIUtils.getScreenDensityString(application) + "/"
          + fileName + ".png";
    }
    return imageUrl;
  }
}
