/*
 * Variant of the profile frame loader that asks the image loader for an image already sized to
 * width by height. It sets that bitmap on the view unchanged, without rescaling or rounding the
 * corners. Unlike the parent loader, its completion callback does not skip zero or negative sizes.
 */
package com.meldelix.words2.avatar.ui;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;

public class W3ProfileFrameViewLoader extends ProfileFrameViewLoader
{
	public W3ProfileFrameViewLoader(ImageView frameView)
	{
		super(frameView);
	}

	@Override
	protected void loadProfileFrame(String url){
		// Draw the profile image on image view
		Words2Application.getInstance().getImageLoader().loadImageFromURL(url, width, height, new W2ImageLoadingListener()
		{

			@Override
			public void onLoadingFailed(String imageUri, View view, W2ImageFailReason failReason){
				super.onLoadingFailed(imageUri, view, failReason);
			}

			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
			{
				// After the bitmap is set, the view is resized to width and height and made
				// visible.
				processBitmapAndSetToView(loadedImage);
				setupProfileFrameViewSize();
			}
		});
	}

	@Override
	protected void processBitmapAndSetToView(Bitmap loadedImage){
		imageView.setImageBitmap(loadedImage);
	}
}
