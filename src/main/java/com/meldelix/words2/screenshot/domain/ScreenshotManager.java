/*
 * Chooses one screenshot listener, watches the external image store for new images, and hands each
 * readable screenshot to that listener as a file Uri. initialize builds the path map and picks a
 * listener from a feature flag, the debug setting and the sharing config, or else waits for debug
 * to turn on; startListening then registers the observer from ScreenshotManager$1 and subscribes
 * to foreground and background events. The observer sets screenshotUri and requestedPaths and
 * calls handleScreenshotUri, which reads the image's file path. If that read fails,
 * READ_EXTERNAL_STORAGE is requested, and a grant replays the stored uri. initialize must run
 * before any notification arrives, because it creates requestedPaths.
 */
package com.meldelix.words2.screenshot.domain;

import android.Manifest;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.features.domain.IFeatureManager;
import com.meldelix.words2.permissions.ui.PermissionRequestNavigatorData;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigator;
import com.meldelix.words2.permissions.ui.RequestPermissionNavigatorFactory;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableBoolean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Named;
import javax.inject.Singleton;

/**
 * Screenshot observer.
 * Watches the external image store for new screenshots and passes them to the active screenshot listener,
 * asking for READ_EXTERNAL_STORAGE where the screenshot can't be read.
 */
@Singleton
public class ScreenshotManager implements EventBus.IEventHandler, RequestPermissionNavigator.Listener {
    private final String tag = ScreenshotManager.class.getSimpleName();

    /**
     * The dependencies are only stored here; nothing observes the store until initialize picks a
     * listener.
     */
    @Inject
    public ScreenshotManager(@Named("application_context") Context context,
                             IFeatureManager featureManager,
                             Screenshot2DebugMailListener debugMailListener,
                             ScreenshotSharingListener sharingListener,
                             ScreenshotSharingEOSConfig eosConfig,
                             RequestPermissionNavigatorFactory screenshot2AskPermissionNavigatorFactory,
                             Words2Application application,
                             ExceptionLogger exceptionLogger) {
        this.featureManager = featureManager;
        this.context = context;
        this.application = application;
        this.debugMailListener = debugMailListener;
        this.sharingListener = sharingListener;
        this.eosConfig = eosConfig;
        this.permissionNavigatorFactory = screenshot2AskPermissionNavigatorFactory;
        this.exceptionLogger = exceptionLogger;
    }

    private Context context;
    private Words2Application application;
    private ExceptionLogger exceptionLogger;

    private Screenshot2DebugMailListener debugMailListener;
    private ScreenshotSharingListener sharingListener;
    /**
     * This is set once by startListening, and while it is non-null any later listener is refused,
     * so at most one content observer is ever created; the observer class reads it directly.
     */
    ScreenshotListener screenshotListener;

    private ScreenshotSharingEOSConfig eosConfig;

    /**
     * This maps a notified uri path to whether a permission prompt has already been made for it;
     * the observer adds paths as false and handleScreenshotUri flips them to true.
     */
    Map<String, Boolean> requestedPaths;

    private IFeatureManager featureManager;
    private ContentObserver contentObserver;
    /**
     * This tracks registration so that foreground and background events neither register the
     * observer twice nor unregister it when it is not registered.
     */
    private Boolean observerRegistered;
    private RNObservable<Boolean> debugEnabled;
    private RNObservable.RNObserver<Boolean> debugEnabledObserver;
    /**
     * This holds the last uri the observer reported; onPermissionGranted replays it, and the
     * prompt-once check keys on its path.
     */
    Uri screenshotUri;

    private RequestPermissionNavigator permissionNavigator;
    private RequestPermissionNavigatorFactory permissionNavigatorFactory;

    public void initialize() {
        requestedPaths = new HashMap<>();

        final boolean isShareScreenshot2Active = featureManager.isActive("wf_screenshot2mail");

        // Debug mode also turns on the debug mail listener.
        debugEnabled = new RNObservableBoolean("debug.enabled", false, false);

        ScreenshotListener screenshotListenerToBeStarted = null;
        // The debug mail listener wins unless master is FORCED; for example, FORCED with the mail
        // flag on still yields sharingListener when the version check passes, and OFF with both
        // flags off yields no listener.
        if (!eosConfig.isMasterForced() && (isShareScreenshot2Active || debugEnabled.get())) {
            screenshotListenerToBeStarted = debugMailListener;
        } else if (eosConfig.isMasterOn() && Utils.isVersionGreaterThanLollipop()) {
            screenshotListenerToBeStarted = sharingListener;
        }

        // If there's already a listener, start listening.
        if (screenshotListenerToBeStarted != null) {
            startListening(screenshotListenerToBeStarted);
        } else {
            // Wait until we've received a debug enabled event and then start listening.
            debugEnabledObserver = (enabled) -> onDebugEnabledChanged(enabled);
            // Only the debug setting can start listening later; the sharing config is not re-read
            // after this point.
            debugEnabled.addObserver(debugEnabledObserver);
        }
    }

