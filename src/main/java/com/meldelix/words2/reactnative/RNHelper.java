/*
 * Owns one shared ReactInstanceManager and the app's ReactRootViews, cached by component name, and
 * sends native events to JavaScript. Views are created on a single MutableContextWrapper whose
 * base is swapped to each new host activity, so cached views can be detached and reattached
 * elsewhere. Events sent before sending is enabled, or before a React context exists, wait in a
 * synchronized queue until clearEventQueue flushes it. handleLogout unmounts every started view,
 * clears the caches and emits forced-logout properties. finishLogout then either resends launch
 * options or rebuilds the instance manager. Activity resume and foreground/background callbacks
 * drive the manager's host lifecycle.
 */
package com.meldelix.words2.reactnative;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.MutableContextWrapper;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.BV.LinearGradient.LinearGradientPackage;
import com.adjust.nativemodule.AdjustPackage;
import com.airbnb.android.react.lottie.LottiePackage;
import com.brentvatne.react.ReactVideoPackage;
import com.bugsnag.BugsnagReactNative;
import com.dieam.reactnativepushnotification.ReactNativePushNotificationPackage;
import com.dooboolab.RNIap.RNIapPackage;
import com.dylanvann.fastimage.FastImageViewPackage;
import com.facebook.CallbackManager;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.common.LifecycleState;
import com.facebook.react.modules.core.DefaultHardwareBackBtnHandler;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.facebook.react.shell.MainPackageConfig;
import com.facebook.react.shell.MainReactPackage;
import com.facebook.reactnative.androidsdk.FBSDKPackage;
import com.facebook.soloader.SoLoader;
import com.horcrux.svg.SvgPackage;
import com.imagepicker.ImagePickerPackage;
import com.learnium.RNDeviceInfo.RNDeviceInfo;
import com.reactcommunity.rnlanguages.RNLanguagesPackage;
import com.reactnativecommunity.art.ARTPackage;
import com.reactnativecommunity.asyncstorage.AsyncStoragePackage;
import com.reactnativecommunity.netinfo.NetInfoPackage;
import com.reactnativecommunity.viewpager.RNCViewPagerPackage;
import com.reactnativecommunity.webview.RNCWebViewPackage;
import com.rnfs.RNFSPackage;
import com.swmansion.gesturehandler.react.RNGestureHandlerEnabledRootView;
import com.swmansion.gesturehandler.react.RNGestureHandlerPackage;
import com.swmansion.reanimated.ReanimatedPackage;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.sdk.zlmc.core.util.SocialUtil.SNID;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.zlmc.domain.UserSession;
import com.meldelix.words2.zlmc.domain.UserSessionManager;
import com.meldelix.wwf2.free.QueuedEvent;

import io.branch.rnbranch.RNBranchPackage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import rx.Subscription;

public class RNHelper implements DefaultHardwareBackBtnHandler, ActivityLifecycleListener.ForegroundListener {

    /**
     * Fetched from the component provider during handleLogout so data-sync code can clear its
     * state.
     */
    public interface RNDataSyncHelper {
        void logout();
    }

    /**
     * unmountRootView accepts only FRAGMENT and throws for the other values, while
     * getOrCreateReactRootView does not read the type at all.
     */
    public enum ReactRootViewContainerType {
        FRAGMENT,
        VIEW_HOLDER,
        NONE,
    }

    /**
     * Every root view created, keyed by component name. The same view is reused for a name until
     * unmountRootView or handleLogout removes it.
     */
    private Map<String, ReactRootView> rootViews = new ArrayMap<>();
    /**
     * Names on which startReactApplication has already run, so each component is started only
     * once. unmountRootView acts only on names present in both maps.
     */
    private Map<String, ReactRootView> startedRootViews = new ArrayMap<>();
    private ReactInstanceManager reactInstanceManager;
    /**
     * Static, so every RNHelper instance shares one callback manager, created lazily on first
     * request.
     */
    private static CallbackManager fbCallbackManager;
    private Activity hostActivity;
    private static String logTag = RNHelper.class.getSimpleName();
    /**
     * Used for launch-option refreshes, the forced-logout payload, and the updates sent by
     * finishLogout and sendAppProperties.
     */
    private static String appPropertiesChangedEvent = "onAppPropertiesChanged";
    private Subscription appPropertiesSubscription;
    private EventBus eventBus;
    private ActivityLifecycleListener lifecycleListener;

