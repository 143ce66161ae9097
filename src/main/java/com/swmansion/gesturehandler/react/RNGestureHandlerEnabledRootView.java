/*
 * Hosts a React Native root view whose touches pass through an RNGestureHandlerRootHelper before
 * ReactRootView's own handling, and wraps each entry point in DexBridge and StartTimeStats
 * measurement. Every public entry point except onMeasure first logs, then checks
 * DexBridge.isSDKEnabled for "com.facebook.react". When the flag is off, it falls back to a plain
 * superclass call or does nothing. When the flag is on, it times a *WithHelper method, which
 * reaches the superclass through a static measured* wrapper and a private super* bridge.
 * startReactApplication stores the instance manager that initialize later reads to build the
 * helper, so it must run first; tearDown drops the helper so that initialize can run again.
 */
package com.swmansion.gesturehandler.react;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactRootView;
import com.facebook.react.bridge.ReactContext;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import javax.annotation.Nullable;

public class RNGestureHandlerEnabledRootView extends ReactRootView {
    /**
     * Set only by startReactApplicationWithHelper, after the superclass start returns;
     * initializeHelper reads it to fetch the current ReactContext, so it stays null until a React
     * application has been started with the flag on.
     */
    @Nullable
    private ReactInstanceManager mReactInstanceManager;
    /**
     * Non-null between initializeHelper and tearDownHelper; while it is null, touches go straight
     * to ReactRootView and disallow-intercept requests reach only the superclass.
     */
    @Nullable
    private RNGestureHandlerRootHelper mRootHelper;

    /**
     * The StartTimeStats argument is never read; taking it lets the public constructor evaluate
     * constructorStats() as part of the this(...) call, and the super argument lets
     * startConstructorMeasure run before ReactRootView is built.
     */
    private RNGestureHandlerEnabledRootView(Context context, StartTimeStats startTimeStats) {
        super(startConstructorMeasure(context));
    }

    public RNGestureHandlerEnabledRootView(Context context) {
        // The resulting order is: constructorStats logs, startConstructorMeasure logs and starts a
        // measurement, ReactRootView is constructed, and then the stopMeasure below closes that
        // measurement.
        this(context, constructorStats());
        StartTimeStats.getInstance().stopMeasure("Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;-><init>(Landroid/content/Context;)V");
    }

    // Runs before the public constructor delegates, since Java allows no statements ahead of this(...)
    private static StartTimeStats constructorStats() {
        // The returned singleton only feeds the private constructor's ignored parameter; the call
        // exists for its log line.
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;-><init>(Landroid/content/Context;)V");
        return StartTimeStats.getInstance();
    }

    // Runs before the super constructor, since Java allows no statements ahead of super(...)
    private static Context startConstructorMeasure(Context context) {
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;-><init>(Landroid/content/Context;)V");
        // The context comes back unchanged so it can serve as the super argument; the measurement
        // opened here is closed by the public constructor.
        DexBridge.startMeasureIfSDKEnabled("com.facebook.react|Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;-><init>(Landroid/content/Context;)V");
        return context;
    }

