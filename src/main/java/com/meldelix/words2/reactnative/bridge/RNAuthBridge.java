/*
 * Exposes a React Native module named RNAuthBridge whose single JS-callable method forwards a game
 * sync request to the injected delegate. The constructor fills all @Inject fields through the app
 * component right after the base class is set up. They are therefore in place before React Native
 * can call any method.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.ActivityLifecycleListener;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.analytics.AuthSessionManager;
import com.meldelix.words2.auth.domain.ZisAuthEOSConfig;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.config.domain.DefaultConfigManager;
import com.meldelix.words2.reactnative.RNHelper;
import com.meldelix.words2.reactnative.RNUtilityHelper;
import com.meldelix.words2.user.domain.Words2UserCenter;
import com.meldelix.words2.zlivesso.domain.ZLiveSSOManager;
import com.meldelix.words2.zlmc.domain.Words2ZLMCManager;

import javax.inject.Inject;

/**
 * Authentication calls from JS. A game sync after sign-in goes through the injected IDelegate.
 */
public class RNAuthBridge extends ReactContextBaseJavaModule
{
    public interface IDelegate
    {
        void triggerGameSync();
    }

    @Inject
    IDelegate mDelegate;

    @Inject
    ActivityLifecycleListener mActivityLifecycleListener;

    @Inject
    ZisAuthEOSConfig mZisAuthEOSConfig;

    @Inject
    DefaultConfigManager mConfigManager;

    @Inject
    AuthSessionManager mAuthSessionManager;

    @Inject
    Words2UserCenter mUserCenter;

    @Inject
    Words2ZLMCManager mZLMCManager;

    @Inject
    EventBus mEventBus;

    @Inject
    ZLiveSSOManager mZLiveSsoManager;

    @Inject
    RNUtilityHelper mRNUtilityHelper;

    @Inject
    RNHelper mRNHelper;

    public RNAuthBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // Field injection happens here and not in a factory, because the module is built by a
        // plain constructor call. Without this call the @Inject fields keep their default null.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNAuthBridge";
    }

    @ReactMethod
    public void triggerGameSync()
    {
        // Runs on whatever thread React Native uses for module calls. Unlike the show methods of
        // the other bridges, it does not post to the UI thread.
        mDelegate.triggerGameSync();
    }
}