    /**
     * An external gate. canSendEvents also requires a live React context, so setting this to true
     * does not by itself make events go out.
     */
    private boolean sendEventsEnabled = false;

    /**
     * Holds events until RN can receive them. Every read and write synchronizes on the list
     * itself.
     */
    private final List<QueuedEvent> eventQueue = new ArrayList<>();
    private Words2Application application;
    private MainPackageConfig packageConfig;
    /**
     * Makes onResume call the manager's onHostResume once after each setHostActivity or
     * handleLogout.
     */
    private boolean shouldResumeHost = true;
    /**
     * Selects finishLogout's path: resend properties on the current instance, or destroy the
     * instance and rebuild it.
     */
    private boolean isPreAuth;
    /**
     * One wrapper shared by every root view. Swapping its base context lets views created under an
     * earlier activity run under the current one.
     */
    private MutableContextWrapper hostContextWrapper;

    public RNHelper(Words2Application geetingsApp, EventBus eventBus) {
        // Native libraries are loaded before any React object is built.
        SoLoader.init(geetingsApp, false);
        this.application = geetingsApp;
        this.eventBus = eventBus;
        Context c = this.application.getApplicationContext();

        // The Fresco image pipeline uses custom memory-cache sizing for bitmaps and for encoded
        // images. It reaches the main React package through packageConfig.
        ImagePipelineConfig imagePipelineConfig = ImagePipelineConfig.newBuilder(c)
                .setBitmapMemoryCacheParamsSupplier(
                        new CustomBitmapMemoryCacheParamsSupplier(c))
                .setEncodedMemoryCacheParamsSupplier(
                        new CustomEncodedMemoryCacheParamsSupplier())
                .build();

        this.packageConfig = new MainPackageConfig.Builder().setFrescoConfig(imagePipelineConfig).build();
        // Built once the config exists, as the main package takes it.
        this.reactInstanceManager = createReactInstanceManager(this.application);
        // Bridges local notifications scheduled from RN to RNLocalNotificationReceiver
        IntentFilter filter = new IntentFilter("Words.RNScheduledLocalNotification");

        // Registered through LocalBroadcastManager, so only in-process broadcasts with this action
        // reach it.
        RNLocalNotificationReceiver receiver = new RNLocalNotificationReceiver();
        LocalBroadcastManager.getInstance(c).registerReceiver(receiver, filter);
    }

    public ReactInstanceManager getReactInstanceManager() {
        return this.reactInstanceManager;
    }

    /**
     * Called when a new activity hosts RN. It re-arms the one-time host resume and points the
     * shared context wrapper at the new activity.
     */
    public void setHostActivity(final Activity activity) {
        this.hostActivity = activity;
        this.shouldResumeHost = true;
        this.updateContextWrapper();
    }

    /**
     * Creates the wrapper on first use and afterwards only swaps its base, so existing views keep
     * the same wrapper object.
     */
    private void updateContextWrapper() {
        if (this.hostContextWrapper == null) {
            this.hostContextWrapper = new MutableContextWrapper(this.hostActivity);
        } else {
            this.hostContextWrapper.setBaseContext(this.hostActivity);
        }
    }

