/*
 * Hooks the start of VideoView and MediaPlayer playback for the "com.adjust" key: each wrapper
 * logs, hands the player to CreativeInfoManager.a, then starts it. There is no gate check here, so
 * playback starts whether the tracking step returns normally or throws an Exception.
 */
package com.safedk.android.internal.partials;

import android.media.MediaPlayer;
import android.widget.VideoView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public class AdjustVideoBridge {

    /**
     * SafeDK Partials 
     * For Video Creative Tracking
     */
    public static void VideoViewPlay(VideoView vv) {
        Logger.d("AdjustVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/AdjustVideoBridge;->VideoViewPlay(Landroid/widget/VideoView;)V");

        // Any Exception from the tracking step is logged and dropped, so a tracking failure cannot
        // stop vv.start from running afterwards.
        try {
            Logger.d("VideoBridge", "VideoViewPlay: player " + vv);
            CreativeInfoManager.a("com.adjust", vv);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in VideoViewPlay: " + e.getMessage());
        }

        vv.start();
    }

    /**
     * MediaPlayer.start throws IllegalStateException when the player is not yet prepared. That
     * exception reaches the caller, since only the tracking step is caught.
     */
    public static void MediaPlayerStart(MediaPlayer mp) throws IllegalStateException {
        Logger.d("AdjustVideo|SafeDK: Partial-Video> Lcom/safedk/android/internal/partials/AdjustVideoBridge;->MediaPlayerStart(Landroid/media/MediaPlayer;)V");

        try {
            Logger.d("VideoBridge", "MediaPlayerStart: " + mp);
            CreativeInfoManager.a("com.adjust", mp);
        } catch (Exception e) {
            Logger.d("VideoBridge", "exception in MediaPlayerStart: " + e.getMessage());
        }

        mp.start();
    }
}
