/*
 * Holds one mutable value for the animated node graph. The constructor reads an optional "value"
 * entry from the config and keeps a String, a Double or null. evaluate returns whatever is stored.
 * setValue replaces the stored object and passes it on to forceUpdateMemoizedValue. The static
 * helpers wrap each ReadableMap read and ReadableType constant in the same logging, enabled check
 * and timing used in Utils, and return a default when the React Native SDK is disabled.
 */
package com.swmansion.reanimated.nodes;

import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableType;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.swmansion.reanimated.NodesManager;

import javax.annotation.Nullable;

public class ValueNode extends Node {

    /**
     * Holds a String, a Double or null after construction, because bridge numbers are read as
     * double, so 5 is stored as 5.0. setValue can later put any object here.
     */
    private Object value;

    public ValueNode(int nodeID, @Nullable ReadableMap config, NodesManager nodesManager) {
        super(nodeID, config, nodesManager);
        // A null config, a missing key or a disabled SDK (where readableMapHasKey returns false)
        // all leave the value null. The && also keeps a null config from reaching the wrapper.
        if (config != null && readableMapHasKey(config, "value")) {
            ReadableType type = readableMapGetType(config, "value");
            // Enum constants are compared by identity against the getType result, checking String
            // first, then Number, then Null.
            if (type == readableTypeString()) {
                value = readableMapGetString(config, "value");
            } else if (type == readableTypeNumber()) {
                value = readableMapGetDouble(config, "value");
            } else if (type == readableTypeNull()) {
                value = null;
            } else {
                // Any other bridge type, such as Map or Array, makes construction fail here
                // instead of storing an unsupported object.
                throw new IllegalStateException("Not supported value type. Must be boolean, number or string");
            }
        } else {
            value = null;
        }
    }

    /**
     * Accepts any object, unlike the constructor's String, Double or null. The field is assigned
     * first so that forceUpdateMemoizedValue receives the new value.
     */
    public void setValue(Object value) {
        this.value = value;
        forceUpdateMemoizedValue(this.value);
    }

    @Override
    protected Object evaluate() {
        // Returns the stored object unchanged and reads nothing from the config or other nodes.
        return value;
    }

    // SafeDK-instrumented call: logged, skipped when the SDK is disabled, and timed.
    public static double readableMapGetDouble(ReadableMap map, String key) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMap;->getDouble(Ljava/lang/String;)D");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            // Returns 0.0 while disabled. The constructor never reaches this in that state,
            // because its hasKey check has already failed.
            return 0.0;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableMap;->getDouble(Ljava/lang/String;)D");
        double result = map.getDouble(key);
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMap;->getDouble(Ljava/lang/String;)D");
        return result;
    }

    public static String readableMapGetString(ReadableMap map, String key) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMap;->getString(Ljava/lang/String;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            // While disabled this returns whatever generateEmptyObject builds for the String
            // descriptor instead of reading the map.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableMap;->getString(Ljava/lang/String;)Ljava/lang/String;");
        String string = map.getString(key);
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMap;->getString(Ljava/lang/String;)Ljava/lang/String;");
        return string;
    }

    public static ReadableType readableMapGetType(ReadableMap map, String key) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMap;->getType(Ljava/lang/String;)Lcom/facebook/react/bridge/ReadableType;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            // Under the disabled state the constructor does not get here either, since
            // readableMapHasKey returned false first.
            return (ReadableType) DexBridge.generateEmptyObject("Lcom/facebook/react/bridge/ReadableType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableMap;->getType(Ljava/lang/String;)Lcom/facebook/react/bridge/ReadableType;");
        ReadableType type = map.getType(key);
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMap;->getType(Ljava/lang/String;)Lcom/facebook/react/bridge/ReadableType;");
        return type;
    }

    public static boolean readableMapHasKey(ReadableMap map, String key) {
        Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableMap;->hasKey(Ljava/lang/String;)Z");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            // Returning false while disabled is what makes ValueNode's constructor skip every
            // other wrapper and leave the value null.
            return false;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableMap;->hasKey(Ljava/lang/String;)Z");
        boolean hasKey = map.hasKey(key);
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableMap;->hasKey(Ljava/lang/String;)Z");
        return hasKey;
    }

    /**
     * When enabled, the Null, Number and String getters each return the real enum constant, so the
     * constructor's identity comparisons match getType results.
     */
    public static ReadableType readableTypeNull() {
        Logger.d("ReactNative|SafeDK: SField> Lcom/facebook/react/bridge/ReadableType;->Null:Lcom/facebook/react/bridge/ReadableType;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return (ReadableType) DexBridge.generateEmptyObject("Lcom/facebook/react/bridge/ReadableType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableType;->Null:Lcom/facebook/react/bridge/ReadableType;");
        // This is a plain static field read. Timing it only brackets the constant access, with the
        // same descriptor passed to start and stop.
        ReadableType type = ReadableType.Null;
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableType;->Null:Lcom/facebook/react/bridge/ReadableType;");
        return type;
    }

    public static ReadableType readableTypeNumber() {
        Logger.d("ReactNative|SafeDK: SField> Lcom/facebook/react/bridge/ReadableType;->Number:Lcom/facebook/react/bridge/ReadableType;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return (ReadableType) DexBridge.generateEmptyObject("Lcom/facebook/react/bridge/ReadableType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableType;->Number:Lcom/facebook/react/bridge/ReadableType;");
        ReadableType type = ReadableType.Number;
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableType;->Number:Lcom/facebook/react/bridge/ReadableType;");
        return type;
    }

    public static ReadableType readableTypeString() {
        Logger.d("ReactNative|SafeDK: SField> Lcom/facebook/react/bridge/ReadableType;->String:Lcom/facebook/react/bridge/ReadableType;");
        if (!DexBridge.isSDKEnabled("com.facebook.react")) {
            return (ReadableType) DexBridge.generateEmptyObject("Lcom/facebook/react/bridge/ReadableType;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.facebook.react",
                "Lcom/facebook/react/bridge/ReadableType;->String:Lcom/facebook/react/bridge/ReadableType;");
        ReadableType type = ReadableType.String;
        instance.stopMeasure("Lcom/facebook/react/bridge/ReadableType;->String:Lcom/facebook/react/bridge/ReadableType;");
        return type;
    }
}
