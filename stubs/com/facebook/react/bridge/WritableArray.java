/* Stand-in for React Native's com.facebook.react.bridge.WritableArray (React Native can't run here): a bridge array that Java fills. */
package com.facebook.react.bridge;

public interface WritableArray extends ReadableArray {

    void pushDouble(double value);

    void pushString(String value);
}
