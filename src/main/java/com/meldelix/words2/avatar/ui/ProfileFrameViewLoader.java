/*
 * Shows a user's profile frame image in an ImageView. A caller may set the size and the
 * small-image flag, then call load with a user id, which resolves the user's profile frame id, or
 * with a frame id directly. That picks a small or full image URL, and loadProfileFrame fetches it
 * asynchronously. When the bitmap arrives it is scaled to width by height, given rounded corners
 * and set on the view, and the view is sized and made visible. Subclasses override
 * loadProfileFrame and processBitmapAndSetToView to change how the image is fetched and applied.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXConstants;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.economy.domain.EconomyEOSConfig;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.store.ui.ProfileFrameUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;

import javax.inject.Inject;

public class ProfileFrameViewLoader
{

	static final String				TAG								= ProfileFrameViewLoader.class.getSimpleName();
	protected ImageView				imageView;
	/**
	 * Width and height drive both the small-versus-full URL choice and the final bitmap scale, so
	 * set them before calling load.
	 */
	protected int					width							= AvatarViewData.DEFAULT_AVATAR_WIDTH;
	protected int					height							= AvatarViewData.DEFAULT_AVATAR_HEIGHT;
	private boolean forceSmallProfileFrameImage = false;

	@Inject
	EconomyEOSConfig                     economyEOSConfig;

	@Inject
	ExceptionLogger					exceptionLogger;

	public ProfileFrameViewLoader(ImageView frameView)
	{
		this.imageView = frameView;
		// Fills economyEOSConfig and exceptionLogger; the load callback needs exceptionLogger to
		// report bad sizes.
		W2ComponentProvider.get().inject(this);
	}

	/**
	 * This method loads the profile frame based on a userId, value of -1 will cause the loader to load the current user.
	 * @param userId
	 */
	public void load(long userId)
	{
		try
		{
			User user;
			if (userId == -1)
			{
				user = Words2Application.getInstance().getUserCenter().getUserAndProfile();
			}
			else
			{
				user = Words2Application.getInstance().getUserCenter().getUserAndProfile(userId);
			}
			// A user without a profile leaves the view untouched, as does an unknown user caught
			// below.
			if (user.getProfile() != null)
			{
				load(user.getProfile().getProfileFrameId());
			}
		}
		catch (UserNotFoundException e)
		{
			// Nothing to do no user found we can't load this the frame or set it to the image view
		}
	}

	public void setWidth(int width)
	{
		this.width = width;
		// The view's layout params are written immediately, so the view must already have layout
		// params, or getLayoutParams returns null and this throws.
		imageView.getLayoutParams().width = this.width;
	}

	public void setHeight(int height)
	{
		this.height = height;
		imageView.getLayoutParams().height = this.height;
	}

	public void setForceSmallProfileFrameImage(boolean forceSmallProfileFrameImage)
	{
		this.forceSmallProfileFrameImage = forceSmallProfileFrameImage;
	}

	public void load(String profileId)
	{

		if(TextUtils.isEmpty(profileId))
			return;

		String url;
		// The small image is used when forced, or when neither dimension exceeds the small-frame
		// maxima. For example, with both maxima at 100, a 120 by 80 view gets the full image
		// unless forceSmallProfileFrameImage is set.
		boolean useSmallProfileFrameImage = !forceSmallProfileFrameImage && (width > Words2UXMetrics.smallProfileFrameMaxWidth || height > Words2UXMetrics.smallProfileFrameMaxHeight)?false:true;
		if (useSmallProfileFrameImage)
		{
			url = ProfileFrameUtils.getSmallImageUrl(profileId);
		}
		else
		{
			url = ProfileFrameUtils.getImageUrl(profileId);

		}
		if (TextUtils.isEmpty(url))
		{
			// Image to draw is null no need to continue.
			return;
		}

		loadProfileFrame(url);
	}

	protected void loadProfileFrame(final String url){
		// Draw the profile image on image view
		Words2Application.getInstance().getImageLoader().loadImageFromURL(url, new W2ImageLoadingListener()
		{
			@Override
			public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason){
				super.onLoadingFailed(imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				// createScaledBitmap rejects a zero or negative size, so such a frame is logged
				// and never applied to the view.
				if (width <= 0 || height <= 0)
				{
					exceptionLogger.caughtException(TAG, new IllegalArgumentException("Will not resize profile frame url=" + url + ", width=" + width + ", height=" + height));
					return;
				}

				processBitmapAndSetToView(loadedImage);
				setupProfileFrameViewSize();
			}
		});
	}

	protected void processBitmapAndSetToView(Bitmap loadedImage){
		float round = Words2UXConstants.uxScale;

		// Scaling runs without filtering, and the corner radius is uxScale pixels.
		Bitmap bitmap = Bitmap.createScaledBitmap(loadedImage, width, height, false);
		RoundedBitmapDrawable roundImage = RoundedBitmapDrawableFactory.create(Words2Application.getInstance().getResources(), bitmap);
		roundImage.setCornerRadius(round);
		imageView.setImageDrawable(roundImage);

	}

	protected void setupProfileFrameViewSize(){
		imageView.getLayoutParams().width = width;
		imageView.getLayoutParams().height = height;
		imageView.setVisibility(View.VISIBLE);
	}
}
