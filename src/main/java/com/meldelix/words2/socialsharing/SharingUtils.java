/*
 * Captures board pixels from OpenGL into a bitmap, and opens the system share chooser for an image
 * or a text, plus a direct text share to one fixed package. Each chooser overload ends in the
 * Bitmap overload, which writes the image to the cache, exposes it through the FileProvider, sets
 * sharingInProgress and hands the launch to the UI thread. The launch registers an event-bus
 * handler: an item-selected event reports the package to the listener, and a dismissed event
 * reports a cancel if nothing was picked, then clears the static flags. Until then, captureBoard
 * and every chooser overload return at once.
 */
package com.meldelix.words2.socialsharing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLES20;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.base.eventbus.ParametizedEvent;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.toybox.utils.ListUtils;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.screenshot.domain.ScreenshotShareBroadcastReceiver;
import com.meldelix.wwf2.free.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.IntBuffer;
import java.util.List;

public class SharingUtils {

    /**
     * Reads the surface from row translationHeight up to surfaceHeight, because glReadPixels
     * counts rows from the bottom, so the bottom translationHeight rows are left out: 1080 by 1920
     * with 200 gives a 1080 by 1720 bitmap. The GL context must be current on the calling thread.
     * Returns null while a share is in progress.
     */
    public static Bitmap captureBoard(int surfaceWidth, int surfaceHeight, int translationHeight) {

        if (sharingInProgress) {
            return null;
        }
        int h = surfaceHeight - translationHeight;
        // b receives the raw read and bt the converted pixels, each one int per pixel, width times
        // the kept height.
        int b[] = new int[surfaceWidth * h];
        int bt[] = new int[surfaceWidth * h];
        IntBuffer ib = IntBuffer.wrap(b);
        ib.position(0);
        GLES20.glReadPixels(0, translationHeight, surfaceWidth, h, GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE, ib);
        for (int i = 0, k = 0; i < h; i++, k++) {
            //OpenGL pixels are RGBA and bottom-up, so swap red and blue
            //and flip the rows for the Android bitmap.
            for (int j = 0; j < surfaceWidth; j++) {
                int pix = b[i * surfaceWidth + j];
                // Swaps bits 0 to 7 with bits 16 to 23 and keeps alpha and green: 0xFF112233 gives
                // pb 0x11 and pr 0x330000, so pix1 is 0xFF332211.
                int pb = (pix >> 16) & 0xff;
                int pr = (pix << 16) & 0x00ff0000;
                int pix1 = (pix & 0xff00ff00) | pr | pb;
                // k always equals i, so source row i lands on row h minus 1 minus i: with h 100,
                // row 0 becomes row 99.
                bt[(h - k - 1) * surfaceWidth + j] = pix1;
            }
        }

        Bitmap sb = Bitmap.createBitmap(bt, surfaceWidth, h, Bitmap.Config.ARGB_8888);

        return sb;

    }

    /**
     * Set by the Bitmap chooser overload and cleared only by resetShareFlags, which the dismissed
     * event calls; while it is true no capture or new chooser starts.
     */
    private static boolean sharingInProgress = false;
    /**
     * Records that a target was picked, so the dismissal that follows does not also report a
     * cancel.
     */
    private static boolean itemSelected = false;
    /**
     * Replaced on every launch; deregistration uses whatever handler is stored here at that
     * moment.
     */
    private static EventBus.IEventHandler eventHandler = null;

    /**
     * As showSocialShareChooser(Context, String, View, SharingListener), with the share counted
     * under the given interaction type and positions once a target is picked.
     */
    public static void showSocialShareChooser(Context activity, String message, View view, String interactionType,
                                              String position1, String position2, String position3) {
        showSocialShareChooser(activity, message, view, trackingListener(interactionType, position1, position2, position3, null));
    }

    /**
     * As showSocialShareChooser(Context, String, Bitmap, SharingListener), with the share counted
     * under the given interaction type and positions once a target is picked.
     */
    public static void showSocialShareChooser(Context activity, String message, Bitmap bitmap, String interactionType,
                                              String position1, String position2, String position3) {
        showSocialShareChooser(activity, message, bitmap, interactionType, position1, position2, position3, null);
    }

