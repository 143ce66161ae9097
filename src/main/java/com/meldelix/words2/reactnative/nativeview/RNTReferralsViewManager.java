/*
 * Exposes a native RecyclerView to React Native under the name "RNTReferralsView". The manager
 * gets an IDelegate injected when it is constructed and hands every view creation to it, so the
 * delegate decides what the list shows.
 */
package com.meldelix.words2.reactnative.nativeview;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.meldelix.words2.W2ComponentProvider;

import javax.inject.Inject;

public class RNTReferralsViewManager extends SimpleViewManager<RecyclerView> {
    @Inject
    IDelegate mDelegate;

    public RNTReferralsViewManager() {
        // Injection runs in the constructor so mDelegate is set before React Native asks for any
        // view; createViewInstance depends on it.
        W2ComponentProvider.get().inject(this);
    }

    @Override
    public RecyclerView createViewInstance(ThemedReactContext themedReactContext) {
        return mDelegate.renderReferralsCell(themedReactContext);
    }

    @Override
    public String getName() {
        return "RNTReferralsView";
    }

    public interface IDelegate {
        RecyclerView renderReferralsCell(ThemedReactContext themedReactContext);
    }
}
