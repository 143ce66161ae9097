/* Stand-in for React Native's com.facebook.react.bridge.ReadableArray (React Native can't run here): an array handed over the bridge, read by index. */
package com.facebook.react.bridge;

public interface ReadableArray {

    int size();

    boolean getBoolean(int index);

    double getDouble(int index);

    int getInt(int index);

    String getString(int index);

    ReadableArray getArray(int index);

    ReadableMap getMap(int index);

    ReadableType getType(int index);
}
