/* Stand-in for React Native's com.facebook.react.modules.core.DefaultHardwareBackBtnHandler (React Native can't run here): handles a back press JS did not take. */
package com.facebook.react.modules.core;

public interface DefaultHardwareBackBtnHandler {

    void invokeDefaultOnBackPressed();
}