    /**
     * Builds a manager that loads the bundled index.android.bundle asset with developer support
     * off and starts in BEFORE_CREATE. Back presses that JavaScript does not handle go to this
     * helper. The main package receives packageConfig, so packageConfig must be set before this
     * runs; finishLogout calls this again.
     */
    public ReactInstanceManager createReactInstanceManager(final Application application) {
        return ReactInstanceManager.builder()
                .setApplication(application)
                .setBundleAssetName("index.android.bundle")
                .setDefaultHardwareBackBtnHandler(this)
                .setJSMainModulePath("index")
                .setUseDeveloperSupport(false)
                .setInitialLifecycleState(LifecycleState.BEFORE_CREATE)
                .addPackages(Arrays.asList(
                        new W2RNPackage(),
                        new MainReactPackage(packageConfig),
                        new ReactNativePushNotificationPackage(),
                        new ReanimatedPackage(),
                        new RNCWebViewPackage(),
                        new NetInfoPackage(),
                        new AsyncStoragePackage(),
                        new ReactVideoPackage(),
                        new RNGestureHandlerPackage(),
                        new RNBranchPackage(),
                        new SvgPackage(),
                        new RNFSPackage(),
                        new AdjustPackage(),
                        BugsnagReactNative.getPackage(),
                        new RNLanguagesPackage(),
                        new LinearGradientPackage(),
                        new FastImageViewPackage(),
                        new RNDeviceInfo(),
                        new FBSDKPackage(),
                        new RNIapPackage(),
                        new LottiePackage(),
                        new ImagePickerPackage(),
                        new ARTPackage(),
                        new RNCViewPagerPackage()
                ))
                .build();
    }

    /**
     * Registers for foreground and background callbacks. Nothing is registered if the provider
     * returns no listener.
     */
    public void setupLifecycleListener() {
        this.lifecycleListener = W2ComponentProvider.get().provideActivityLifecycleListener();
        if (this.lifecycleListener != null) {
            this.lifecycleListener.addListener(this);
        }
    }

