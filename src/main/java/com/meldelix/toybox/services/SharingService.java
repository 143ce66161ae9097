/*
 * Shares one text and image to Twitter and Facebook from a background intent, then reports
 * progress, success and failure through notifications. Callers build the intent with createIntent,
 * which stores text, image URI, target names and a config string as extras. onHandleIntent starts
 * one asynchronous post per target and then blocks on a latch. Each callback routes through
 * markSucceeded or markFailed into checkAllDone, which updates the progress notification and
 * counts the latch down. The target sets, latch, intent and replaceText are per-share state, reset
 * at the start of every onHandleIntent call.
 */
package com.meldelix.toybox.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.AsyncTask;

import com.facebook.HttpMethod;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.nostra13.universalimageloader.utils.IoUtils;
import com.tweetlib.api.TweetBuilder;
import com.tweetlib.api.TweetException;
import com.tweetlib.api.TweetRequest;
import com.tweetlib.api.TweetRequestBuilder;
import com.tweetlib.api.TweetSender;
import com.tweetlib.api.TwitterClient;
import com.meldelix.toybox.notification.ProgressNotificationBuilder;
import com.meldelix.toybox.notification.SuccessNotificationBuilder;
import com.meldelix.toybox.notification.TargetNotificationBuilder;
import com.meldelix.toybox.social.facebook.FacebookCallback;
import com.meldelix.toybox.twitter.TwitterCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class SharingService extends IntentService {

    private static final String LOG_TAG = SharingService.class.getSimpleName();
    public static final String TAG = SharingService.class.getSimpleName();

    /**
     * Holds the intent being handled, so that markFailed can copy it for the failure notification.
     */
    private Intent intent;
    /**
     * Sized to the number of distinct targets and counted down once per reported result in
     * checkAllDone.
     */
    private CountDownLatch latch;
    private ProgressNotificationBuilder progressNotification;
    private SuccessNotificationBuilder successNotification;
    private TargetNotificationBuilder targetNotification;

    public SharingService() {
        super(TAG);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The builders are created once per service instance, so any state they hold carries over
        // between successive share intents.
        progressNotification = new ProgressNotificationBuilder(this);
        successNotification = new SuccessNotificationBuilder(this);
        targetNotification = new TargetNotificationBuilder(this);
    }

    /**
     * The image is stored as its string form, and onHandleIntent parses it back with Uri.parse.
     */
    public static void putShareExtras(final Intent intent, final String text,
                                      final Uri image, final String[] targets,
                                      final String config) {
        intent.putExtra("share_text", text);
        intent.putExtra("share_image", image.toString());
        intent.putExtra("share_target", targets);
        intent.putExtra("share_config", config);
    }
    
    public static Intent createIntent(final Context context, final String text,
                                      final Uri image, final String[] targets,
                                      final String config) {
        Intent intent = new Intent(context, SharingService.class);
        putShareExtras(intent, text, image, targets, config);
        return intent;
    }
    
    @Override
    protected void onHandleIntent(final Intent intent) {
        // Save the intent so we can send it out as part of a failure
        // notification
        this.intent = intent;

        // Get the text, image, targets, and config from the intent
        final String text = intent.getStringExtra("share_text");
        final Uri image = Uri.parse(intent.getStringExtra("share_image"));
        final String[] targets = intent.getStringArrayExtra("share_target");
        final ShareConfig config = ShareConfig.parse(intent.
                                                     getStringExtra("share_config"));
        // This is true only when both text and config exist and the text contains the config
        // placeholder. buildMessage reads it to choose between substitution and a plain copy of
        // the text.
        replaceText = (text != null && config != null?
                       text.contains(config.getPlaceholder()) : false );
        // With no targets the method returns before any notification is posted or the latch is
        // created.
        if (targets == null || targets.length == 0) {
            return;
        }

        // Setup base version of target notification
        targetNotification.setShareIntent(this.intent);

        // Setup initial progress notification
        progressNotification.setTargetCount(targets.length).setTargets(targets);
        postNotification(NOTIFICATION_ID_PROGRESS, progressNotification.build());

        // Setup sets of targets for monitoring progress
        this.targets.clear();
        // The sets are fields and the service instance handles successive intents, so they must be
        // emptied before each share. A duplicate name in the target array collapses into one set
        // entry.
        completedTargets.clear();
        failedTargets.clear();
        this.targets.addAll(Arrays.asList(targets));

        // Setup target driven latch
        latch = new CountDownLatch(this.targets.size());

        // Iterate over targets
        for (String target : this.targets) {
            // Matching is by substring, so any target name containing "Twitter" takes this branch.
            if (target.contains("Twitter")) {
                final String message = buildMessage(text, "Twitter", config);
                // This branch reads the image as a file at the URI's path, while the Facebook
                // branch opens it through the content resolver.
                File imageFile = new File(image.getPath());
                TweetBuilder builder = new TweetBuilder(message).setImage(imageFile);
                TweetRequest request = new TweetRequestBuilder(TwitterClient.getInstance())
                        .setTweet(builder)
                        .build();
                // The outcome arrives later through twitterCallback, which calls onTwitterSuccess
                // or onTwitterFailure.
                TweetSender<String> sender = new TweetSender<String>(twitterCallback);
                sender.send(request);
            } else if (target.contains("Facebook")) {
                // Open the image from the content resolver and make sure we have
                // data
                final ByteArrayOutputStream output = new ByteArrayOutputStream();
                // The whole image is copied into memory before the request is built.
                try {
                    final InputStream input = getContentResolver()
                            .openInputStream(image);
                    IoUtils.copyStream(input, output, null);
                } catch (final Exception e) {
                    e.getLocalizedMessage();
                    // If the image cannot be read, Facebook is reported as failed, which counts
                    // the latch down, and continue skips building a request.
                    markFailed(TARGET_FACEBOOK);
                    continue;
                }

                // Build up the facebook result bundle
                final String message = buildMessage(text, TARGET_FACEBOOK, config);
                final Bundle data = new Bundle(2);
                data.putByteArray("picture", output.toByteArray());
                data.putString("message", message);

                // Create a facebook request
                final Request request = new Request(Session.getActiveSession(),
                                                    "me/photos", data, HttpMethod.POST,
                                                    requestCallback);

                // Execute the request async and then manually inject the results
                // since we're an intent service
                new AsyncTask<Request, Void, Response>() {

                    @Override
                    protected Response doInBackground(Request... params) {
                        Thread.currentThread().setName("FacebookRequest");
                        // executeAndWait blocks, so it runs on the thread pool rather than on the
                        // service's worker thread, which is waiting on the latch.
                        return params.length == 0 ? null : params[0].executeAndWait();
                    }

                    @Override
                    protected void onPostExecute(Response result) {
                        // onPostExecute runs on the main thread, so the result reaches
                        // markSucceeded or markFailed while onHandleIntent is still blocked in
                        // await.
                        requestCallback.onCompleted(result);
                    }
                }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, request);
            }
        }

        // Wait for up to 20 seconds for target threads to complete
        try {
            // await returns once every target has reported or after 20000 ms, whichever comes
            // first. Returning lets the IntentService finish this intent.
            latch.await(TARGET_TIMEOUT_MS, TimeUnit.MILLISECONDS);
        } catch (final InterruptedException e) {
            // Ignore interrupt at this point
        } 
    }

    @Override
    public void onDestroy() {
        // This clears the progress notification even if the wait ended by timeout before every
        // target reported.
        cancelNotification();
        super.onDestroy();
    };

    // Failed and completed targets for this share sequence.
    private final Set<String> targets = new HashSet<String>();
    private final Set<String> completedTargets = new HashSet<String>();
    private final Set<String> failedTargets = new HashSet<String>();
    /**
     * Set per intent in onHandleIntent and read by buildMessage.
     */
    protected boolean replaceText = false;               

    protected void markSucceeded(String target) {
        completedTargets.add(target);

        // Update success notification
        successNotification.setCompletedTargets(completedTargets);
        // The same id (2) is reused, so each success replaces the previous notification with one
        // listing every completed target so far.
        postNotification(NOTIFICATION_ID_SUCCESS, successNotification.build());

        // See if we're done
        checkAllDone();
    }

    protected void markFailed(String target) {
        failedTargets.add(target);

        // Copy of the share intent restricted to the failed target
        final Intent failedIntent = new Intent(intent);
        failedIntent.putExtra("share_target", new String[] { target });

        // Display a notification that this target failed
        targetNotification.setFailedTarget(target);
        final Notification notification = targetNotification.build();
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // All failures share tag "error" and id 3, so a later failure replaces an earlier failure
        // notification.
        notificationManager.notify("error", NOTIFICATION_ID_FAILED, notification);

        // See if we're done
        checkAllDone();
    }

    private void checkAllDone() {
        // The progress builder is advanced once per reported target, whether it succeeded or
        // failed.
        postNotification(NOTIFICATION_ID_PROGRESS, progressNotification.advance().build());

        // If we finished all the targets (succeeded or failed) then synchronously
        // cancel the progress notification.
        if (completedTargets.size() + failedTargets.size() == targets.size()) {
            // Example: with two targets, a Twitter success gives 1+0, which is below 2. A later
            // Facebook failure gives 1+1=2, which cancels the progress notification.
            cancelNotification();
        }

        // Countdown the latch
        latch.countDown();
    }

    private static final String TARGET_FACEBOOK = "Facebook";
    private static final String TARGET_TWITTER = "Twitter";
    private static final long TARGET_TIMEOUT_MS = 20000;
    private static final int NOTIFICATION_ID_PROGRESS = 1;
    private static final int NOTIFICATION_ID_SUCCESS = 2;
    private static final int NOTIFICATION_ID_FAILED = 3;

    final protected void onFacebookSuccess() {
        markSucceeded(TARGET_FACEBOOK);
    }

    final protected void onFacebookFailure() {
        markFailed(TARGET_FACEBOOK);
    }

    final protected void onTwitterSuccess() {
        markSucceeded(TARGET_TWITTER);
    }

    final protected void onTwitterFailure() {
        markFailed(TARGET_TWITTER);
    }

    /**
     * Posts with no tag, so a post with the same id replaces the earlier notification.
     */
    private void postNotification(int id, Notification notification) {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(id, notification);
    }

    private void cancelNotification() {
        final NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID_PROGRESS);
    }

    final FacebookCallback requestCallback = new FacebookCallback() {
        @Override
        public final void onCompleted(Response response) {
            // A response with no error counts as success. Otherwise the error message is read and
            // Facebook is marked failed.
            if (response.getError() == null) {
                onFacebookSuccess();
            } else {
                response.getError().getErrorMessage();
                onFacebookFailure();
            }
        }
    };

    private final TwitterCallback<String> twitterCallback = new TwitterCallback<String>() {

        @Override
        public final void onSuccess(Object data) {
            onTwitterSuccess();
        }

        @Override
        public final void onFailure(TweetException ex) {
            ex.getLocalizedMessage();
            onTwitterFailure();
        }
    };

    private String buildMessage(final String text, final String targetName,
            final ShareConfig config) {
        String message = text;
        if ( config != null ) {
            final String placeholder = config.getPlaceholder();
            final String msg = config.messages.optString(targetName, "");
            message = ( replaceText ? text.replace(placeholder, msg) : new String(text) );
        } 
        return message;
    }
}
