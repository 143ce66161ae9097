package com.meldelix.screenshotshare;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.app.ActivityCompat;

import com.unity3d.player.UnityPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Class that opens an email chooser with the screenshot of the current
 * screen of the device.
 */
public class ScreenshotSharingManager implements Application.ActivityLifecycleCallbacks {

    private static final String TAG = "ScreenshotSharingManager";
    private static final int READ_EXTERNAL_PERMISSIONS_REQUEST = 1000;
    private static final String ON_SCREENSHOT_TAKEN_CALLBACK_NAME = "OnScreenshotTaken";

    /**
     * Set only by initializeInstance; getInstance returns null until a non-null activity has been
     * passed there.
     */
    private static ScreenshotSharingManager mInstance = null;
    private ContentObserver mContentObserver;
    /**
     * Held weakly so the manager does not keep a finished activity alive; every use reads it again
     * and returns early when it is gone.
     */
    private final WeakReference<Activity> mActivity;
    private Uri mUri;
    private String mEmailRecipient;
    private String mEmailSubject;
    private String mEmailBody;
    private String mGameLogs;
    private Boolean mIsObserving;
    /**
     * Keyed by URI path. False means the screenshot was announced to Unity; true means read
     * permission was already requested for it.
     */
    private final Map<String, Boolean> mSeenContentUris;
    private final Set<Activity> mStartedActivities;

    /**
     * The first non-null activity wins; later calls are ignored, even with a different activity.
     */
    public static void initializeInstance(Activity activity) {
        if (mInstance != null) {
            return;
        }

        // Do not initialize if we don't have an activity.
        if (activity == null) {
            return;
        }

        mInstance = new ScreenshotSharingManager(activity);
    }

    public static ScreenshotSharingManager getInstance() {
        return mInstance;
    }

    private ScreenshotSharingManager(Activity activity) {
        mActivity = new WeakReference<>(activity);
        mSeenContentUris = new HashMap<>();
        mStartedActivities = new HashSet<>();
        mStartedActivities.add(activity);
        // The handler binds to the calling thread's Looper, so onChange runs on that thread.
        mContentObserver = new ContentObserver(new Handler()) {
            @Override
            public boolean deliverSelfNotifications() {
                return false;
            }

            @Override
            public void onChange(boolean selfChange, Uri uri) {
                super.onChange(selfChange, uri);

                Activity activity = mActivity.get();
                if (activity == null || activity.isFinishing()) {
                    return;
                }

                // Each media path is announced once; repeated change notifications for the same
                // path are dropped.
                String uriPath = uri.getPath();
                if (!mSeenContentUris.containsKey(uriPath)) {
                    mSeenContentUris.put(uriPath, false);

                    // Kept so captureAndCompose queries this exact image later.
                    mUri = uri;
                    UnityPlayer.UnitySendMessage("MeldelixUnityCallbacks", ON_SCREENSHOT_TAKEN_CALLBACK_NAME, "");
                }
            }
        };

        registerContentObserver(mContentObserver);

        // Lets the start and stop callbacks below toggle observation.
        mActivity.get().getApplication().registerActivityLifecycleCallbacks(this);
    }

    /**
     * Creates an intent with the latest screenshot fetched from the storage
     * and opens an email chooser
     *
     * @param emailRecipient Recipient of the exported email.
     * @param emailSubject   Subject line of the email.
     * @param emailBody      Body of the email.
     * @param gameLogs       Game logs text to be attached to the email.
     */
    public void captureAndCompose(String emailRecipient, String emailSubject, String emailBody, String gameLogs) {
        // Queries the image last announced by the observer and shares its file path with the
        // stored email fields.
        final Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }

        // Store passed-in values for later invocation of this method, if necessary.
        mEmailRecipient = emailRecipient;
        mEmailSubject = emailSubject;
        mEmailBody = emailBody;
        mGameLogs = gameLogs;

        // No screenshot seen yet: the chooser opens without one.
        if (mUri == null) {
            shareContent(mEmailRecipient, mEmailSubject, mEmailBody, null, mGameLogs);
            return;
        }

        Cursor cursor = null;
        try {
            cursor = activity
                    .getContentResolver()
                    .query(mUri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);

            // No screenshots.
            if (cursor == null || !cursor.moveToLast()) {
                // On Android O and above, request read permission once per screenshot.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String uriPath = mUri.getPath();
                    // Flipping the entry to true limits the request to once per screenshot; below
                    // O an empty result just returns.
                    if (mSeenContentUris.containsKey(uriPath) && !mSeenContentUris.get(uriPath)) {
                        mSeenContentUris.put(uriPath, true);
                        requestReadPermission();
                    }
                }

                return;
            }

            int columnIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String filePath = cursor.getString(columnIndex);