    public static void showSocialShareChooser(Context activity, String message, Bitmap bitmap, String interactionType,
                                              String position1, String position2, String position3,
                                              SharingListener sharingListener) {
        showSocialShareChooser(activity, message, bitmap,
                trackingListener(interactionType, position1, position2, position3, sharingListener));
    }

    /**
     * Counts the share once a target is picked, under the interaction type with the positions in
     * order, before telling the given listener, if any.
     */
    private static SharingListener trackingListener(final String interactionType, final String position1,
                                                    final String position2, final String position3,
                                                    final SharingListener sharingListener) {
        return new SharingListener() {
            @Override
            public void dialogItemSelected(String sharingDestination) {
                Words2ZTrackHelper.getInstance().countSocialSharing(interactionType, position1, position2, position3,
                        null, null);
                if (sharingListener != null) {
                    sharingListener.dialogItemSelected(sharingDestination);
                }
            }

            @Override
            public void dialogCancelled() {
                if (sharingListener != null) {
                    sharingListener.dialogCancelled();
                }
            }
        };
    }

    /**
     * Shares a snapshot of the view taken from its drawing cache; does nothing when the view is
     * null, a share is running, or no cache bitmap comes back.
     */
    public static void showSocialShareChooser(Context activity, String message, View view, SharingListener sharingListener) {

        if (view == null || sharingInProgress) {
            return;
        }

        view.setDrawingCacheEnabled(true);
        Bitmap bitmap = view.getDrawingCache();

        if (bitmap == null)
            return;

        showSocialShareChooser(activity, message, bitmap, sharingListener);

        // The Bitmap overload writes the image to a file before it returns, so turning the cache
        // off here does not affect what gets shared.
        view.setDrawingCacheEnabled(false);

    }

    /**
     * With a bitmap, the image is written to share.png in the cache and turned into a content Uri
     * from the FileProvider whose authority is the package name plus ".fileprovider". Without one,
     * a non-empty message is required, and nothing happens for an empty message.
     */
    public static void showSocialShareChooser(Context activity, String message, Bitmap bitmap, SharingListener sharingListener) {

        if (sharingInProgress) {
            return;
        }

        //Set up the intent
        Uri path = null;
        File f = null;
        if (bitmap != null) {
            //write to file
            f = saveBitmapToCache(activity, bitmap, "share.png");
            //share the file through a content uri from the FileProvider
            path = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", f);
        } else {
            if (TextUtils.isEmpty(message)) {
                return;
            }
        }
        // Set before the launch is handed off, so a second call that arrives before the chooser
        // appears returns early.
        sharingInProgress = true;
        // path is reassigned above, so the lambda needs a final copy.
        final Uri finalpath = path;
        final String finalmessage = message;
        UIUtils.runOnUIThread(() -> launchShareChooser(sharingListener, finalmessage, activity, finalpath));
    }