    public static ReactContext currentReactContextOf(ReactInstanceManager reactInstanceManager) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactInstanceManager;->getCurrentReactContext()Lcom/facebook/react/bridge/ReactContext;");
        // With the flag off, the manager is never touched and the object
        // DexBridge.generateEmptyObject builds for the ReactContext descriptor is cast and
        // returned. With the flag on, a null manager makes getCurrentReactContext throw
        // NullPointerException, which is what happens if initialize runs before
        // startReactApplication.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return (ReactContext) DexBridge.generateEmptyObject("Lcom/facebook/react/bridge/ReactContext;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/ReactInstanceManager;->getCurrentReactContext()Lcom/facebook/react/bridge/ReactContext;");
        ReactContext currentReactContext = reactInstanceManager.getCurrentReactContext();
        startTimeStats.stopMeasure("Lcom/facebook/react/ReactInstanceManager;->getCurrentReactContext()Lcom/facebook/react/bridge/ReactContext;");
        return currentReactContext;
    }

    public static boolean measuredSuperDispatchTouchEvent(ReactRootView rootView, MotionEvent ev) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactRootView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // With the flag off, nothing is dispatched and false is returned, so the event counts as
        // unhandled. rootView must be this class or the cast throws ClassCastException; the
        // private bridge is needed because a static method cannot call super on another reference.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/ReactRootView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        boolean dispatchTouchEvent = ((RNGestureHandlerEnabledRootView) rootView).superDispatchTouchEvent(ev);
        startTimeStats.stopMeasure("Lcom/facebook/react/ReactRootView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return dispatchTouchEvent;
    }

    public static void measuredSuperRequestDisallowInterceptTouchEvent(ReactRootView rootView, boolean disallowIntercept) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactRootView;->requestDisallowInterceptTouchEvent(Z)V");
        // Same pattern as the touch wrapper: nothing reaches the superclass when the flag is off,
        // and rootView must be an RNGestureHandlerEnabledRootView.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/ReactRootView;->requestDisallowInterceptTouchEvent(Z)V");
        ((RNGestureHandlerEnabledRootView) rootView).superRequestDisallowInterceptTouchEvent(disallowIntercept);
        startTimeStats.stopMeasure("Lcom/facebook/react/ReactRootView;->requestDisallowInterceptTouchEvent(Z)V");
    }

    public static void measuredSuperStartReactApplication(ReactRootView rootView, ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/ReactRootView;->startReactApplication(Lcom/facebook/react/ReactInstanceManager;Ljava/lang/String;Landroid/os/Bundle;)V");
        // With the flag off, the superclass start is skipped, yet the caller still records the
        // manager afterwards.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/facebook/react/ReactRootView;->startReactApplication(Lcom/facebook/react/ReactInstanceManager;Ljava/lang/String;Landroid/os/Bundle;)V");
        ((RNGestureHandlerEnabledRootView) rootView).superStartReactApplication(reactInstanceManager, moduleName, initialProperties);
        startTimeStats.stopMeasure("Lcom/facebook/react/ReactRootView;->startReactApplication(Lcom/facebook/react/ReactInstanceManager;Ljava/lang/String;Landroid/os/Bundle;)V");
    }

    /**
     * Lets the gesture handler root helper consume the event first; only events it does not
     * consume reach ReactRootView's own handling.
     **/
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // With the flag off, ReactRootView still gets the event but the helper is bypassed, and
        // false is reported whatever the superclass returned.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            super.dispatchTouchEvent(ev);
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        // This measurement encloses the nested one in measuredSuperDispatchTouchEvent, so time
        // spent in the superclass counts in both.
        boolean dispatchTouchEventWithHelper = dispatchTouchEventWithHelper(ev);
        startTimeStats.stopMeasure("Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->dispatchTouchEvent(Landroid/view/MotionEvent;)Z");
        return dispatchTouchEventWithHelper;
    }

    public boolean dispatchTouchEventWithHelper(MotionEvent ev) {
        // A true from the helper ends dispatch and ReactRootView never sees that event. With no
        // helper yet, or one that returns false, the event goes to the superclass through the
        // measured wrapper, which rechecks the flag.
        if (mRootHelper != null && mRootHelper.dispatchTouchEvent(ev)) {
            return true;
        }
        return measuredSuperDispatchTouchEvent(this, ev);
    }

    public void initialize() {
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->initialize()V");
        // With the flag off, no helper is created, so touches skip gesture handling until
        // initialize runs with the flag on.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->initialize()V");
        initializeHelper();
        startTimeStats.stopMeasure("Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->initialize()V");
    }

    public void initializeHelper() {
        // Calling this twice without tearDownHelper in between throws; tearDownHelper clears the
        // field so that initialising again is allowed.
        if (mRootHelper != null) {
            throw new IllegalStateException("GestureHandler already initialized for root view " + this);
        }
        ReactContext reactContext = currentReactContextOf(mReactInstanceManager);
        // The helper gets this view as its root; while it exists, dispatchTouchEventWithHelper
        // consults it before the superclass.
        mRootHelper = new RNGestureHandlerRootHelper(reactContext, this);
    }

    public void tearDown() {
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->tearDown()V");
        // With the flag off, any existing helper stays in place, so a later initialize with the
        // flag on would throw.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->tearDown()V");
        tearDownHelper();
        startTimeStats.stopMeasure("Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->tearDown()V");
    }

    public void tearDownHelper() {
        // Once the field is null, further calls do nothing, so repeated tearDowns are harmless.
        if (mRootHelper != null) {
            mRootHelper.tearDown();
            mRootHelper = null;
        }
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->requestDisallowInterceptTouchEvent(Z)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            super.requestDisallowInterceptTouchEvent(disallowIntercept);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->requestDisallowInterceptTouchEvent(Z)V");
        requestDisallowInterceptTouchEventWithHelper(disallowIntercept);
        startTimeStats.stopMeasure("Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->requestDisallowInterceptTouchEvent(Z)V");
    }

    public void requestDisallowInterceptTouchEventWithHelper(boolean disallowIntercept) {
        // The helper hears the request first, then the superclass receives it too (subject to the
        // flag recheck in the measured wrapper), so the usual ViewGroup propagation to parent
        // views still happens.
        if (mRootHelper != null) {
            mRootHelper.requestDisallowInterceptTouchEvent(disallowIntercept);
        }
        measuredSuperRequestDisallowInterceptTouchEvent(this, disallowIntercept);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Unlike the other overrides, this neither logs nor measures; with the flag off, the view
        // reports a 0 by 0 size instead of letting ReactRootView measure.
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public void startReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, @Nullable Bundle initialProperties) {
        Logger.d("ReactNative|SafeDK: Execution> Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->startReactApplication(Lcom/facebook/react/ReactInstanceManager;Ljava/lang/String;Landroid/os/Bundle;)V");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            super.startReactApplication(reactInstanceManager, moduleName, initialProperties);
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.facebook.react", "Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->startReactApplication(Lcom/facebook/react/ReactInstanceManager;Ljava/lang/String;Landroid/os/Bundle;)V");
        startReactApplicationWithHelper(reactInstanceManager, moduleName, initialProperties);
        startTimeStats.stopMeasure("Lcom/swmansion/gesturehandler/react/RNGestureHandlerEnabledRootView;->startReactApplication(Lcom/facebook/react/ReactInstanceManager;Ljava/lang/String;Landroid/os/Bundle;)V");
    }

    public void startReactApplicationWithHelper(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        // The manager is recorded only after the superclass start returns, so if that call throws,
        // the field keeps its previous value and initialize cannot use the new manager.
        measuredSuperStartReactApplication(this, reactInstanceManager, moduleName, initialProperties);
        this.mReactInstanceManager = reactInstanceManager;
    }

    /**
     * These private bridges exist because the static measured* wrappers cannot use super
     * themselves; each forwards straight to ReactRootView's implementation and bypasses this
     * class's overrides, which prevents recursion back into them.
     */
    private boolean superDispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    private void superRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    private void superStartReactApplication(ReactInstanceManager reactInstanceManager, String moduleName, Bundle initialProperties) {
        super.startReactApplication(reactInstanceManager, moduleName, initialProperties);
    }
}
