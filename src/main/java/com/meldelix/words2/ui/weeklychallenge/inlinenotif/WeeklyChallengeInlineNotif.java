/*
 * Builds the weekly challenge inline notification from a shared layout, wiring its click targets
 * to the base class's default listeners and filling in title, message and image. A bundled
 * drawable is shown at once, and a downloaded bitmap replaces it if an image URL is given and
 * loads. Whether the notification should show, and what happens once it is seen, are both handed
 * to the challenge manager passed in at construction.
 */
package com.meldelix.words2.ui.weeklychallenge.inlinenotif;

import android.app.Activity;
import android.graphics.Bitmap;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.weeklychallenge.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeInlineNotif extends Words2InlineNotification
{
  private final WeeklyChallengeManager challengeManager;

  /**
   * Returns null when the activity is null or inflation yields no view, so callers must check the
   * result. Every view lookup is null-checked, so a layout without a title, message, close button,
   * dismiss area or image skips that part instead of failing.
   */
  public static WeeklyChallengeInlineNotif makeInlineNotif(
    WeeklyChallengeManager challengeManager, Activity activity, @DrawableRes int imageResId,
      @Nullable String imageUrl, CharSequence title, CharSequence description,
      int zTrackParam2, boolean autoDismiss)
  {
    if(activity == null)
    {
      return null;
    }

    WeeklyChallengeInlineNotif inlineNotif;
    View inlineView = activity.getLayoutInflater().inflate(R.layout.inline_notif, null);

    if(inlineView == null)
    {
      return null;
    }

    inlineNotif = new WeeklyChallengeInlineNotif(activity, challengeManager);
    inlineNotif.setViewReferences(inlineView);
    // The root is made clickable and then given the default click listener, so a tap anywhere on
    // the notification goes to the base class handler.
    inlineView.setClickable(true);

    TextView titleTV = (TextView) inlineView.findViewById(android.R.id.title);
    TextView messageTV = (TextView) inlineView.findViewById(android.R.id.message);
    View xButton = inlineView.findViewById(R.id.x_button);
    View dismissArea = inlineView.findViewById(R.id.dismiss_area);
    final ImageView imageView = (ImageView) inlineView.findViewById(R.id.image);

    inlineNotif.inlineView = inlineView;
    inlineNotif.zTrackParam2 = zTrackParam2;
    inlineNotif.autoDismiss = autoDismiss;

    if(inlineView != null)
    {
      inlineView.setOnClickListener(inlineNotif.getDefaultClickListener());
    }

    if(xButton != null)
    {
      xButton.setOnClickListener(inlineNotif.getDefaultXClickListener());
    }

    if(dismissArea != null)
    {
      dismissArea.setOnClickListener(inlineNotif.getDefaultOutsideClickListener());
    }

    if(titleTV != null)
    {
      // A null or empty title hides the view and clears any earlier text, so a blank title takes
      // no space. For example, a null title gives GONE with empty text.
      if(TextUtils.isEmpty(title))
      {
        titleTV.setVisibility(View.GONE);
        titleTV.setText("");
      }
      else
      {
        titleTV.setVisibility(View.VISIBLE);
        titleTV.setText(title);
      }
    }

    if(messageTV != null)
    {
      // Same rule as the title: an empty description hides the message view.
      if(TextUtils.isEmpty(description))
      {
        messageTV.setVisibility(View.GONE);
        messageTV.setText("");
      }
      else
      {
        messageTV.setVisibility(View.VISIBLE);
        messageTV.setText(description);
      }
    }

    if(imageView != null)
    {
      // The drawable is set before any download starts, so it is what shows while the URL loads
      // and what stays if loading fails.
      imageView.setImageResource(imageResId);

      if(!TextUtils.isEmpty(imageUrl))
      {
        // The listener holds the final imageView. On success it swaps in the loaded bitmap. On
        // failure it reports an exception naming the URL and the failure type, and leaves the
        // drawable in place.
        Words2Application.getInstance()
          .getImageLoader()
          .loadBitmapFromURL(
            imageUrl,
            0,
            0,
            new SimpleImageLoadingListener()
            {
              @Override
              public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason)
              {
                Words2Application.getInstance().caughtException(
                  new Exception(
                    new StringBuilder("Failed to load image for WeeklyChallengeNotif: ").append(imageUri)
                      .append(" for reason ").append(failReason.getType().name()).toString()));
              }

              @Override
              public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage)
              {
                imageView.setImageBitmap(loadedImage);
              }
            });
      }
    }

    return inlineNotif;
  }

  public WeeklyChallengeInlineNotif(Activity activity, WeeklyChallengeManager challengeManager)
  {
    super(activity);
    this.challengeManager = challengeManager;
  }


  /**
   * Tells the manager that the notification has become visible.
   */
  @Override
  public void onBecomeVisible()
  {
    this.challengeManager.onShowInlineNotif();
  }

  /**
   * The show decision comes entirely from the manager's state.
   */
  @Override
  public boolean shouldShow()
  {
    return this.challengeManager.shouldShowInlineNotif();
  }
}
