/* Stand-in for React Native's com.facebook.react.modules.core.DeviceEventManagerModule (React Native can't run here): its JS event emitter, whose events reach no JS. */
package com.facebook.react.modules.core;

import com.facebook.react.bridge.JavaScriptModule;

public class DeviceEventManagerModule {

    public interface RCTDeviceEventEmitter extends JavaScriptModule {

        void emit(String eventName, Object data);
    }
}
