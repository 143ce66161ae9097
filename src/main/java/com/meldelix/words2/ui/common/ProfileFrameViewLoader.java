/*
 * Puts a profile frame image into an ImageView over the avatar. The size from setWidth and
 * setHeight, together with the force flag, chooses between the small and full image URLs.
 * load(long) resolves a user's frame id through the user center and passes it to load(String),
 * which fetches the bitmap asynchronously through the application's image loader. The frame view
 * is only changed when a usable bitmap arrives.
 */
package com.meldelix.words2.ui.common;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.store.ProfileFrameUtils;

public class ProfileFrameViewLoader
{
    private ImageView avatarView;

    ImageView profileFrameView;

    private ExceptionLogger exceptionLogger;

    /**
     * Start at the AvatarViewData defaults until AvatarView pushes the real size.
     */
    int width = AvatarViewData.defaultAvatarWidth;
    int height = AvatarViewData.defaultAvatarHeight;

    private boolean forceSmallImage;

    public ProfileFrameViewLoader(ImageView avatarView, ImageView profileFrameView, ExceptionLogger exceptionLogger) {
        this.avatarView = avatarView;
        this.profileFrameView = profileFrameView;
        this.exceptionLogger = exceptionLogger;
    }

    public void load(long userId) {
        try {
            User user;
            // -1 selects the current user's own profile.
            if (userId == -1) {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
            } else {
                user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
            }

            // A user without a profile leaves the frame untouched.
            if(user.getProfile() != null) {
                load(user.getProfile().getProfileFrameId());
            }
        } catch (UserNotFoundException e) {
            // A missing user is only logged; the frame stays as it was.
            exceptionLogger.caughtException(e);
        }
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setForceSmallProfileFrameImage(boolean force) {
        forceSmallImage = force;
    }

    public void load(String profileFrameId)
    {
        // The result is small when forced, or when the width and height are both within the small
        // limits; a width over the limit without forcing gives the full image.
        boolean isSmallSize = (!forceSmallImage && (this.width > Words2UXMetrics.SMALL_PROFILE_FRAME_MAX_WIDTH || this.height > Words2UXMetrics.SMALL_PROFILE_FRAME_MAX_HEIGHT)) ? false : true;

        String imageUrl = isSmallSize ? ProfileFrameUtils.getSmallImageUrl(profileFrameId) : ProfileFrameUtils.getImageUrl(profileFrameId);

        // Return early if there are no images to load.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }

        // The frame view is shown only if a usable bitmap arrives. Errors do nothing, so a failed
        // load leaves the frame hidden.
        Words2Application.getInstance().getImageLoader().loadBitmapFromURL(imageUrl, 0, 0, new W2ImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap bitmap)
            {
                if (profileFrameView != null && bitmap != null && !bitmap.isRecycled()) {
                    profileFrameView.setImageBitmap(bitmap);
                    profileFrameView.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
