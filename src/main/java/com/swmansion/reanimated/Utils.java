/*
 * Converts React Native bridge collections into plain Java ones: processMapping copies a
 * ReadableMap of integers into a HashMap, and processIntArray copies a ReadableArray into an int
 * array. Both make every bridge access through the static wrappers below. Each wrapper logs the
 * call, returns a default when the React Native SDK is reported disabled, and otherwise times the
 * real call between startMeasure and stopMeasure. Because they share that check, a disabled SDK
 * makes both converters return empty results instead of failing.
 */
package com.swmansion.reanimated;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.HashMap;
import java.util.Map;

public class Utils {

  /**
   * Walks the map's key iterator and reads each key's value as an int. When the SDK is disabled
   * the iterator comes back null, but keySetIteratorHasNextKey returns false before touching it,
   * so the result is an empty map.
   */
  public static Map<String, Integer> processMapping(ReadableMap inputMap) {
    ReadableMapKeySetIterator iterator = readableMapKeySetIterator(inputMap);
    // HashMap keeps no order, so the iterator's key order is not preserved in the result.
    Map<String, Integer> outputMap = new HashMap<>();
    while(keySetIteratorHasNextKey(iterator)) {
      String key = keySetIteratorNextKey(iterator);
      outputMap.put(key, readableMapGetInt(inputMap, key));
    }
    return outputMap;
  }

  /**
   * Sizes the output from readableArraySize and fills it by index, so the bridge array [1, 2, 3]
   * becomes {1, 2, 3}. With the SDK disabled the size is 0, so the result is an empty array and
   * getInt is never called.
   */
  public static int[] processIntArray(ReadableArray inputArray) {
    int size = readableArraySize(inputArray);
    int[] outputArray = new int[size];
    for (int i = 0; i < size; ++i) {
      outputArray[i] = readableArrayGetInt(inputArray, i);
    }
    return outputArray;
  }

  // SafeDK-instrumented call: logged, skipped when the SDK is disabled, and timed.
  public static int readableArrayGetInt(ReadableArray array, int index) {
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableArray;->getInt(I)I");
    // While disabled this returns 0, which callers cannot tell apart from a stored 0.
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return 0;
    }
    // The same descriptor string goes to startMeasure and stopMeasure, so the measurement brackets
    // only the bridge call itself.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/ReadableArray;->getInt(I)I");
    int result = array.getInt(index);
    instance.stopMeasure("Lcom/facebook/react/bridge/ReadableArray;->getInt(I)I");
    return result;
  }

  public static int readableArraySize(ReadableArray array) {
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableArray;->size()I");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/ReadableArray;->size()I");
    int size = array.size();
    instance.stopMeasure("Lcom/facebook/react/bridge/ReadableArray;->size()I");
    return size;
  }

  public static boolean keySetIteratorHasNextKey(ReadableMapKeySetIterator iterator) {
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMapKeySetIterator;->hasNextKey()Z");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.react",
        "Lcom/facebook/react/bridge/ReadableMapKeySetIterator;->hasNextKey()Z");
    boolean hasNextKey = iterator.hasNextKey();
    instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMapKeySetIterator;->hasNextKey()Z");
    return hasNextKey;
  }

  public static String keySetIteratorNextKey(ReadableMapKeySetIterator iterator) {
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMapKeySetIterator;->nextKey()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      // While disabled this returns whatever generateEmptyObject builds for the String descriptor,
      // and the iterator is not read.
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.react",
        "Lcom/facebook/react/bridge/ReadableMapKeySetIterator;->nextKey()Ljava/lang/String;");
    String key = iterator.nextKey();
    instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMapKeySetIterator;->nextKey()Ljava/lang/String;");
    return key;
  }

  public static int readableMapGetInt(ReadableMap map, String key) {
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMap;->getInt(Ljava/lang/String;)I");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      return 0;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.react",
        "Lcom/facebook/react/bridge/ReadableMap;->getInt(Ljava/lang/String;)I");
    int result = map.getInt(key);
    instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMap;->getInt(Ljava/lang/String;)I");
    return result;
  }

  public static ReadableMapKeySetIterator readableMapKeySetIterator(ReadableMap map) {
    Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMap;->keySetIterator()Lcom/facebook/react/bridge/ReadableMapKeySetIterator;");
    if (!DexBridge.isSDKEnabled("com.facebook.react")) {
      // Returns null while disabled. The only caller here passes it to keySetIteratorHasNextKey,
      // which under the same condition returns false without dereferencing it.
      return null;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.facebook.react",
        "Lcom/facebook/react/bridge/ReadableMap;->keySetIterator()Lcom/facebook/react/bridge/ReadableMapKeySetIterator;");
    ReadableMapKeySetIterator iterator = map.keySetIterator();
    instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMap;->keySetIterator()Lcom/facebook/react/bridge/ReadableMapKeySetIterator;");
    return iterator;
  }
}
