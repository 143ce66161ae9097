/*
 * Shows one image ad. start() takes the next queued ad and fetches its image through an
 * ImageFetchTask backed by the shared ImageCache. The task's callback then either builds the
 * ImageView and fades the image in, or, for a prefetch request, keeps the bitmap for
 * showPrecachedAd. Success and failure are reported through the AbstractComponent hooks
 * handleSuccessToLoad, addComponentToFailedCollector and notifyFailed. mDestroyed is checked both
 * in start() and in the callback, because the component can be destroyed while the fetch is
 * running.
 */
package com.rentavik.lib.component.networkcomponent.rentavik;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractComponent;
import com.rentavik.lib.network.beans.TrackClickResult;
import com.rentavik.lib.network.request.ImageFetchTask;
import com.rentavik.lib.service.SdCardWatchingService;
import com.rentavik.lib.util.Utils;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

/**
 * This class represent a component for showing images.
 *
 */
final class ImageViewComponentImpl extends AbstractComponent implements IViewComponent {

	private static final String DEFAULT_TAG = "ImageViewComponentImpl";

	RentavikParams params;

	private ImageView image;

	private Activity activity;

	Bitmap precachedImage;

	private ImageFetchTask loadImageTask;

	public ImageViewComponentImpl(Context context) {
		super(context);

		SdCardWatchingService.startWatching(context);

		ImageCache.initCache(context);
		// The cast requires the context to be an Activity; any other Context throws
		// ClassCastException here.
		this.activity = (Activity) context;
		mTag = DEFAULT_TAG;
		// With COMPONENT_NAME "rentavik" this yields "rentavikImage".
		mPublicComponentName = MessageFormat.format("{0}Image", RentavikViewComponentImpl.COMPONENT_NAME);
	}

	@Override
	protected void createLogTags() {
		// This is a reference comparison. It is true only while mTag still holds the constant set
		// in the constructor, so createLogTag runs once and later calls keep the built tag.
		if (mTag == DEFAULT_TAG) {
			String componentTag = DEFAULT_TAG;
			mTag = createLogTag(componentTag);
		}
	}

	@Override
	protected void defaultPostClickCallback(TrackClickResult responseBean) {
		// The location is trimmed before both the video check and the URI parse.
		String url = responseBean.getLocation().trim();
		if (Utils.isVideoUrl(url)) {
			VideoPlayerParams videoParams = createParametersObject(url);
			// Video URLs open the video player activity instead of a generic viewer.
			VideoViewComponentImpl.showActivity(activity, url, videoParams, mTag);
		}
		else {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// If no installed app handles the URL, the error is only logged and the click is
			// otherwise dropped.
			try {
				activity.startActivity(intent);
			} catch (ActivityNotFoundException anfe) {
				if (LOG.isLoggable()) {
					LOG.logError(mTag, anfe.getMessage());
				}
			}
		}
	}

	private VideoPlayerParams createParametersObject(String videoUrl) {
		VideoPlayerParams params = new VideoPlayerParams();
		// No video component is attached here; the reference is empty from the start.
		params.component = new WeakReference<VideoViewComponentImpl>(null);
		params.videoURL = mCurrentAdData.getVideoUrl();
		params.player = new MediaPlayer();
		return params;
	}

	@Override
	public boolean isSingleView() {
		return true;
	}

	@Override
	public synchronized void start() {
		final boolean loggable = LOG.isLoggable();
		if (!mDestroyed) {
			if (loggable) {
				LOG.logInfo(mTag, "Server passed a rentavik image advertise...");
				LOG.logInfo(mTag, "Try to get data for this component if any...");
			}
			// poll removes the head of the queue. If the queue is empty nothing is loaded and no
			// failure is reported.
			mCurrentAdData = mAdverts.poll();

			if (mCurrentAdData != null) {
				if (loggable) {
					LOG.logDebug(mTag, mCurrentAdData.toString());
				}
				loadImageTask = new ImageFetchTask(mCurrentAdData.getImageUrl(), activity) {

					@Override
					protected void onPostExecute(Bitmap result) {
						// A null bitmap and destruction during the fetch are both treated as a
						// failed load.
						if (result != null && !mDestroyed) {
							createComponent();
							// For a prefetch the view is built but left blank; the bitmap is
							// stored and shown later by showPrecachedAd.
							if (!mIsPrefetchRequest) {
								image.setImageBitmap(result);
								animate();
							} else {
								precachedImage = result;
							}
							applyConfiguration();

							handleSuccessToLoad();
							if (loggable) {
								LOG.logInfo(mTag, "Image fetched by url came from rentavik.");
							}
						} else {
							if (loggable) {
								LOG.logError(mTag, "Image was not fetched. See log for details.");
							}
							addComponentToFailedCollector();
							notifyFailed();
						}
					}

				};
				loadImageTask.setCache(ImageCache.getInstance());
				loadImageTask.execute();
			}
		} else {
			if (loggable) {
				LOG.logInfo(mTag, "Component has been destroyed. Skip...");
			}
		}
	}

	@Override
	public void showPrecachedAd() {
		// Without a stored bitmap, or after destroy, only the superclass behaviour runs.
		if (precachedImage != null && !mDestroyed) {
			image.setImageBitmap(precachedImage);
			reattachViewIfNeed();
		}
		super.showPrecachedAd();
	}

	@Override
	protected void createComponent() {
		// The view is built once. Later calls only reattach it, and not during a prefetch, where
		// showPrecachedAd reattaches instead.
		if (!mIsCreated && !mDestroyed) {
			image = new ImageView(mContext, mAttributes);
			image.setOnTouchListener(new View.OnTouchListener() {

				@Override
				public boolean onTouch(View view, MotionEvent motionEvent) {
					switch (motionEvent.getAction()) {
						case MotionEvent.ACTION_DOWN: {
							// TranslateAnimation takes absolute pixels here, so the image nudges
							// by 1 px in x and y for 300 ms as press feedback.
							Animation translation = new TranslateAnimation(0.0f, 1.0f, 0.0f, 1.0f);
							translation.setDuration(300);
							image.startAnimation(translation);
							break;
						}
						default:
							break;
					}
					// Returning false leaves the touch unconsumed, so normal click handling still
					// runs.
					return false;
				}
			});
			mComponent = image;
			mIsCreated = true;
			addComponentToParent(image);
		} else if (!mIsPrefetchRequest) {
			reattachViewIfNeed();
		}
	}

	@Override
	protected void applyConfiguration() {
		// The params are rebuilt from the full response on every successful load.
		params = RentavikParams.initParams(mFullResponse);
	}

	void animate() {
		// set animation
		Animation animation = new AlphaAnimation(0.0F, 1.0F);
		// This fades the image from fully transparent to opaque over 700 ms.
		animation.setDuration(700);
		image.startAnimation(animation);
	}

}