            shareContent(mEmailRecipient, mEmailSubject, mEmailBody, filePath, mGameLogs);
        } catch (IllegalStateException ex) {
            // The stored email fields are cleared, so a later permission result does not retry
            // with them.
            Log.e(TAG, "Failed to get permission to acquire screenshot in bug report: " + ex.getMessage());
            clearData();
        } catch (SecurityException ex) {
            // Request permission to read the screenshot.
            requestReadPermission();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Clear out all attachment-related data.
     */
    private void clearData() {
        mEmailRecipient = null;
        mEmailSubject = null;
        mEmailBody = null;
        mGameLogs = null;
    }

    /**
     * Opens an e-mail chooser with the image provided
     *
     * @param emailRecipient Recipient of the exported email.
     * @param emailSubject   Subject line of the email.
     * @param emailBody      Body of the email.
     * @param screenshotPath Path to the image that we want to share
     * @param gameLog        Game logs text to be attached to the email.
     */
    private void shareContent(String emailRecipient, String emailSubject, String emailBody, String screenshotPath, String gameLog) {
        Activity activity = mActivity.get();
        if (activity == null) {
            return;
        }

        // create the intent to send the e-mail
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        // EXTRA_EMAIL takes an array even for a single recipient.
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{emailRecipient});
        intent.putExtra(Intent.EXTRA_SUBJECT, emailSubject);
        intent.putExtra(Intent.EXTRA_TEXT, emailBody);
        intent.putExtra(Intent.EXTRA_HTML_TEXT, emailBody);

        // A null screenshot path or a failed log save only drops that attachment; the chooser
        // still opens.
        ArrayList<Uri> uris = new ArrayList<>();
        if (screenshotPath != null) {
            uris.add(Uri.fromFile(new File(screenshotPath)));
        }

        // save the logs to txt and attach
        if (gameLog != null) {
            Uri txtUri = saveLogsToFile(gameLog);
            if (txtUri != null) {
                uris.add(txtUri);
            }
        }

        intent.putExtra(Intent.EXTRA_STREAM, uris);
        intent.setType("image/*");

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Show the chooser dialog
        Intent intentChooser = Intent.createChooser(intent, "Report Bug");
        intentChooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentChooser.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentChooser.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intentChooser.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intentChooser);

        // The fields are needed only between a failed read and the permission result, so they are
        // dropped once the chooser starts.
        clearData();
    }

    /**
     * Saves the logs in a text file and returns a Uri to that file
     *
     * @param logs Logs to be saved.
     * @return Uri to the log file.
     */
    private Uri saveLogsToFile(String logs) {
        Uri fileUri = null;
        // A fixed file on shared external storage, replaced on each call, so only the latest logs
        // are kept.
        File externalDir = new File(Environment.getExternalStorageDirectory() + "/wordswithfriends");
        File fileName = new File(externalDir, "BugReportLogs.txt");

        FileOutputStream out = null;
        try {

            if (!externalDir.exists()) {
                externalDir.mkdir();
            }

            if (fileName.exists()) {
                fileName.delete();
            }

            // The mkdir and delete results are not checked; a failure surfaces as an exception
            // below and the method returns null.
            fileName.createNewFile();
            out = new FileOutputStream(fileName);

            // Writes in the platform default charset. Closing the writer also closes out; the
            // finally block covers a failure before that.
            OutputStreamWriter writer = new OutputStreamWriter(out);
            writer.write(logs);
            writer.close();
            fileUri = Uri.fromFile(fileName);

        } catch (Exception ex) {
            Log.e(TAG, "Unable to save logs for bug report: " + ex.getMessage());
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ex) {
                    // If we're here, there is not much we can do about it.
                }
            }
        }
        return fileUri;
    }

    private void requestReadPermission() {
        Activity activity = mActivity.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Read and write are requested together under one request code, which
        // onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(
                activity,
                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                READ_EXTERNAL_PERMISSIONS_REQUEST);
    }

    /**
     * Method that receives the user's reply to the <code>requestPermissions</code> dialog.
     *
     * @param requestCode Code used to request permissions.
     * @param permissions Read and Write external storage permissions.
     * @param results     Array containing the result of each permission requested.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
        if (requestCode == READ_EXTERNAL_PERMISSIONS_REQUEST) {
            // A grant of either permission is enough to retry with the stored fields.
            if ((results.length > 0 && results[0] == PackageManager.PERMISSION_GRANTED)
                    || (results.length > 1 && results[1] == PackageManager.PERMISSION_GRANTED)) {
                captureAndCompose(mEmailRecipient, mEmailSubject, mEmailBody, mGameLogs);
            }
        }
    }

    private void registerContentObserver(ContentObserver contentObserver) {
        if (mActivity.get() == null) {
            return;
        }

        // Notify for descendants on Android O and above.
        boolean notifyForDescendants = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;

        mActivity.get().getContentResolver().registerContentObserver(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                notifyForDescendants,
                contentObserver);

        // Tracked so the lifecycle callbacks neither register twice nor unregister an observer
        // that is not registered.
        mIsObserving = true;
    }

    private void unregisterContentObserver(ContentObserver contentObserver) {
        mActivity.get().getContentResolver().unregisterContentObserver(contentObserver);
        mIsObserving = false;
    }

    // Register the observer while an activity is started and unregister it when none remains started.
    @Override
    public void onActivityStarted(Activity activity) {
        mStartedActivities.add(activity);
        if (mContentObserver != null && !mIsObserving) {
            registerContentObserver(mContentObserver);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        mStartedActivities.remove(activity);
        if (mContentObserver != null && mIsObserving && mStartedActivities.isEmpty()) {
            unregisterContentObserver(mContentObserver);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
