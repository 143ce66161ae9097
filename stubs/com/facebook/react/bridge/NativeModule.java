/* Stand-in for React Native's com.facebook.react.bridge.NativeModule (React Native can't run here): a Java module registered under its name. */
package com.facebook.react.bridge;

public interface NativeModule {

    String getName();

    /** Called when the React instance that registered the module is torn down. */
    default void onCatalystInstanceDestroy() {
    }
}