    /**
     * A false value is ignored, and a second true value does nothing because startListening
     * refuses once a listener is set.
     */
    private void onDebugEnabledChanged(final Boolean enabled) {
        if (enabled) {
            startListening(debugMailListener);
        }
    }

    private void startListening(final ScreenshotListener screenshotListener) {
        if ((screenshotListener == null) || (this.screenshotListener != null)) {
            return;
        }
        this.screenshotListener = screenshotListener;

        // The handler binds to the calling thread's Looper, so the observer's onChange runs on
        // that thread.
        final Handler handler = new Handler();
        contentObserver = new ScreenshotManager$1(this, handler);
        registerObserver(contentObserver);
        EventBus.getInstance().registerEvent(new Event.Type[] {Event.Type.APP_FOREGROUNDED, Event.Type.APP_BACKGROUNDED}, this);
    }

    private void registerObserver(final ContentObserver contentObserver) {
        // On O and later, changes to descendant item uris are also delivered, which gives the
        // observer individual item paths, each of which it handles only once.
        boolean notifyForDescendants = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
        context.getContentResolver()
                .registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        notifyForDescendants,
                        contentObserver);
        observerRegistered = true;
    }

    void handleScreenshotUri(final Uri uri){
        // The listener can veto the whole read, for example while it is not in a state to show
        // anything.
        if (!screenshotListener.shouldListenToScreenshotAction()) {
            return;
        }
        final String[] projections = new String[]{MediaStore.Images.Media.DATA};
        Cursor cursor  = null;
        try {
            cursor = context.getContentResolver().query(uri, projections, null, null, null);

            // The last row is used, so for a collection uri the path comes from whichever image
            // the query returns last.
            if (cursor != null && cursor.moveToLast()) {
                final String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                final File file = new File(path);
                Uri fileUri = Uri.fromFile(file);
                if(fileUri != null) {
                    screenshotListener.onScreenShotAction(fileUri);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This will trigger the read permissions, once per screenshot path.
                if (requestedPaths.containsKey(screenshotUri.getPath())) {
                    if (requestedPaths.get(screenshotUri.getPath())) {
                        return;
                    }
                    requestedPaths.put(screenshotUri.getPath(), true);
                    requestReadPermission();
                }
            }
        } catch (IllegalStateException illegalStateException) {
            // A failed read is logged and dropped, and the listener is not told.
            exceptionLogger.caughtException(tag, illegalStateException);
        } catch (SecurityException errorException) {
            // The listener decides whether to show the system request now or to handle the denial
            // itself.
            if (screenshotListener.requestPermissionImmediately()) {
                requestReadPermission();
            } else {
                screenshotListener.handlePermissionRequest();
            }
        } finally {
            // The cursor is closed on every path, including the early return inside the try.
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Asks the current activity for read access to external storage.
     */
    public void requestReadPermission() {
        // With no current activity, or one that is finishing, nothing is requested and neither
        // permission callback fires, so screenshotUri waits until the next notification.
        Words2UXBaseActivity activity = application.getCurrentActivity();
        if (activity == null || activity.isFinishing()) {
            activity = null;
        }

        if (activity == null) {
            return;
        }

        // The manager is passed as a weak reference and receives onPermissionGranted or
        // onPermissionDeclined; the pre-prompt check is switched off.
        final PermissionRequestNavigatorData requestData = PermissionRequestNavigatorData.builder()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .permissionDialogTitle(-1)
                .permissionDialogMessage(-1)
                .taxonomyKingdom(null)
                .taxonomyPhylum(null)
                .listener(new WeakReference<>(this))
                .checkForPrePrompt(false)
                .build();
        // A new navigator is created for each request, replacing the previous one held in the
        // field.
        permissionNavigator = permissionNavigatorFactory.create(activity);
        permissionNavigator.execute(requestData);
    }

    @Override
    public void onEventDispatched(Event event){
        switch (event.getEventType()) {
            case APP_FOREGROUNDED:
                // A null contentObserver means startListening never ran, so the events are
                // ignored.
                if (contentObserver != null && !observerRegistered) {
                    registerObserver(contentObserver);
                }
                break;

            case APP_BACKGROUNDED:
                if (contentObserver != null && observerRegistered) {
                    context.getContentResolver().unregisterContentObserver(contentObserver);
                    observerRegistered = false;
                }
                break;
        }
    }

    @Override
    public void onPermissionGranted() {
        // The replay runs the full read again; if it still fails on O and later, the path is
        // already marked true, so it is not prompted again.
        handleScreenshotUri(screenshotUri);
    }

    @Override
    public void onPermissionDeclined() {
        screenshotListener.onPermissionDenied();
    }
}