    /**
     * Same as the overload below, but never pushes new props to an already started view.
     */
    public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType type, String reactComponentName, Bundle launchOptions) {
        return getOrCreateReactRootView(type, reactComponentName, launchOptions, false);
    }

    // Create or return an existing Views for different components
    public ReactRootView getOrCreateReactRootView(ReactRootViewContainerType type, String reactComponentName, Bundle launchOptions, boolean shouldUpdateProps) {
        // A cached view is detached from its parent and returned; otherwise a gesture-enabled root
        // view is created on the shared wrapper and cached. The first call for a name starts the
        // app with the launch options. Later calls push new options as app properties only when
        // shouldUpdateProps is true.
        ReactRootView reactRootView = null;
        if (this.rootViews.containsKey(reactComponentName)) {
            reactRootView = this.rootViews.get(reactComponentName);
        }
        // Null options fall back to the current user's launch options, which are rebuilt on every
        // call.
        if (launchOptions == null) {
            launchOptions = getDefaultLaunchOptions();
        }
        if (reactRootView != null) {
            String msg = "Removing component from parent: ";
            msg += reactComponentName;
            ViewParent parentView = reactRootView.getParent();
            // A view can have only one parent, so it must leave its old container before the
            // caller adds it elsewhere.
            if (parentView != null) {
                ((ViewGroup)parentView).removeView(reactRootView);
            }
        } else {
            // Points the wrapper at the current host activity before the new view is built on it.
            this.updateContextWrapper();
            reactRootView = new RNGestureHandlerEnabledRootView(this.hostContextWrapper);
            this.rootViews.put(reactComponentName, reactRootView);
        }
        // Example: the first call for "Home" starts the app. A second call for "Home" with
        // shouldUpdateProps true only calls setAppProperties with the new bundle, and with false
        // it changes nothing.
        if (!this.startedRootViews.containsKey(reactComponentName)) {
            String msg = "Calling startReactApplication for ";
            msg += reactComponentName;
            reactRootView.startReactApplication(reactInstanceManager, reactComponentName, launchOptions);
            this.startedRootViews.put(reactComponentName, reactRootView);
        } else if (shouldUpdateProps) {
            reactRootView.setAppProperties(launchOptions);
        }

        return reactRootView;
    }

    /**
     * Converts the map from createLaunchOptions into the Bundle form that startReactApplication
     * takes.
     */
    public Bundle getDefaultLaunchOptions() {
        return Arguments.toBundle(this.createLaunchOptions());
    }

    public void unmountRootView(ReactRootViewContainerType type, String reactComponentName) {
        String msg = "Calling unmountReactApplication for ";
        msg += reactComponentName;
        // Returns silently unless the name is both cached and started.
        if (!this.rootViews.containsKey(reactComponentName) || !this.startedRootViews.containsKey(reactComponentName)) {
            return;
        }

        // Both maps drop the name before the type is checked, so a call with a non-FRAGMENT type
        // removes the view from the caches and then throws.
        ReactRootView rootView = this.startedRootViews.get(reactComponentName);
        this.rootViews.remove(reactComponentName);
        this.startedRootViews.remove(reactComponentName);
        if (type == ReactRootViewContainerType.FRAGMENT) {
            rootView.unmountReactApplication();
        } else {
            throw new IllegalStateException("Only Fragment based React Root Views can be unmounted");
        }
    }

    /**
     * Back presses that JavaScript does not handle send the host task to the background instead of
     * finishing the activity.
     */
    @Override
    public void invokeDefaultOnBackPressed() {
        this.hostActivity.moveTaskToBack(true);
    }

    public CallbackManager getFBCallbackManager() {
        if (fbCallbackManager == null) {
            fbCallbackManager = CallbackManager.Factory.create();
        }

        return fbCallbackManager;
    }

    /**
     * True only when sending is enabled and the manager currently has a React context.
     */
    public boolean canSendEvents() {
        return this.sendEventsEnabled && this.reactInstanceManager.getCurrentReactContext() != null;
    }

    public void setCanSendEvents(boolean canSendEvents) {
        this.sendEventsEnabled = canSendEvents;
    }

    /**
     * Sends every queued event whose isValid is true, in insertion order, then empties the queue.
     * The lock is held throughout, so nothing can be added during the flush.
     */
    public void clearEventQueue() {
        synchronized(this.eventQueue) {
            for (QueuedEvent event : this.eventQueue) {
                if (event.isValid()) {
                    event.send();
                }
            }

            this.eventQueue.clear();
        }
    }

    /**
     * Collects the current user's identity, auth token and push registration for JavaScript.
     * Example: a user with id 42 and Facebook id 0 gives currentUserId 42, plus authToken and
     * currentUserAnonymousId, but no currentUserFbId.
     */
    private WritableMap createLaunchOptions() {
        WritableMap launchOptions = Arguments.createMap();
        try {
            // If no user is found, the error is logged and the user keys are skipped, but the rest
            // of the map is still built.
            final User user = W2ComponentProvider.get().provideUserCenter().getUser();
            long userId = user.getUserId();
            // Only ids above 1 are sent. They go in as doubles because the bridge map has no long
            // type.
            if (userId > 1) {
                launchOptions.putDouble("currentUserId", userId);
            }

            long facebookId = user.getFacebookId();
            if (facebookId > 0) {
                launchOptions.putString("currentUserFbId", String.valueOf(facebookId));
            }
        } catch (UserNotFoundException e) {
            Log.e(logTag, e.getMessage());
        }

        // Always set here; the anonymous branch below may overwrite it with the session token.
        launchOptions.putString("authToken", W2ComponentProvider.get().provideZLMCManager().getCachedAuthToken());

        String anonId = String.valueOf(Words2Application.getInstance().getAuthManager().getAnonymousUserId());
        if (!TextUtils.isEmpty(anonId)) {
            launchOptions.putString("currentUserAnonymousId", anonId);
        }

        // Stays -1 when no user is found, which leads to the anonymous branch.
        long zid = -1;
        try {
            zid = W2ComponentProvider.get().provideUserCenter().getUser().getMeldelixAccountId();
        } catch (UserNotFoundException e) {
            Log.e(logTag, e.getMessage());
        }
        if (zid > 0) {
            launchOptions.putDouble("currentUserZid", zid);
        } else {
            // With no account id, the anonymous id and the anonymous session token are sent as
            // currentUserZid and authToken instead. This happens only when both values are
            // non-empty.
            UserSession userSession = UserSessionManager.getInstance().getSession(SNID.Anonymous);
            if (!TextUtils.isEmpty(anonId) && userSession != null && !TextUtils.isEmpty(userSession.sessionToken)) {
                launchOptions.putString("currentUserZid", anonId);
                launchOptions.putString("authToken", userSession.sessionToken);
            }
        }

        String registrationId = this.application.getPushNotifManager().getPushNotifRegistrationId();
        if (!TextUtils.isEmpty(registrationId)) {
            launchOptions.putString("deviceToken", registrationId);
            // The fixed type string gcm is sent together with any non-empty registration id.
            launchOptions.putString("deviceTokenType", "gcm");
        }

        return launchOptions;
    }

    /**
     * The first step of logout. It stops event sending, unmounts and forgets every started view,
     * drops the host activity, clears the stored RN config and synced data, and cancels any
     * pending property refresh. If a React context exists, it then emits properties with empty
     * user fields and forceLogout set to true. finishLogout holds the second step.
     */
    public void handleLogout() {
        // Re-armed so the next host activity receives onHostResume.
        this.shouldResumeHost = true;
        // Disable RNEvents
        this.setCanSendEvents(false);

        for (ReactRootView rootView : this.startedRootViews.values()) {
            rootView.unmountReactApplication();
        }

        this.startedRootViews.clear();
        this.rootViews.clear();
        this.hostActivity = null;
        W2ComponentProvider.get().provideReactNativeEOSConfig().clearData();

        W2ComponentProvider.get().provideRNDataSyncHelper().logout();

        this.cancelAppPropertiesSubscription();

        // The logout payload goes straight through the emitter, not through sendEvent, because
        // sending was just disabled and sendEvent would only queue it.
        final ReactContext context = this.reactInstanceManager.getCurrentReactContext();
        if (context != null) {
            DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
            WritableMap map = Arguments.createMap();
            map.putDouble("currentUserId", 0);
            map.putString("currentUserFbId", null);
            map.putString("facebookToken", null);
            map.putString("authToken", null);
            map.putString("currentUserAnonymousId", null);
            map.putBoolean("forceLogout", true);
            emitter.emit(RNHelper.appPropertiesChangedEvent, map);
        }
    }

    public void setIsPreAuth(boolean isPreAuth) {
        this.isPreAuth = isPreAuth;
    }

    /**
     * In pre-auth mode the same instance is kept and given fresh launch options; these are queued,
     * because handleLogout disabled sending. Otherwise the manager is destroyed and rebuilt, and
     * queued events are dropped along with the old instance.
     */
    public void finishLogout() {
        if (this.isPreAuth) {
            this.sendEvent(RNHelper.appPropertiesChangedEvent, this.createLaunchOptions());
        } else {
            this.reactInstanceManager.destroy();
            this.reactInstanceManager = this.createReactInstanceManager(this.application);
            synchronized (this.eventQueue) {
                this.eventQueue.clear();
            }
        }
    }

    /**
     * Emits at once when possible. Otherwise it queues an event that captures eventName and data
     * and emits them on the next flush.
     */
    public void sendEvent(final String eventName, final Object data) {
        if (this.canSendEvents()) {
            this.emitEvent(eventName, data);
        } else {
            QueuedEvent event = new QueuedEvent(this, (byte) 0) {

                @Override
                public String getName() {
                    return eventName;
                }

                @Override
                public void send() {
                    emitEvent(eventName, data);
                }
            };
            synchronized (this.eventQueue) {
                this.eventQueue.add(event);
            }
        }
    }

    /**
     * Looks up the current React context on every call, so events reach whichever instance exists
     * at send time.
     */
    final void emitEvent(String eventName, Object data) {
        final ReactContext context = this.reactInstanceManager.getCurrentReactContext();
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        emitter.emit(eventName, data);
    }

    /**
     * Sends an event after cancelling any queued events with a matching name.
     * @param eventName Name of the event to send
     * @param data Data to send
     */
    public void sendUniqueEvent(final String eventName, final Object data) {
        // The lock covers only the cancel pass; sendEvent takes it again if it has to queue the
        // new event.
        synchronized (this.eventQueue) {
            // Cancel every queued event with this name
            for (QueuedEvent event : this.eventQueue) {
                if (event.getName().equals(eventName)) {
                    event.cancel();
                }
            }
        }
        this.sendEvent(eventName, data);
    }

    /**
     * Overload for WritableMap payloads, with the same emit-or-queue logic.
     */
    public void sendEvent(final String eventName, final WritableMap data) {
        if (this.canSendEvents()) {
            this.emitEvent(eventName, data);
        } else {
            QueuedEvent event = new QueuedEvent(this, (byte) 0) {

                @Override
                public String getName() {
                    return eventName;
                }

                @Override
                public void send() {
                    emitEvent(eventName, data);
                }
            };
            synchronized (this.eventQueue) {
                this.eventQueue.add(event);
            }
        }
    }

    /**
     * Wraps the runnable as a queued event so it runs once RN can take events. The event is added
     * on the UI thread, and the queue is flushed at once if RN is already ready.
     */
    public void runWhenRNReady(final String eventName, final Runnable runnable) {
        final QueuedEvent myEvent = new QueuedEvent(this, (byte) 0) {
            @Override
            public void send() {
                runnable.run();
            }

            @Override
            public String getName() {
                return eventName;
            }
        };
        UIUtils.runOnUIThread(() -> enqueueEvent(myEvent));
    }

    private void enqueueEvent(final QueuedEvent myEvent) {
        synchronized (this.eventQueue) {
            this.eventQueue.add(myEvent);
        }
        // If RN can already receive events, flush the queue now
        if (this.canSendEvents()) {
            this.clearEventQueue();
        }
    }

    /**
     * Any pending request is cancelled first, so only one is live. The first valid auth token then
     * triggers fresh launch options, and errors go to the application's exception handler.
     */
    public void sendAppProperties() {
        this.cancelAppPropertiesSubscription();
        this.appPropertiesSubscription = W2ComponentProvider.get().provideZLMCManager()
            .getValidAuthTokenObservable()
            .take(1)
            .subscribe(this::emitAppProperties, this.application::caughtException);
    }

    /**
     * The token value is ignored; createLaunchOptions reads the cached token itself.
     */
    private void emitAppProperties(String ignored) {
        this.sendEvent(RNHelper.appPropertiesChangedEvent, this.createLaunchOptions());
    }

    /**
     * Resolves the JavaScript promise with the launch options as they are now.
     */
    public void getAppProperties(Promise promise) {
        promise.resolve(this.createLaunchOptions());
    }

    private void cancelAppPropertiesSubscription() {
        if (this.appPropertiesSubscription != null) {
            this.appPropertiesSubscription.unsubscribe();
        }
    }

    /**
     * Resumes the manager for the stored host once per arming, whichever activity resumed.
     * RN_HOST_ACTIVITY_RESUMED is dispatched only when the resumed activity is the host.
     */
    public void onResume(final Activity activity) {
        if (this.shouldResumeHost && this.hostActivity != null) {
            this.reactInstanceManager.onHostResume(this.hostActivity);
            this.shouldResumeHost = false;
        }

        // Only the host activity's resume is dispatched
        if (activity == this.hostActivity) {
            this.eventBus.dispatchEvent(new Event(Event.Type.RN_HOST_ACTIVITY_RESUMED));
        }
    }

    /**
     * Passes this helper as the back-button handler each time the app returns to the foreground.
     */
    @Override
    public void onBecameForeground() {
        if (this.reactInstanceManager != null && this.hostActivity != null) {
            this.reactInstanceManager.onHostResume(this.hostActivity, this);
        }
    }

    /**
     * Pauses the host when the app goes to the background; skipped while no host or manager
     * exists.
     */
    @Override
    public void onBecameBackground() {
        if (this.reactInstanceManager != null && this.hostActivity != null) {
            this.reactInstanceManager.onHostPause(this.hostActivity);
        }
    }
}
