/*
 * Shows a text advertisement as one horizontal row: a tile image on the left, multi-line text in
 * the middle and a destination-type icon on the right. start() takes the next ad from the queue,
 * builds the views once and starts up to two background image downloads. Each successful download
 * raises a shared counter, and the ad is shown and tracked once the counter matches the number of
 * expected parts. A failed download cancels both downloads and reports the component as failed. In
 * prefetch mode the bitmaps are kept aside and applied later by showPrecachedAd(), and a click
 * opens either a video player or a view intent for the tracked location.
 */
package com.rentavik.lib.component.networkcomponent.rentavik;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.method.HideReturnsTransformationMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractComponent;
import com.rentavik.lib.network.beans.DestinationType;
import com.rentavik.lib.network.beans.TrackClickResult;
import com.rentavik.lib.network.request.ImageFetchTask;
import com.rentavik.lib.service.SdCardWatchingService;
import com.rentavik.lib.util.Utils;

import java.lang.ref.WeakReference;
import java.text.MessageFormat;

/**
 * Implementation for rentavik text ads.
 * 
 */
final class TextViewComponentImpl extends AbstractComponent implements IViewComponent {

    /**
     * Icon addresses, one per destination type; start() picks one by the ad's destination type and
     * loads it into the right-hand image.
     */
    private static final String CUSTOM_TYPE = "http://img.adicons.example/icons/dest_custom.png";
    private static final String APPSTORE_TYPE = "http://img.adicons.example/icons/dest_appstore.png";
    private static final String AUDIO_TYPE = "http://img.adicons.example/icons/dest_audio.png";
    private static final String INAPP_TYPE = "http://img.adicons.example/icons/dest_inapp.png";
    private static final String ITUNES_TYPE = "http://img.adicons.example/icons/dest_itunes.png";
    private static final String  VIDEO_TYPE = "http://img.adicons.example/icons/dest_video.png";
    private static final String CALL_TYPE = "http://img.adicons.example/icons/dest_call.png";
    private static final String RSS_TYPE = "http://img.adicons.example/icons/dest_rss.png";
    private static final String TWITTER_TYPE = "http://img.adicons.example/icons/dest_twitter.png";
    private static final String WEB_TYPE = "http://img.adicons.example/icons/dest_website.png";

    /**
     * Parsed once for the class and used as the top colour of the parent's background gradient in
     * showComponent().
     */
    private static final int PARSED_COLOR = Color.parseColor("#cccccc");
    
    private LinearLayout layout;
    ImageView imageRight;
    ImageView imageLeft;
    private TextViewMultilineEllipse text;
    private ImageFetchTask typeTask;
    private ImageFetchTask tileTask;
    RentavikParams params;
    /**
     * Number of parts expected before the ad may be shown: one for the text, plus one for each
     * image download actually started.
     */
    private volatile int componentsToLoad;
    /**
     * Parts finished so far; it starts at 1 because the text needs no download, and it is compared
     * with componentsToLoad in showComponentIfLoaded().
     */
    volatile int loadedComponentsCount;
    
    /**
     * These flags become true when a download starts and false again if it fails; showComponent()
     * reads them to decide which images to make visible.
     */
    volatile boolean hasTypeImage;
    volatile boolean hasTileImage;
    
    String adText;
    
    private static final String DEFAULT_TAG = "TextViewComponentImpl";
    
    /**
     * Bitmaps received during a prefetch request, held until showPrecachedAd() puts them into the
     * image views.
     */
    Bitmap precachedLeftImage;
    Bitmap precachedRightImage;

    /**
     * @see AbstractComponent#AbstractComponent(Context)
     */
    public TextViewComponentImpl(Context context) {
        // The image cache and SD card watching are set up here, before any download task asks
        // ImageCache.getInstance() for the cache.
        super(context);
        ImageCache.initCache(context);
        SdCardWatchingService.startWatching(context);
        mTag = DEFAULT_TAG;
        // Formats to "rentavikText".
        mPublicComponentName = MessageFormat.format("{0}Text", "rentavik");
    }

