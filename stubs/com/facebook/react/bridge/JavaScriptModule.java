/* Stand-in for React Native's com.facebook.react.bridge.JavaScriptModule (React Native can't run here): marks an interface of calls into JS. */
package com.facebook.react.bridge;

public interface JavaScriptModule {
}
