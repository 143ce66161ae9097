/* Stand-in for React Native's com.facebook.react.uimanager.ViewManager (React Native can't run here): makes the native views of one kind that JS names. */
package com.facebook.react.uimanager;

import android.view.View;

public abstract class ViewManager<T extends View> {

    public abstract String getName();

    protected abstract T createViewInstance(ThemedReactContext reactContext);
}