    /**
     * Creates an image to the right.
     * */
    private void createRightImage(Context context) {
        imageRight = new ImageView(context);
        // A random id lets the view be told apart from its siblings.
        imageRight.setId(SECURE_RANDOM.nextInt());
        imageRight.setVisibility(View.GONE);
        LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.rightMargin = 5;
        lp.bottomMargin = 5;
        lp.topMargin = 5;
        lp.gravity = Gravity.CENTER;
        // Added after the text field, so this icon sits at the right end of the row.
        layout.addView(imageRight, lp);
    }
    
    /**
     * Creates an image to the left.
     * */
    private void createLeftImage(Context context) {
        imageLeft = new ImageView(context);
        imageLeft.setId(SECURE_RANDOM.nextInt());
        imageLeft.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lp.leftMargin = 5;
        lp.bottomMargin = 5;
        lp.topMargin = 5;
        lp.gravity = Gravity.CENTER;
        // Added straight after the layout is created, so this image is the first, leftmost child.
        layout.addView(imageLeft, lp);
    }

    /**
     * Creates field where the text will be shown.
     * */
    private void createTextField(Context context) {
        text = new TextViewMultilineEllipse(context);
        text.setId(SECURE_RANDOM.nextInt());
        text.setVisibility(View.GONE);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, 1.0f);
        lp.rightMargin = 5;
        lp.leftMargin = 5;
        lp.topMargin = 5;
        layout.addView(text, lp);
    }

    private void createLayout(Context context) {
        layout = new LinearLayout(context);
        layout.setClickable(true);
        layout.setBackgroundResource(android.R.drawable.list_selector_background);
        // The list selector background gives the clickable row pressed-state feedback.
        layout.setGravity(Gravity.CENTER);
    }

    /**
     * Sets the adText to the advertisement.
     * @param newText text for the view
     */
    public void setText(String newText) {
        // The transformation keeps carriage returns from acting as line breaks in the text view.
        // Both layout and text must already exist, so this is only valid after createComponent().
        String filtered =
                HideReturnsTransformationMethod.getInstance().getTransformation(newText, layout)
                        .toString();
        text.setText(filtered);
    }

    @Override
    public void onClearCache() {
        super.onClearCache();
    }

    @Override
    protected void createLogTags() {
        // Compares references, so the tag is rebuilt only while it is still the default constant
        // set in the constructor.
        if (mTag == DEFAULT_TAG) {
            mTag = createLogTag(DEFAULT_TAG);
        }
    }

    @Override
    public void start() {
        final boolean loggable = LOG.isLoggable();
        if (loggable) {
            LOG.logInfo(mTag, "Server passed a rentavik text advertise...");
            LOG.logInfo(mTag, "Try to get data for this  if any...");
        }

        // poll() returns null when the queue is empty, and start() then does nothing.
        mCurrentAdData = mAdverts.poll();

        if (mCurrentAdData != null) {
            if (loggable) {
                LOG.logInfo(mTag, mCurrentAdData.toString());
            }

            // createComponent() builds the views only on the first call, so repeated start() calls
            // reuse the same row.
            createComponent();
            
            setInitValues();

            // When a visible (non-prefetch) ad replaces different text, the old text is cleared at
            // once rather than left showing until the new ad is ready.
            if (adText != null && !adText.equals(mCurrentAdData.getAdText().replace("\r", ""))
                    && !mIsPrefetchRequest) {
                setText("");
            }

            adText = mCurrentAdData.getAdText().replace("\r", "");
            
            // Counts the text part. Worked example: an ad with a known destination type and an
            // image URL gives componentsToLoad = 3, while loadedComponentsCount starts at 1.
            componentsToLoad++;
            
            Integer destType = mCurrentAdData.getDestType();
            
            if (destType.equals(DestinationType.DestinationType_rss.getValue())) {
                getTypeIcon(RSS_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_twitter.getValue())) {
                getTypeIcon(TWITTER_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_webSite.getValue())) {
                getTypeIcon(WEB_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_audio.getValue())) {
                getTypeIcon(AUDIO_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_video.getValue())) {
                getTypeIcon(VIDEO_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_appStore.getValue())) {
                getTypeIcon(APPSTORE_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_call.getValue())) {
                getTypeIcon(CALL_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_iTunes.getValue())) {
                getTypeIcon(ITUNES_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_custom.getValue())) {
                getTypeIcon(CUSTOM_TYPE);
            } else if (destType.equals(DestinationType.DestinationType_inAppPurchase.getValue())) {
                getTypeIcon(INAPP_TYPE);
            } else {
                imageRight.setVisibility(View.GONE);
            }
            getTileIcon(mCurrentAdData.getImageUrl());

            // This covers the case where nothing needs downloading: with no known type and no
            // image URL, both counters are 1 and the ad is shown now. Otherwise the last finishing
            // download triggers the show.
            showComponentIfLoaded();
        }
    }

    private void setInitValues() {
        // Resets the counters for each new ad, because the fields outlive a single start() call.
        loadedComponentsCount = 1;
        componentsToLoad = 0;
        hasTypeImage = false;
        hasTileImage = false;
        
    }
    
    @Override
    protected void defaultPostClickCallback(final TrackClickResult responseBean) {
        final boolean loggable = LOG.isLoggable();
        
        // The trimmed tracking location decides the action: video URLs go to the video player
        // activity, and everything else goes to an ACTION_VIEW intent.
        final String url = responseBean.getLocation().trim();

        if (loggable) {
            LOG.logDebug(mTag, "Url to go by click is :" + url);
        }

        if (Utils.isVideoUrl(url)) {
            final VideoPlayerParams params = createParametersObject(url);

            VideoViewComponentImpl.showActivity(mActivity, url, params, mTag);
        } else {
            try {
                final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                mActivity.startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                if (loggable) {
                    LOG.logError(mTag, anfe.getMessage());
                }
            }
        }
    }
    
    private VideoPlayerParams createParametersObject(final String url) {
        final VideoPlayerParams params = new VideoPlayerParams();
        
        // The player gets an empty weak reference, so it holds no component, and it plays the ad
        // data's video URL with a newly created MediaPlayer.
        params.component = new WeakReference<>(null);
        params.videoURL = mCurrentAdData.getVideoUrl();
        params.player = new MediaPlayer();
      
        return params;
    }
    
    /**
     * Starts an async task that receives the type image from the server.
     * 
     * @param imageUrl
     *            URL from where the image must be downloaded.
     */
    private void getTypeIcon(final String imageUrl) {

        // Every destination constant passed in by start() is non-null, so in practice this branch
        // always runs from there.
        if (imageUrl != null) {
            hasTypeImage = true;
            componentsToLoad++;
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, "Server passed a rentavik type image...");
            }

            typeTask = new ImageFetchTask(imageUrl, mActivity) {
                @Override
                protected void onPostExecute(Bitmap result) {
                    // Results that arrive after the component was destroyed are dropped, so views
                    // that may be gone are not touched.
                    if (!mDestroyed) {

                        final boolean loggable = LOG.isLoggable();

                        if (result != null) {
                            // A prefetch keeps the bitmap instead of showing it, and
                            // showPrecachedAd() applies it later.
                            if (!mIsPrefetchRequest) {
                                imageRight.setImageBitmap(result);
                            } else {
                                precachedRightImage = result;
                            }
                            if (loggable) {
                                LOG.logInfo(mTag, "Type image fetched by url came from rentavik.");
                            }
                            // Counting a success and then checking lets whichever download
                            // finishes last trigger the show.
                            loadedComponentsCount++;
                            showComponentIfLoaded();
                        } else {
                            // Clearing the flag keeps showComponent() from making an empty icon
                            // visible.
                            hasTypeImage = false;
                            if (loggable) {
                                LOG.logError(mTag, "Failed to load type image from url " + imageUrl);
                            }
                            failed();
                        }
                    }
                }
            };

            // The shared cache lets a repeated icon address be served without downloading it
            // again.
            typeTask.setCache(ImageCache.getInstance());
            typeTask.execute();
        }
    }

    /**
     * Starts an async task that receives the tile image from the server.
     * 
     * @param imageUrl
     *            URL to download image
     */
    private void getTileIcon(final String imageUrl) {
        if (imageUrl != null) {
            hasTileImage = true;
            componentsToLoad++;
            final boolean loggable = LOG.isLoggable();
            if (loggable) {
                LOG.logInfo(mTag, "Server passed a rentavik tile image...");
            }

            tileTask = new ImageFetchTask(imageUrl, mActivity) {
                @Override
                protected void onPostExecute(Bitmap result) {
                    // Same pattern as the type icon: ignore the result after destroy, store it on
                    // prefetch, count it on success, and treat a null bitmap as a failure of the
                    // whole ad.
                    if (!mDestroyed) {
                        if (result != null) {
                            if (!mIsPrefetchRequest) {
                                imageLeft.setImageBitmap(result);
                            } else {
                                precachedLeftImage = result;
                            }
                            if (loggable) {
                                LOG.logInfo(mTag, "Tile image fetched by url came from rentavik.");
                            }
                            loadedComponentsCount++;
                            showComponentIfLoaded();
                        } else {
                            hasTileImage = false;
                            if (loggable) {
                                LOG.logError(mTag, "Failed to load tile image from url " + imageUrl);
                            }
                            failed();
                        }
                    }
                }
            };

            tileTask.setCache(ImageCache.getInstance());
            tileTask.execute();
        } else {
            // An ad without an image URL has no left image, and componentsToLoad stays unchanged.
            imageLeft.setVisibility(View.GONE);
        }
    }
    
    @Override
    public void showPrecachedAd() {
        if (precachedLeftImage != null) {
            imageLeft.setImageBitmap(precachedLeftImage);
        }
        if (precachedRightImage != null) {
            imageRight.setImageBitmap(precachedRightImage);
        }
        // The stored bitmaps are set before the superclass handles the display.
        super.showPrecachedAd();
    }
    
    /**
     * Synchronized with showComponentIfLoaded() so that download callbacks do not interleave.
     * Cancelling both tasks means a single failed image stops the other download as well.
     */
    synchronized void failed() {
        Utils.cancelTask(tileTask);
        Utils.cancelTask(typeTask);

        addComponentToFailedCollector();
        notifyFailed();
    }

    @Override
    public void showComponent() {
        // View changes are posted to the UI thread because this may be called from download
        // callbacks.
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!mDestroyed) {
                    if (hasTileImage) {
                        imageLeft.setVisibility(View.VISIBLE);
                    }
    
                    if (hasTypeImage) {
                        imageRight.setVisibility(View.VISIBLE);
                    }
                    
                    // The text is set here, not when it arrives, so it appears together with the
                    // images.
                    setText(adText);
                    text.setVisibility(View.VISIBLE);
    
                    if (layout != null) {
                        layout.setVisibility(View.VISIBLE);
                    }
                    
                    // A vertical gradient from light grey at the top to black at the bottom,
                    // placed behind the row on the parent view.
                    GradientDrawable mDrawable = new GradientDrawable(
                            GradientDrawable.Orientation.TOP_BOTTOM, new int[] {PARSED_COLOR,
                                    Color.BLACK});
                    
                    mParent.setBackgroundDrawable(mDrawable);
                }
            }
        });
    }

    @Override
    public void hideComponent() {
        mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (!mDestroyed) {
                    layout.setVisibility(View.GONE);
        
                    imageLeft.setVisibility(View.GONE);
        
                    imageRight.setVisibility(View.GONE);
        
                    text.setVisibility(View.GONE);
                    
                    // Removes the gradient that showComponent() set on the parent.
                    mParent.setBackgroundDrawable(null);
                }
            }
        });
    }

    @Override
    protected void createComponent() {
        // mIsCreated makes view construction happen once, and mDestroyed stops it after teardown.
        if (!mIsCreated && !mDestroyed) {

            createLayout(mContext);

            createLeftImage(mContext);

            createTextField(mContext);

            createRightImage(mContext);

            mComponent = layout;
            // The row stays hidden until showComponent() runs after every part has loaded.
            mComponent.setVisibility(View.GONE);

            mIsCreated = true;
            
            addComponentToParent(mComponent);
        }
    }
    
    synchronized void showComponentIfLoaded() {
        // Equality is required, not "at least". With two downloads expected (componentsToLoad =
        // 3), the first success makes 2 and waits, and the second makes 3 and shows.
        if (loadedComponentsCount == componentsToLoad) {
            applyConfiguration();
            if (LOG.isLoggable()) {
                LOG.logInfo(mTag, "Tracking show...");
            }
            // Configuration is applied just before the success handling, so params reflect the
            // current response when the ad is tracked and shown.
            handleSuccessToLoad();
        }
    }
    
    @Override
    protected void applyConfiguration() {
        // Reparsed from the full server response each time an ad finishes loading.
        params = RentavikParams.initParams(mFullResponse);
    }
}
