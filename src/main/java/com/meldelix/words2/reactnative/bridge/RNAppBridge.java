/*
 * React Native module that exposes app-level operations to JavaScript: app properties, memory
 * figures, logout, splash dismissal, back navigation, the notification setting and the debug menu.
 * The constructor injects dependencies, then registers with the React instance manager. Once the
 * React context is initialized, the module subscribes to three event-bus types and pushes the app
 * properties again through RNHelper on each. Calls that touch the UI are posted with
 * UIUtils.runOnUIThread, and any promise is resolved inside the posted task, after the work has
 * run. onCatalystInstanceDestroy removes both registrations.
 */
package com.meldelix.words2.reactnative.bridge;

import android.app.Activity;
import android.os.Debug;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.Words2UXActivity;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.ReactNativeEOSConfig;
import com.meldelix.words2.userpreferences.data.Words2UserPreferences;

import javax.inject.Inject;

public class RNAppBridge extends ReactContextBaseJavaModule implements ReactInstanceManager.ReactInstanceEventListener, EventBus.IEventHandler {
	@Inject
	Words2Application mApplication;

	@Inject
	RNHelper mRNHelper;

	@Inject
	ReactNativeEOSConfig mReactNativeEOSConfig;
	
	@Inject
	Words2UserPreferences mWords2UserPreferences;

	@Inject
	ActivityLifecycleListener mActivityLifecycleListener;

	/**
	 * Obtained from RNHelper in the constructor and kept so onCatalystInstanceDestroy removes this
	 * listener from the same manager.
	 */
	ReactInstanceManager mReactInstanceManager;

	public RNAppBridge(ReactApplicationContext reactContext) {
		super(reactContext);

		// Injection must come first, because the next line reads mRNHelper, which is null until
		// then.
		W2ComponentProvider.get().inject(this);
		mReactInstanceManager = mRNHelper.getReactInstanceManager();
		mReactInstanceManager.addReactInstanceEventListener(this);
	}

	@Override
	public String getName() {
		return "RNAppBridge";
	}

	@ReactMethod
	public void getProperties(Promise resolve) {
		mRNHelper.getAppProperties(resolve);
	}

	@ReactMethod
	public void getJavaHeapMemoryUsage(Promise resolve) {
		resolve.resolve(calculateJavaHeapMemoryUsage());
	}

	@ReactMethod
	public void getProcessMemoryUsage(Promise resolve) {
		// Dividing native heap bytes by 1048576 (1024 × 1024) gives whole megabytes, truncated.
		// For example, 52,428,800 bytes becomes 50, and the Java heap figure in the same unit is
		// then added.
		int heapSize = (int) Debug.getNativeHeapAllocatedSize() / 1048576;
		int javaHeapSize = calculateJavaHeapMemoryUsage();

		resolve.resolve(heapSize + javaHeapSize);
	}

	private Integer calculateJavaHeapMemoryUsage() {
		// Used Java heap is total minus free, in whole megabytes. For example, 64 MB total with 16
		// MB free gives 48.
		return (int) ((Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory()) / 1048576L);
	}

	// EVENT LISTENERS
	@ReactMethod
	public void onListenersRegistered(Promise resolve) {
		// The promise resolves inside the posted task, only after both steps have run on the UI
		// thread.
		UIUtils.runOnUIThread(() -> {
				// Allow sending events, then clear the event queue
				mRNHelper.setCanSendEvents(true);
				mRNHelper.clearEventQueue();

				resolve.resolve(Boolean.TRUE);
		});
	}

	@ReactMethod
	public void logout(boolean showLogin, Promise resolve) {
		// The promise resolves with TRUE after logout returns on the UI thread.
		UIUtils.runOnUIThread(() -> {
				mApplication.logout();

				resolve.resolve(Boolean.TRUE);
		});
	}

	@ReactMethod
	public void finishLogout() {
		UIUtils.runOnUIThread(() -> mRNHelper.finishLogout());
	}

	@ReactMethod
	public void dismissSplashScreen() {
		UIUtils.runOnUIThread(() -> {
			// A null activity makes the call do nothing.
			Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
			if (activity != null) {
				activity.hideSplash();
			}
		});
	}

	@ReactMethod
	public void dismissSecondary() {
		UIUtils.runOnUIThread(() -> {
			// Simulates a back press on the foreground activity; the step is skipped when there is
			// none or it is already finishing.
			Activity currentActivity = mApplication.getCurrentActivity();
			if (currentActivity != null && !currentActivity.isFinishing()) {
				currentActivity.onBackPressed();
			}
		});
	}

	@ReactMethod
	public void areNotificationsEnabled(Promise resolve) {
		resolve.resolve(mWords2UserPreferences.areNotificationsEnabled());
	}

    @ReactMethod
    public void showDebugMenu() {
        UIUtils.runOnUIThread(() -> {
            Words2UXActivity activity = mActivityLifecycleListener.getSingleUXActivity();
            if (activity != null) {
                activity.showDebugMenu();
            }
        });
    }

	@Override
	public void onReactContextInitialized(ReactContext reactContext) {
		// Subscriptions are made when the React context is initialized, not in the constructor.
		EventBus.getInstance().registerEvent(new Event.Type[]{
			Event.Type.FACEBOOK_STATUS_CHANGED,
			Event.Type.AUTH_CONTEXT_SET,
			Event.Type.PN_TOKEN_CHANGED
		}, this);
	}

	@Override
	public void onEventDispatched(Event event) {
		// Each of the three subscribed types pushes the full property set to JavaScript again; any
		// other type is ignored.
		switch (event.getEventType()) {
			case FACEBOOK_STATUS_CHANGED:
			case AUTH_CONTEXT_SET:
			case PN_TOKEN_CHANGED:
				mRNHelper.sendAppProperties();
				break;
		}
	}

	/**
	 * The null check covers a manager that was never obtained.
	 */
	@Override
	public void onCatalystInstanceDestroy() {
		if (mReactInstanceManager != null) {
			mReactInstanceManager.removeReactInstanceEventListener(this);
		}

		EventBus.getInstance().deregisterHandler(this);
	}
}
