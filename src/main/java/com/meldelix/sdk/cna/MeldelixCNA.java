/*
 * Performs a one-time library setup that can register a receiver to forward local broadcasts to a
 * caller's listener, and then sends an initialization event. initialize stores the listener in a
 * shared static field. When a listener is given, it registers one anonymous receiver on the
 * LocalBroadcastManager for every action name from MeldelixCNAEvent. It then sends an
 * initialize_library success event and sets the initialized flag, so later calls return null.
 * Class loading, receiver construction and onReceive each log their execution and time their work
 * on the shared StartTimeStats instance.
 */
package com.meldelix.sdk.cna;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

public final class MeldelixCNA {

    /**
     * Package-visible so the anonymous receiver can read it. It is set only by the first
     * initialize call and stays null when no listener is passed.
     */
    static EventListener listener;
    /**
     * Stays null if the measured SDK was disabled when the class loaded, so getVersion can return
     * null.
     */
    private static String version;
    private static boolean initialized;

    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA;-><clinit>()V");
        // The version is only set while the measured SDK is enabled
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats instance = StartTimeStats.getInstance();
            instance.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MeldelixCNA;-><clinit>()V");
            version = defaultVersion();
            instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNA;-><clinit>()V");
        }
    }

    public static String getVersion() {
        return version;
    }

    public static BroadcastReceiver initialize(@NonNull final Context context) {
        // Passes no listener, so no receiver is registered and this always returns null.
        return initialize(context, null);
    }

    public static BroadcastReceiver initialize(@NonNull final Context context, final EventListener listener) {
        // Repeat calls do nothing and return null, even if a different listener is passed.
        if (initialized) {
            return null;
        }

        MeldelixCNA.listener = listener;

        BroadcastReceiver receiver = null;
        if (listener != null) {
            receiver = new BroadcastReceiver() {
                {
                    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
                    StartTimeStats instance = StartTimeStats.getInstance();
                    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
                    DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
                    instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNA$1;-><init>()V");
                }

                @Override
                public void onReceive(Context context, Intent intent) {
                    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MeldelixCNA$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
                    // Events are only forwarded while the measured SDK is enabled
                    if (!DexBridge.isSDKEnabled("com.adjust")) {
                        return;
                    }
                    StartTimeStats instance = StartTimeStats.getInstance();
                    instance.startMeasure("com.adjust",
                            "Lcom/meldelix/sdk/cna/MeldelixCNA$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
                    // Reads the static field rather than the parameter. Both hold the same
                    // listener, because initialize sets the field before building this receiver.
                    MeldelixCNA.listener.onCNAEventReceived(context, intent);
                    instance.stopMeasure("Lcom/meldelix/sdk/cna/MeldelixCNA$1;->onReceive(Landroid/content/Context;Landroid/content/Intent;)V");
                }
            };

            // The same receiver instance is registered once per action, so it handles every event
            // type. The caller gets it back, for example to unregister it.
            for (String action : MeldelixCNAEvent.getActionNames()) {
                IntentFilter intentFilter = new IntentFilter(action);
                LocalBroadcastManager.getInstance(context).registerReceiver(receiver, intentFilter);
            }
        }

        MeldelixCNAEvent.create("initialize_library", "success").send(context);
        // Set only after the event is sent, so an exception from send leaves the library
        // uninitialized and a later call retries.
        initialized = true;
        return receiver;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public interface EventListener {
        void onCNAEventReceived(Context context, Intent intent);
    }

    private static String defaultVersion() {
        return "1.0";
    }
}
