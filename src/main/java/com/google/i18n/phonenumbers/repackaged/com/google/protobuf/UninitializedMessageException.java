/*
 * Defines the runtime exception raised when a protocol-buffer message lacks required fields, with
 * instrumentation wrapped around its constructors and two of its accessors. That instrumentation
 * logs each call, times it, and checks whether the phone-number library is enabled. Public
 * constructors log the call and fetch the timing singleton, then go through private constructors
 * that start a measurement and choose the message text from the enable flag; the measurement is
 * stopped once construction returns. When the library is disabled, the message becomes a disabled
 * notice and no field list is kept, and the wrapped accessors return a generated empty object
 * instead of real data. Field names are joined into the message, and the exception can be turned
 * into an InvalidProtocolBufferException with the same text.
 */
package com.google.i18n.phonenumbers.repackaged.com.google.protobuf;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.util.Collections;
import java.util.List;

public class UninitializedMessageException extends RuntimeException {
    private static final long serialVersionUID = -7466929953374883507L;
    /**
     * Stays null when built from a MessageLite or when the library is disabled at construction.
     */
    private List<String> missingFields;

    public UninitializedMessageException(MessageLite message) {
        // The static helper runs as an argument, so logging happens before the chained
        // constructor; a this() call must come first and allows no earlier statement.
        this(message, logAndGetStats("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/MessageLite;)V"));
        // Runs only after the delegated constructors finish, so the measured span covers building
        // the message text.
        StartTimeStats.getInstance().stopMeasure("Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/MessageLite;)V");
    }

    public UninitializedMessageException(List<String> missingFields) {
        this(missingFields, logAndGetStats("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Ljava/util/List;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Ljava/util/List;)V");
    }

    private UninitializedMessageException(MessageLite message, StartTimeStats stats) {
        // The helper starts the measurement only when the library is enabled and returns that
        // flag. The flag selects between the generic text and the disabled notice, since a
        // MessageLite gives no field names.
        super(logAndStartMeasure("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/MessageLite;)V",
                "com.google.i18n.phonenumbers|Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/MessageLite;)V")
                ? "Message was missing required fields.  (Lite runtime could not " + "determine which fields were missing)."
                : "SafeDK: SDK com.google.i18n.phonenumbers has been disabled");
        missingFields = null;
    }

    private UninitializedMessageException(List<String> missingFields, StartTimeStats stats) {
        // Turns the enable check into the boolean the final constructor uses to decide between
        // formatting the list and using the disabled notice.
        this(missingFields, logAndStartMeasure("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Ljava/util/List;)V",
                "com.google.i18n.phonenumbers|Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;-><init>(Ljava/util/List;)V"));
    }

    // When the SDK is disabled the field list is neither formatted nor stored.
    private UninitializedMessageException(List<String> missingFields, boolean sdkEnabled) {
        super(sdkEnabled ? formatMissingFields(missingFields) : "SafeDK: SDK com.google.i18n.phonenumbers has been disabled");
        if (sdkEnabled) {
            this.missingFields = missingFields;
        }
    }

    public List<String> getMissingFields() {
        Logger.d("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->getMissingFields()Ljava/util/List;");
        if (!DexBridge.isSDKEnabled("com.google.i18n.phonenumbers")) {
            // When disabled, callers get a generated empty object rather than the stored list,
            // which may be null.
            return (List<String>) DexBridge.generateEmptyObject("Ljava/util/List;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.i18n.phonenumbers", "Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->getMissingFields()Ljava/util/List;");
        List<String> result = unmodifiableMissingFields();
        instance.stopMeasure("Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->getMissingFields()Ljava/util/List;");
        return result;
    }

    public List<String> unmodifiableMissingFields() {
        // Builds a read-only view without copying. If missingFields is null,
        // Collections.unmodifiableList throws NullPointerException, so this works only for
        // exceptions built from an enabled field list.
        return Collections.unmodifiableList(missingFields);
    }

    public InvalidProtocolBufferException asInvalidProtocolBufferException() {
        Logger.d("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->asInvalidProtocolBufferException()Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/InvalidProtocolBufferException;");
        if (!DexBridge.isSDKEnabled("com.google.i18n.phonenumbers")) {
            // A disabled library yields a generated empty object in place of a real converted
            // exception.
            return (InvalidProtocolBufferException) DexBridge.generateEmptyObject("Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/InvalidProtocolBufferException;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.i18n.phonenumbers", "Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->asInvalidProtocolBufferException()Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/InvalidProtocolBufferException;");
        InvalidProtocolBufferException result = toInvalidProtocolBufferException();
        instance.stopMeasure("Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->asInvalidProtocolBufferException()Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/InvalidProtocolBufferException;");
        return result;
    }

    public InvalidProtocolBufferException toInvalidProtocolBufferException() {
        // Reuses getMessage(), so the new exception carries whatever text was chosen at
        // construction, including the disabled notice.
        return new InvalidProtocolBufferException(getMessage());
    }

    private static String formatMissingFields(List<String> missingFields) {
        Logger.d("LibPhoneNumber|SafeDK: Execution> Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->a(Ljava/util/List;)Ljava/lang/String;");
        // Checks the enable flag again even though the list constructor calls this only when
        // enabled; a disabled result is a generated empty object.
        if (!DexBridge.isSDKEnabled("com.google.i18n.phonenumbers")) {
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.google.i18n.phonenumbers", "Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->a(Ljava/util/List;)Ljava/lang/String;");
        String result = joinMissingFields(missingFields);
        instance.stopMeasure("Lcom/google/i18n/phonenumbers/repackaged/com/google/protobuf/UninitializedMessageException;->a(Ljava/util/List;)Ljava/lang/String;");
        return result;
    }

    private static String joinMissingFields(List<String> missingFields) {
        StringBuilder description = new StringBuilder("Message missing required fields: ");
        boolean first = true;
        // A null list throws NullPointerException here. An empty list yields the prefix alone,
        // ending in a space.
        for (String field : missingFields) {
            // The separator goes before every name except the first, so ["a", "b"] gives "Message
            // missing required fields: a, b".
            if (!first) {
                description.append(", ");
            }
            first = false;
            description.append(field);
        }
        return description.toString();
    }

    private static StartTimeStats logAndGetStats(String logMessage) {
        Logger.d(logMessage);
        // Returns the shared instance, which the public constructor pass along through the stats
        // parameter.
        return StartTimeStats.getInstance();
    }

    private static boolean logAndStartMeasure(String logMessage, String measureKey) {
        Logger.d(logMessage);
        // Has the side effect of starting the measurement under measureKey, but only when the
        // library is enabled; the returned flag tells the caller which path was taken.
        return DexBridge.startMeasureIfSDKEnabled(measureKey);
    }

}
