/*
 * Plays one video full screen, taking the URL and a close-button delay from the launching Intent
 * and the matching VideoPlayerParams from RentavikVideoPlayerConfiguration, keyed by that URL.
 * When the player is not already prepared, onCreate shows a cancelable loading dialog and arms a
 * ten-second watchdog. onPrepared or onError disarm the watchdog; if it fires first, it sets
 * isTimedOut so that later player callbacks are ignored. The video is sized to the largest box
 * with its aspect ratio that fits the screen, and this is recomputed on prepare and on
 * configuration change. A bottom toolbar with a close button slides in on touch or prepare and
 * hides again after hideCloseAfter ms.
 */
package com.rentavik.lib.component.networkcomponent.rentavik;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.rentavik.lib.util.Logger;
import com.rentavik.lib.util.Utils;

public class VideoPlayerActivity extends Activity implements MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener,
        MediaPlayer.OnPreparedListener,
        MediaPlayer.OnInfoListener {

    public static final int ACTIVITY_ID = 1;
    private static final String TAG = "VideoPlayerActivity";
    private static final Logger LOG = Logger.getInstance();

    static final String VIDEO_URL = "videoUrl";
    static final String HIDE_CLOSE_AFTER = "hideCloseAfter";

    /**
     * Timeout to load video in milliseconds.
     */
    private static final int TIMEOUT_TO_LOAD = 10000;

    /**
     * Set true by VideoViewComponentImpl just before it launches this activity, and cleared in
     * onDestroy; components check it so that only one video is shown at a time.
     */
    static volatile boolean isShowingVideoNow = false;
    /**
     * Like isExitByBackButton, isExitByPlayerCallback and isTimedOut, this tells onPause that the
     * activity is already leaving on purpose, so onPause does not call finish itself.
     */
    volatile boolean isExitByCloseButton;
    private String path;
    private ResizableVideoView video;
    private RelativeLayout layout;
    private RelativeLayout toolbar;
    private ProgressDialog dialog;
    private ImageButton button;
    private boolean isExitByBackButton;
    /**
     * Default 4:3 aspect ratio used for sizing until onPrepared replaces width and height with the
     * real video size.
     */
    private int width = 4;
    private int height = 3;
    final VideoPlayerActivity self = this;
    private FrameLayout root;
    volatile boolean isShowing;
    volatile boolean isCloseShowing;
    /**
     * Milliseconds the toolbar stays visible; the Intent extra overrides this default, and
     * VideoViewComponentImpl passes 5000.
     */
    private int hideCloseAfter = 7000;
    private Handler handler;
    volatile boolean isExitByPlayerCallback;
    volatile boolean isTimedOut;
    private VideoPlayerParams params;

    /**
     * Watchdog posted by watch() and removed by stopWatching(); it runs on the main looper if the
     * video has neither prepared nor failed within TIMEOUT_TO_LOAD.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            if (LOG.isLoggable()) {
                LOG.logDebug(TAG, "Video loading timed out! Closing video...");
            }
            // Set first so that any later onCompletion, onError or onPrepared callback is ignored,
            // and so that onPause does not call finish a second time.
            isTimedOut = true;
            try {
                video.stopPlayback();
                closeLoadingDialog();
                self.finish();
            } catch (Exception e) {
                LOG.logError(TAG, Log.getStackTraceString(e));
            }
        }
    };

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // init must run first: watch, the isPrepared checks and the ResizableVideoView constructor
        // all read the params field that init looks up.
        init();
        watch();
        isShowing = true;
        // A player that is already prepared gets no loading dialog, no watchdog, and no prepared
        // or error listeners below.
        if (!params.isPrepared) {
            createLoadingDialog();
        }

        root = new FrameLayout(this);
        layout = new RelativeLayout(this);
        // This local named params shadows the field, so the VideoPlayerParams field is reached as
        // this.params below.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT,
                                               RelativeLayout.LayoutParams.FILL_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        layout.setLayoutParams(params);
        video = new ResizableVideoView(this, this.params);
        video.setId(3);
        video.setKeepScreenOn(true);
        video.setLayoutParams(params);
        video.requestFocus();
        video.setOnCompletionListener(this);
        video.setVideoPath(path);
        // For a prepared player only the completion listener is set, so onPrepared and onError
        // here run only for videos this activity loads itself.
        if (!this.params.isPrepared) {
            video.setOnPreparedListener(this);
            video.setOnErrorListener(this);
        }
        setFullScreenDimensions();
        createCloseButton();
        layout.addView(video);
        root.addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                                                          FrameLayout.LayoutParams.FILL_PARENT,
                                                          Gravity.CENTER));
        setContentView(root);
    }

    /**
     * Reads the extras set by VideoViewComponentImpl.showActivity; the Intent must carry
     * VIDEO_URL.
     */
    private void init() {
        handler = new Handler(getMainLooper());
        Bundle data = getIntent().getExtras();
        path = data.getString(VIDEO_URL);
        hideCloseAfter = data.getInt(HIDE_CLOSE_AFTER, hideCloseAfter);

        params = RentavikVideoPlayerConfiguration.getVideoPlayerParams(path);
        // The entry is removed right after lookup, so each stored set of params is consumed by a
        // single activity instance.
        RentavikVideoPlayerConfiguration.removeVideoPlayerParams(path);
    }

    /**
     * The watchdog is armed only for players that still need preparing; stopWatching uses the same
     * condition to disarm it.
     */
    private void watch() {
        if (!params.isPrepared) {
            if (LOG.isLoggable()) {
                LOG.logInfo(TAG, "Starting video load watchdog...");
            }
            handler.postDelayed(timeout, TIMEOUT_TO_LOAD);
        }
    }

    /**
     * Creates and shows dialog while video is loading.
     */
    @SuppressWarnings("deprecation")
    private void createLoadingDialog() {
        dialog = new ProgressDialog(this, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.setCancelable(true);
        dialog.setMessage("Loading video...");
        // Cancelling the dialog, for example with the back key while loading, is treated as a
        // close-button exit, so onPause does not finish the activity again.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                d.dismiss();
                if (video != null) {
                    video.stopPlayback();
                }
                isExitByCloseButton = true;
                self.finish();
            }
        });
        dialog.setIndeterminate(true);
        dialog.show();
    }

    @SuppressWarnings("deprecation")
    private void createCloseButton() {
        button = new ImageButton(this);
        button.setId(1);
        button.setPadding(0, 0, 0, 0);
        button.setBackgroundDrawable(Utils.getSkipImage());
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap while the toolbar is hidden only reveals it; a tap while it is shown stops
                // playback and closes the player.
                if (isCloseShowing) {
                    button.setBackgroundDrawable(Utils.getPressedSkipImage());
                    video.stopPlayback();
                    isExitByCloseButton = true;
                    self.finish();
                } else {
                    showCloseButton();
                }
            }
        });
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(5, 5, 5, 5);
        button.setLayoutParams(params);
        toolbar = new RelativeLayout(this);
        toolbar.setId(2);
        toolbar.setBackgroundDrawable(Utils.getToolbarImage());
        // Stays hidden until showCloseButton makes it visible.
        toolbar.setVisibility(View.INVISIBLE);
        toolbar.addView(button);
        root.addView(toolbar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT,
                                                           FrameLayout.LayoutParams.WRAP_CONTENT,
                                                           Gravity.BOTTOM));
        root.bringChildToFront(toolbar);
    }

    /**
     * Fades the view in while sliding it up from one own height below its place, over 500 ms;
     * fillAfter keeps the end state.
     */
    private static void setPopupToolbar(final ViewGroup layout) {
        AnimationSet anim = new AnimationSet(true);
        Animation alpha = new AlphaAnimation(0, 1);
        anim.addAnimation(alpha);
        Animation translate = new TranslateAnimation(0, 0, layout.getHeight(), 0);
        anim.addAnimation(translate);
        anim.setDuration(500);
        anim.setFillAfter(true);
        layout.startAnimation(anim);
    }

    /**
     * The reverse of setPopupToolbar: fades the view out while sliding it down by its own height.
     */
    private static void setPullDownToolbar(final ViewGroup layout) {
        AnimationSet anim = new AnimationSet(true);
        Animation alpha = new AlphaAnimation(1, 0);
        anim.addAnimation(alpha);
        Animation translate = new TranslateAnimation(0, 0, 0, layout.getHeight());
        anim.addAnimation(translate);
        anim.setDuration(500);
        anim.setFillAfter(true);
        layout.startAnimation(anim);
    }

    @SuppressWarnings("deprecation")
    private void setFullScreenDimensions() {
        final Display display = getWindowManager().getDefaultDisplay();
        final int screenWidth = display.getWidth();
        final int screenHeight = display.getHeight();
        // Fits the width:height ratio into the screen. With 4:3 on 1920x1080, kk (1.78) >= k
        // (1.33), so h = 1080 and w = 1440. On 1080x1920, kk (0.56) < k, so w = 1080 and h = 810.
        final double k = (double) width / (double) height;
        final double kk = (double) screenWidth / (double) screenHeight;
        double w, h;
        if (kk >= k) {
            h = screenHeight;
            w = h * k;
        } else {
            w = screenWidth;
            h = w / k;
        }
        video.setDimensions((int) w, (int) h);
        // The fitted size goes to both the view and its surface holder.
        video.getHolder().setFixedSize((int) w, (int) h);
        root.bringChildToFront(toolbar);
    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        // Refits the video to the new display size, for example after rotation.
        setFullScreenDimensions();
        super.onConfigurationChanged(config);
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // After a timeout the activity is already finishing, so completion is ignored.
        if (!isTimedOut) {
            // Completion reports RESULT_CANCELED, the same result code that onError sets.
            setResult(Activity.RESULT_CANCELED, getIntent());
            if (LOG.isLoggable()) {
                LOG.logWarning(TAG, "Completed playing video file: " + path);
            }
            isExitByPlayerCallback = true;
            finish();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any touch that reaches the activity reveals the toolbar if it is hidden.
        if (!isCloseShowing) {
            showCloseButton();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onPause() {
        // Clearing isShowing stops pending hide runnables from changing the toolbar while the
        // activity is paused.
        isShowing = false;
        closeLoadingDialog();
        super.onPause();
        // A pause not caused by any of the tracked exits, such as switching to another app,
        // finishes the player rather than leaving it in the background.
        if (!isExitByBackButton && !isExitByPlayerCallback && !isExitByCloseButton
            && !isTimedOut) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Lets components start another video once this one is gone.
        isShowingVideoNow = false;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        isShowing = true;
        super.onResume();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Overwritten on every key press, so only a back press right before the pause counts as a
        // back exit.
        isExitByBackButton = (keyCode == KeyEvent.KEYCODE_BACK);
        return super.onKeyDown(keyCode, event);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onPrepared(MediaPlayer mp) {
        // A prepare that arrives after the timeout is ignored.
        if (!isTimedOut) {
            stopWatching();
            // Replaces the 4:3 default with the video's real size before refitting.
            width = mp.getVideoWidth();
            height = mp.getVideoHeight();
            setFullScreenDimensions();
            showCloseButton();
            closeLoadingDialog();
            // The component is held weakly; if it has already been collected, the show tracking
            // and success notice are skipped.
            VideoViewComponentImpl component = this.params.component.get();
            if (component != null) {
                component.sendTrackShowRequest();
                component.notifySuccessfullyShowed();
            }
        }
    }

    private void closeLoadingDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @SuppressWarnings("deprecation")
    private void showCloseButton() {
        toolbar.setVisibility(View.VISIBLE);
        setPopupToolbar(toolbar);
        isCloseShowing = true;
        // Each call posts its own hide runnable, which runs after hideCloseAfter ms and hides the
        // toolbar only while the activity is showing.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShowing) {
                    setPullDownToolbar(toolbar);
                    toolbar.setVisibility(View.INVISIBLE);
                    isCloseShowing = false;
                }
            }
        }, hideCloseAfter);
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int arg) {
        if (!isTimedOut) {
            stopWatching();
            setResult(Activity.RESULT_CANCELED, getIntent());
            if (LOG.isLoggable()) {
                LOG.logWarning(TAG, "Error while playing video file: " + path);
            }
            isExitByPlayerCallback = true;
            finish();
        }
        // Returning true marks the error as handled, so MediaPlayer does not also call
        // onCompletion.
        return true;
    }

    private void stopWatching() {
        if (!params.isPrepared) {
            if (LOG.isLoggable()) {
                LOG.logInfo(TAG, "Video watchdog stopped.");
            }
            handler.removeCallbacks(timeout);
        }
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (LOG.isLoggable()) {
            LOG.logWarning(TAG, "Info playing video file: " + path);
        }
        // Returns false: info events are only logged, not handled.
        return false;
    }
}
