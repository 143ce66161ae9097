/*
 * Registers the app's native bridge modules and its one custom view manager with React Native.
 * createNativeModules builds a new instance of every bridge, each bound to the given
 * ReactApplicationContext. createViewManagers builds the image cap inset view manager. JS can
 * reach a native module or view only if it is created here or in another registered package.
 */
package com.meldelix.words2.reactnative;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meldelix.words2.reactnative.bridge.AndroidKeyboardBehavior;
import com.meldelix.words2.reactnative.bridge.RNAchievementBridge;
import com.meldelix.words2.reactnative.bridge.RNAdsBridge;
import com.meldelix.words2.reactnative.bridge.RNAmazonAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNAppBridge;
import com.meldelix.words2.reactnative.bridge.RNAppLoadId;
import com.meldelix.words2.reactnative.bridge.RNAuthBridge;
import com.meldelix.words2.reactnative.bridge.RNChallengesBridge;
import com.meldelix.words2.reactnative.bridge.RNConversationBridge;
import com.meldelix.words2.reactnative.bridge.RNDailyChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNDeepLinkBridge;
import com.meldelix.words2.reactnative.bridge.RNDictionaryBridge;
import com.meldelix.words2.reactnative.bridge.RNEconomyBridge;
import com.meldelix.words2.reactnative.bridge.RNGameListBridge;
import com.meldelix.words2.reactnative.bridge.RNGameboardBridge;
import com.meldelix.words2.reactnative.bridge.RNHybridPopupBridge;
import com.meldelix.words2.reactnative.bridge.RNInventoryBridge;
import com.meldelix.words2.reactnative.bridge.RNLeaderboardBridge;
import com.meldelix.words2.reactnative.bridge.RNObservableBridge;
import com.meldelix.words2.reactnative.bridge.RNPGLBridge;
import com.meldelix.words2.reactnative.bridge.RNPartyBridge;
import com.meldelix.words2.reactnative.bridge.RNPerformanceBridge;
import com.meldelix.words2.reactnative.bridge.RNProfileBridge;
import com.meldelix.words2.reactnative.bridge.RNRateMeBridge;
import com.meldelix.words2.reactnative.bridge.RNReferralsBridge;
import com.meldelix.words2.reactnative.bridge.RNSocialBridge;
import com.meldelix.words2.reactnative.bridge.RNSoloChallengeBridge;
import com.meldelix.words2.reactnative.bridge.RNSoundBridge;
import com.meldelix.words2.reactnative.bridge.RNWatchToEarnBridge;
import com.meldelix.words2.reactnative.bridge.RNWithFriendsDeviceInfo;
import com.meldelix.words2.reactnative.bridge.RNZisSsoBridge;
import com.meldelix.words2.reactnative.bridge.RNZoomBridge;
import com.meldelix.words2.reactnative.imageCapInsets.RNTImageCapInsetManager;

import java.util.Arrays;
import java.util.List;

/**
 * React Native loads these modules only when an instance of this package is among the packages the
 * host supplies.
 */
public class W2RNPackage implements ReactPackage {

	/**
	 * React Native calls this when it builds a context, so each call yields new module objects;
	 * state kept inside a module does not survive a context rebuild.
	 */
	@Override public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
		// The explicit type argument makes the list a List<NativeModule> even though it mixes
		// concrete classes. Arrays.asList gives a fixed-size list, so callers cannot add to it. JS
		// finds each module by its getName string; RNNotificationBridge, for example, answers to
		// "RNNotificationBridge". Two modules must therefore not report the same name. To add a
		// bridge, append a new instance here.
		return Arrays.<NativeModule>asList(new RNAchievementBridge(reactContext),
				new RNGameListBridge(reactContext),
				new RNSoloChallengeBridge(reactContext),
				new RNAppBridge(reactContext),
				new RNLeaderboardBridge(reactContext),
				new RNObservableBridge(reactContext),
				new RNSocialBridge(reactContext),
				new RNWithFriendsDeviceInfo(reactContext),
				new RNProfileBridge(reactContext),
				new RNRateMeBridge(reactContext),
				new RNInventoryBridge(reactContext),
				new RNZoomBridge(reactContext),
				new RNEconomyBridge(reactContext),
				new RNDeepLinkBridge(reactContext),
				new RNPerformanceBridge(reactContext),
				new RNHybridPopupBridge(reactContext),
				new RNAdsBridge(reactContext),
				new RNReferralsBridge(reactContext),
				new RNWatchToEarnBridge(reactContext),
				new RNConversationBridge(reactContext),
				new RNDailyChallengeBridge(reactContext),
				new RNAuthBridge(reactContext),
				new RNChallengesBridge(reactContext),
				new RNSoundBridge(reactContext),
				new RNDictionaryBridge(reactContext),
				new RNAppLoadId(reactContext),
				new RNGameboardBridge(reactContext),
				new AndroidKeyboardBehavior(reactContext),
				new RNNotificationBridge(reactContext),
				new RNZisSsoBridge(reactContext),
				new RNAmazonAuthBridge(reactContext),
				new RNPGLBridge(reactContext),
				new RNPartyBridge(reactContext)
		);
	}

	/**
	 * Views follow the same pattern: a JS component maps to RNTImageCapInsetManager through the
	 * name that manager reports, and further managers are appended to this list.
	 */
	@Override public List<ViewManager> createViewManagers(ReactApplicationContext reactContext) {
		return Arrays.<ViewManager>asList(
				new RNTImageCapInsetManager()
		);
	}

}
