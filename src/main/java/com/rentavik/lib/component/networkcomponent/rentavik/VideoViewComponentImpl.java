/*
 * Serves queued Rentavik video ads as interstitials by handing each one to VideoPlayerActivity.
 * start() takes the next ad from mAdverts. For a prefetch request it prepares a MediaPlayer in the
 * background and reports success from onPrepared; otherwise it launches the player at once, unless
 * another video is showing. Ads without a URL, and players that report an error, go to the failed
 * collector, and start() moves on to the next ad. Settings reach the activity through
 * RentavikVideoPlayerConfiguration, keyed by the video URL, with a weak reference back to this
 * component.
 */
package com.rentavik.lib.component.networkcomponent.rentavik;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;

import com.rentavik.lib.component.IViewComponent;
import com.rentavik.lib.component.networkcomponent.AbstractComponent;
import com.rentavik.lib.component.networkcomponent.ComponentState;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.text.MessageFormat;

final class VideoViewComponentImpl extends AbstractComponent implements IViewComponent,
                                                                        MediaPlayer.OnPreparedListener,
                                                                        MediaPlayer.OnErrorListener {

    private static final String DEFAULT_TAG = "VideoViewComponentImpl";

    RentavikParams params;
    private String videoUrl;
    /**
     * Set false when a prefetch starts and true in onPrepared; showPrecachedAd passes it as
     * isPrecached, so an unprepared player is discarded and the activity gets a new one.
     */
    volatile boolean precachingFinished;
    /**
     * Assigned in precachePlayer; it is released on error, or handed over or released by
     * showActivity.
     */
    MediaPlayer precachedPlayer;

    public VideoViewComponentImpl(final Context context) {
        super(context);
        mTag = DEFAULT_TAG;
        // Formats to "rentavikVideo".
        mPublicComponentName = MessageFormat.format("{0}Video", "rentavik");
    }

    @Override
    protected void createLogTags() {
        // This is a reference comparison: the tag is rebuilt only while mTag is still the
        // DEFAULT_TAG constant itself.
        if (mTag == DEFAULT_TAG) {
            mTag = createLogTag(DEFAULT_TAG);
        }
    }

    @Override
    public boolean isSingleView() {
        return true;
    }

    @Override
    public void showComponent() {
        // nothing to do
    }

    @Override
    public void hideComponent() {
        // nothing to do
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        precachingFinished = true;
        if (LOG.isLoggable()) {
            LOG.logInfo(mTag, "Rentavik video interstitial recieved...");
        }
        handleSuccessToLoad();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        if (LOG.isLoggable()) {
            LOG.logWarning(mTag, "Error while playing video file: " + videoUrl);
            LOG.logError(mTag, "Try to load next one...");
        }
        addComponentToFailedCollector();
        // Only the player created by precachePlayer is released here, so a failed prefetch is
        // cleared before start() tries the next queued ad.
        if (mp == precachedPlayer) {
            precachedPlayer.release();
            precachedPlayer = null;
        }
        // Moves on to the next ad; once the queue is empty, start() calls notifyFailed because
        // this ad was added to the failed collector.
        start();
        return true;
    }

    private void precachePlayer(String url) {
        precachedPlayer = new MediaPlayer();
        try {
            precachedPlayer.setOnPreparedListener(this);
            precachedPlayer.setOnErrorListener(this);
            precachedPlayer.setDataSource(url);
            precachedPlayer.prepareAsync();
        } catch (IOException ex) {
            if (LOG.isLoggable()) {
                LOG.logError(mTag, "Failed to initialize MediaPlayer!");
                LOG.logDebug(mTag, Log.getStackTraceString(ex));
            }
        }

    }

    private void showActivity(final boolean isPrecached) {
        VideoPlayerParams params = createParametersObject(isPrecached);
        // Persists the response and current ad before control passes to the activity.
        setPersistedState(new ComponentState(mFullResponse, mCurrentAdData, getRequestData()));
        saveCookies();
        // An unprepared precached player is released because the activity gets a new MediaPlayer.
        // A prepared one is kept because params.player now holds it. Either way, this component
        // drops its reference.
        if (!isPrecached && precachedPlayer != null) {
            precachedPlayer.release();
        }
        precachedPlayer = null;
        showActivity(mActivity, mCurrentAdData.getVideoUrl(), params, mTag);
    }

    /**
     * Creates and show activity with full screen video player.
     *
     * @param activity
     * @param url
     * @param params
     * @param tag
     */
    static void showActivity(final Activity activity,
                             final String url,
                             final VideoPlayerParams params,
                             final String tag) {
        try {
            // Params are stored before the Intent is sent because VideoPlayerActivity.init looks
            // them up by this same URL and then removes them.
            RentavikVideoPlayerConfiguration.setVideoPlayerParams(url, params);
            final Intent i = new Intent(activity.getApplicationContext(), VideoPlayerActivity.class);
            i.putExtra(VideoPlayerActivity.VIDEO_URL, url);
            i.putExtra(VideoPlayerActivity.HIDE_CLOSE_AFTER, 5000);
            // Set before the launch, so a later start() or showPrecachedAd call already sees a
            // video as showing.
            VideoPlayerActivity.isShowingVideoNow = true;
            activity.startActivityForResult(i, VideoPlayerActivity.ACTIVITY_ID);
        } catch (ActivityNotFoundException e) {
            if (LOG.isLoggable()) {
                LOG.logError(tag,
                        "Cannot load Rentavik video player. Did you add "
                        + "VideoPlayerActivity"
                        + " activity to your manifest file?");
            }
        }
    }

    /**
     * The weak reference lets the activity call back without keeping this component alive;
     * isPrepared tells the activity to skip its loading dialog and watchdog.
     */
    private VideoPlayerParams createParametersObject(boolean isPrecached) {
        VideoPlayerParams result = new VideoPlayerParams();
        result.component = new WeakReference<VideoViewComponentImpl>(this);
        result.videoURL = mCurrentAdData.getVideoUrl();
        result.player = isPrecached
                ? precachedPlayer
                : new MediaPlayer();
        result.isPrepared = isPrecached;
        return result;
    }

    /**
     * Each call consumes one queued ad; an ad with no URL recurses until an ad is shown or
     * prefetched, or the queue is empty.
     */
    @Override
    public synchronized void start() {
        final boolean isLoggable = LOG.isLoggable();
        if (isLoggable) {
            LOG.logInfo(mTag, "Server passed a rentavik video advertise...");
            LOG.logInfo(mTag, "Try to get data for this component if any...");
        }
        mCurrentAdData = mAdverts.poll();
        if (mCurrentAdData != null) {
            String videoUrl = mCurrentAdData.getVideoUrl();
            if (videoUrl != null && videoUrl.length() > 0) {
                mIsInterstitial = true;
                // A prefetch only prepares the player; success is reported later from onPrepared,
                // and failure from onError.
                if (isPrefetchRequest()) {
                    precachingFinished = false;
                    precachePlayer(videoUrl);
                } else {
                    if (!VideoPlayerActivity.isShowingVideoNow) {
                        showActivity(false);
                    } else {
                        if (isLoggable) {
                            LOG.logWarning(mTag,
                                    "Can not play video because some video is playing right now. "
                                    + "While waiting video is finished continue executing queue...");
                        }
                        // When another video is playing, this ad is dropped, not requeued, and
                        // failure is reported.
                        notifyFailed();
                    }
                }
            } else {
                if (isLoggable) {
                    LOG.logError(mTag, "No video url in Rentavik response!");
                }
                addComponentToFailedCollector();
                start();
            }
        } else {
            if (isLoggable) {
                LOG.logInfo(mTag, "No more data.");
            }
            // With an empty queue, failure is reported only if some ad failed earlier.
            if (!mFailedToShow.isEmpty()) {
                notifyFailed();
            }
        }

    }

    @Override
    protected boolean isSwapViews() {
        return false;
    }

    @Override
    public void showPrecachedAd() {
        if (!VideoPlayerActivity.isShowingVideoNow) {
            if (precachedPlayer != null) {
                showActivity(precachingFinished);
            }
            // Reached whether or not a precached player exists; when a video is already showing,
            // nothing is launched and only the warning is logged.
            super.showPrecachedAd();
        } else {
            if (LOG.isLoggable()) {
                LOG.logWarning(mTag, "Can not play precached vidoe because some video is playing right now. Close it and try to show precached vidoe again.");
            }
        }
    }

    @Override
    protected void createComponent() {
        // nothing
    }

    @Override
    protected void applyConfiguration() {
        params = RentavikParams.initParams(mFullResponse);
    }
}
