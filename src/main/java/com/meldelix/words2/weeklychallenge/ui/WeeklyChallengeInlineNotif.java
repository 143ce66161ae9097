/*
 * Builds the weekly challenge inline notification and links it to WeeklyChallengeManager.
 * makeInlineNotif inflates the inline_notif layout and attaches the default body, close and
 * outside-dismiss click listeners. It fills the title and message or hides them, and shows the
 * avatar from a drawable, then from a downloaded bitmap when a URL is given. The manager decides
 * whether the notification should show and is told when it becomes visible.
 */
package com.meldelix.words2.weeklychallenge.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.inlinenotifications.Words2InlineNotification;
import com.meldelix.words2.weeklychallenge.domain.WeeklyChallengeManager;
import com.meldelix.wwf2.free.R;

public class WeeklyChallengeInlineNotif extends Words2InlineNotification
{
    private final WeeklyChallengeManager manager;
    // The width and avatar shape the notification was made with.
    private int width;
    private boolean avatarIsCircular;

    public WeeklyChallengeInlineNotif(Activity activity, WeeklyChallengeManager manager)
    {
        super(activity);

        this.manager = manager;
    }

    public static WeeklyChallengeInlineNotif makeInlineNotif(final WeeklyChallengeManager manager,
                                                             Activity activity,
                                                             @DrawableRes final int avatarDrawableRes,
                                                             @Nullable String avatarUrl,
                                                             CharSequence title,
                                                             CharSequence message,
                                                             final int width,
                                                             final boolean avatarIsCircular)
    {

        // Returns null when there is no activity or the layout does not inflate, so callers must
        // check the result.
        if (activity == null)
        {
            return null;
        }

        LayoutInflater vi = activity.getLayoutInflater();
        // Inflating with a null parent means no container's layout params are applied to the root
        // here.
        View view = vi.inflate(R.layout.inline_notif, null);

        if (view == null)
        {
            return null;
        }

        final WeeklyChallengeInlineNotif notif = new WeeklyChallengeInlineNotif(activity, manager);
        notif.setViewReferences(view);
        // The card itself becomes clickable, so taps on its body reach the default click listener.
        view.setClickable(true);

        TextView titleTextView = (TextView) view.findViewById(android.R.id.title);
        TextView messageTextView = (TextView) view.findViewById(android.R.id.message);
        View xButton = view.findViewById(R.id.x_button);
        View dismissView = view.findViewById(R.id.dismiss_area);
        final View notifAvatarView = view.findViewById(R.id.image);

        notif.view = view;
        notif.width = width;
        notif.avatarIsCircular = avatarIsCircular;

        if (view != null)
        {
            view.setOnClickListener(notif.getDefaultClickListener());
        }

        if (xButton != null)
        {
            xButton.setOnClickListener(notif.getDefaultXClickListener());
        }

        if (dismissView != null)
        {
            dismissView.setOnClickListener(notif.getDefaultOutsideClickListener());
        }

        if (titleTextView != null)
        {
            // TextUtils.isEmpty treats null and "" the same way, so either one hides the title,
            // and GONE also removes the space it would take.
            if (TextUtils.isEmpty(title))
            {
                titleTextView.setVisibility(View.GONE);
                titleTextView.setText("");
            } else
            {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
        }

        if (messageTextView != null)
        {
            // The message uses the same rule: null or empty text hides the view and clears it.
            if (TextUtils.isEmpty(message))
            {
                messageTextView.setVisibility(View.GONE);
                messageTextView.setText("");
            } else
            {
                messageTextView.setVisibility(View.VISIBLE);
                messageTextView.setText(message);
            }
        }

        if (notifAvatarView != null)
        {
            // A plain ImageView gets the drawable directly, and bindAvatar handles an AvatarView.
            // Both checks run, so a view that is both gets both.
            if (notifAvatarView instanceof ImageView)
            {
                ((ImageView) notifAvatarView).setImageResource(avatarDrawableRes);
            }

            // The builder is kept and reused by the listener below, so the second bind keeps the
            // same resource, size and margins and only adds the bitmap.
            final AvatarViewData.Builder dataBuilder = AvatarViewData.builder()
                    .avatarResource(avatarDrawableRes)
                    .avatarWidth(Words2UXMetrics.avatarWidth)
                    .avatarHeight(Words2UXMetrics.avatarHeight)
                    .presenceMarginLeftRes(R.dimen.friends_item_avatar_presence_margin)
                    .presenceMarginTopRes(R.dimen.friends_item_avatar_presence_margin)
                    .avatarIsCircular(true);

            bindAvatar(notifAvatarView, dataBuilder);

            // Without a URL the drawable stays as the avatar. With one, the drawable shows until
            // the download ends; on failure it stays and the error goes to the application's
            // exception reporting.
            if (!TextUtils.isEmpty(avatarUrl))
            {
                Words2Application.getInstance().getImageLoader().loadImageFromURL(avatarUrl, new W2ImageLoadingListener()
                {
                    @Override
                    public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason)
                    {
                        Words2Application.getInstance().caughtException(new Exception("Failed to load image for WeeklyChallengeNotif: "+imageUri+" for reason "+failReason.getType().name()));
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
                    {
                        if (notifAvatarView instanceof ImageView)
                        {
                            ((ImageView) notifAvatarView).setImageBitmap(loadedImage);
                        }

                        // The builder already produced one AvatarViewData, and it is changed here
                        // before the second build.
                        dataBuilder.avatarBitmap(loadedImage);
                        bindAvatar(notifAvatarView, dataBuilder);
                    }
                });
            }
        }

        return notif;
    }

    private static void bindAvatar(View notifAvatarView, AvatarViewData.Builder dataBuilder)
    {
        // Views that are not AvatarView are left alone here.
        if (notifAvatarView instanceof AvatarView)
        {
            final AvatarView avatarView = (AvatarView) notifAvatarView;
            // This runs once for the drawable and once more after the bitmap arrives, so each bind
            // first cancels the earlier avatar load on the same view.
            avatarView.cancelAvatarLoad();
            avatarView.loadAvatar(dataBuilder.build());
        }
    }

    @Override
    public void onBecomeVisible()
    {
        // Only tells the manager that the notification has been shown; this object keeps no state
        // about it.
        this.manager.onShowInlineNotif();
    }

    @Override
    public boolean shouldShow()
    {
        // Whether it appears depends only on the manager, not on anything stored in this
        // notification.
        return this.manager.shouldShowInlineNotif();
    }
}