    /**
     * Registers the event handler, appends the configured share URL and the hashtag string, each
     * after a space, then starts the chooser; activity must be an Activity, because the result
     * call casts it.
     */
    private static void launchShareChooser(SharingListener sharingListener, String message, Context activity, Uri finalpath) {
        //event handler
        eventHandler = (event) -> onShareEvent(sharingListener, event);
        // One handler takes both event types; each type is deregistered on its own in
        // onShareEvent.
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED}, eventHandler);

        //add the share url to the text
        message += " " + Words2Config.getSocialShareUrl();
        //add the share hashtag to the text
        message += " " + activity.getString(R.string.leaderboard_share_hashtag);

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // For a text-only share this extra is null and the type below becomes "text/plain".
        sendIntent.putExtra(Intent.EXTRA_STREAM, finalpath);
        sendIntent.putExtra(Intent.EXTRA_TEXT, message);
        sendIntent.setType(finalpath != null ? "image/jpeg" : "text/plain");
        // The platform fires this broadcast to ScreenshotShareBroadcastReceiver when the user
        // picks a target in the chooser; FLAG_CANCEL_CURRENT replaces any earlier pending intent
        // with request code 0.
        PendingIntent broadcastIntent = PendingIntent.getBroadcast(activity, 0,
                 new Intent(activity, ScreenshotShareBroadcastReceiver.class),
                PendingIntent.FLAG_CANCEL_CURRENT);
        Intent chooserIntent = Intent.createChooser(sendIntent, activity.getString(R.string.social_share_share_with), broadcastIntent.getIntentSender());
        ((Activity)activity).startActivityForResult(chooserIntent, 1);

    }

    /**
     * A selection with a non-empty package name reaches the listener and then deregisters only the
     * selection type. The dismissal handler stays registered so it can clear the flags later.
     */
    private static void onShareEvent(SharingListener sharingListener, Event event) {
        switch (event.getEventType()) {
            case SCREENSHOT_SHARE_ITEM_SELECTED:
                if (event instanceof ParametizedEvent) {
                    String selectedPackageName = (String)((ParametizedEvent) event).getParamObject();
                    if (!TextUtils.isEmpty(selectedPackageName)) {
                        if (sharingListener != null) {
                            sharingListener.dialogItemSelected(selectedPackageName);
                        }
                        itemSelected = true;
                        EventBus.getInstance().deregisterEvent(Event.Type.SCREENSHOT_SHARE_ITEM_SELECTED, eventHandler);
                    }
                }
                break;
            case SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED:

                // A dismissal with no earlier pick counts as a cancel; both cases reset the flags,
                // which lets the next share start.
                if (!itemSelected && sharingListener != null)
                    sharingListener.dialogCancelled();
                resetShareFlags();
                EventBus.getInstance().deregisterEvent(Event.Type.SCREENSHOT_SHARE_NATIVE_DIALOG_DISMISSED, eventHandler);

                break;
        }
    }

    //write the bitmap to the cache, replacing any earlier file of that name
    private static File saveBitmapToCache(Context activity, Bitmap sb, String filename) {
        File file;
        // Returns null if the old cache file cannot be deleted or the new one obtained. A failed
        // write is reported to the application and the File is still returned. The image is
        // compressed as JPEG at quality 100.
        try {
            CurrentDevice.deleteCacheData(activity, filename);
            file = CurrentDevice.getCacheFile(activity, filename);
        } catch (IOException e) {
            return null;
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            sb.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
        } catch (FileNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
        } catch (IOException e) {
            Words2Application.getInstance().caughtException(e);
        }
        return file;
    }

    /**
     * True when at least one activity in the fixed package answers a plain-text ACTION_SEND.
     */
    public static boolean shouldShowFBMessenger(Words2Application app) {
        //check that Messenger can handle a plain text share
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setPackage("com.facebook.orca");
        shareIntent.setType("text/plain");
        return checkActivityAvailable(app, shareIntent);
    }

    /**
     * Does nothing without a current activity. An empty URL falls back to the configured invite
     * URL, and an empty text falls back to the invite string resource with that URL formatted in.
     */
    public static void shareWithFBMessenger(Words2Application app, String messengerUrl, String inviteText) {
        Activity activity = app.getCurrentActivity();
        if (activity != null) {
            //create share intent
            if (TextUtils.isEmpty(messengerUrl)) {
                messengerUrl = Words2Config.getLapserInviteFbMessengerUrl();
            }
            if (TextUtils.isEmpty(inviteText)) {
                inviteText = activity.getString(R.string.lapser_invite_sms_text, messengerUrl);
            }
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.setPackage("com.facebook.orca");
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_TEXT, inviteText);
            activity.startActivityForResult(shareIntent, 1);
        }
    }

    /**
     * Asks the PackageManager with no flags; a null or empty result gives false.
     */
    public static boolean checkActivityAvailable(Words2Application application, Intent intent) {
        PackageManager packageManager = application.getPackageManager();
        List<ResolveInfo> infos = packageManager.queryIntentActivities(intent, 0);
        return !ListUtils.isEmpty(infos);
    }

    /**
     * Clears only the two flags; it does not deregister the event handler.
     */
    public static void resetShareFlags() {
        sharingInProgress = false;
        itemSelected = false;

    }
}
