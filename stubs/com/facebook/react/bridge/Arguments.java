/* Stand-in for React Native's com.facebook.react.bridge.Arguments (React Native can't run here): makes bridge maps and arrays and converts them. */
package com.facebook.react.bridge;

import android.os.Bundle;

import java.util.List;

public class Arguments {

    public static WritableArray createArray() {
        return new WritableNativeArray();
    }

    public static WritableMap createMap() {
        return new WritableNativeMap();
    }

    /** Each element must be a number or a string. */
    public static WritableArray fromList(List list) {
        WritableArray array = createArray();
        for (Object obj : list) {
            if (obj instanceof Number) {
                array.pushDouble(((Number) obj).doubleValue());
            } else if (obj instanceof String) {
                array.pushString((String) obj);
            } else {
                // Booleans, nulls, lists and bundles throw in this stub, while React Native's
                // Arguments.fromList converts them.
                throw new IllegalArgumentException("Unknown value type " + (obj == null ? null : obj.getClass()));
            }
        }
        return array;
    }

    public static Bundle toBundle(ReadableMap readableMap) {
        if (readableMap == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        ReadableMapKeySetIterator iterator = readableMap.keySetIterator();
        while (iterator.hasNextKey()) {
            String key = iterator.nextKey();
            // A key holding an Array is skipped in this stub; React Native's Arguments does not
            // drop it silently.
            switch (readableMap.getType(key)) {
                case Null:
                    bundle.putString(key, null);
                    break;
                case Boolean:
                    bundle.putBoolean(key, readableMap.getBoolean(key));
                    break;
                case Number:
                    bundle.putDouble(key, readableMap.getDouble(key));
                    break;
                case String:
                    bundle.putString(key, readableMap.getString(key));
                    break;
                case Map:
                    bundle.putBundle(key, toBundle(readableMap.getMap(key)));
                    break;
            }
        }
        return bundle;
    }
}
