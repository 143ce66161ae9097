/*
 * Lets JS read and write values in the shared observable manager by name. Reads resolve a promise
 * with the stored value, and writes go through setFromJS. Numeric writes first check the type of
 * the stored value, so an Integer observable keeps holding an Integer.
 */
package com.meldelix.words2.reactnative.bridge;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.reactnative.RNObservable;
import com.meldelix.words2.reactnative.RNObservableManager;

import javax.inject.Inject;

/**
 * Lets JS read and change the named observables that native code shares with it. A value set here
 * reaches only the native observers, since JS already holds it.
 */
public class RNObservableBridge extends ReactContextBaseJavaModule
{
    @Inject
    RNObservableManager mObservableManager;

    public RNObservableBridge(ReactApplicationContext reactContext)
    {
        super(reactContext);
        // The manager is injected inside the constructor, so the field is already set by the time
        // JS can call the methods below.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public String getName()
    {
        return "RNObservableBridge";
    }

    /**
     * Resolves with the current value, or null when no observable holds the name.
     */
    @ReactMethod
    public void getValue(String name, Promise promise)
    {
        RNObservable observable = mObservableManager.getObservable(name);
        promise.resolve(observable != null ? observable.get() : null);
    }

    @ReactMethod
    public void setBooleanValue(String name, Boolean value)
    {
        mObservableManager.setFromJS(name, value);
    }

    /**
     * JS numbers arrive as doubles; an observable that holds an Integer gets the whole part.
     */
    @ReactMethod
    public void setNumberValue(String name, Double value)
    {
        // Example: for an observable holding 5, a JS value of 7.9 is stored as 7; for one holding
        // 2.5, or for a name with no observable, 7.9 is passed on as a Double.
        RNObservable observable = mObservableManager.getObservable(name);
        if (observable != null && observable.get() instanceof Integer) {
            mObservableManager.setFromJS(name, value.intValue());
        } else {
            mObservableManager.setFromJS(name, value);
        }
    }

    @ReactMethod
    public void setStringValue(String name, String value)
    {
        mObservableManager.setFromJS(name, value);
    }
}
