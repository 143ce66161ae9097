/*
 * Exposes a static entry that turns a service name and script content into HTML by passing both to
 * ScriptHtmlInjector, with the work gated and timed under a fixed SDK identifier. The public
 * method hands off directly to the measured one. The measured method logs, checks DexBridge, and
 * only then starts a StartTimeStats measurement, calls the injector and stops the measurement.
 */
package com.iab.omid.library.oath;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.ScriptHtmlInjector;

public final class ScriptInjector {
    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String service, String scriptContent) {
        return measuredInjectScriptContentIntoHtml(service, scriptContent);
    }

    // Runs the injection only while the SDK is enabled, timing the call.
    public static String measuredInjectScriptContentIntoHtml(String service, String scriptContent) {
        Logger.d("Adjust|SafeDK: Call> Lcom/meldelix/wwf2/free/aan;->a(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When the SDK is disabled, no measurement starts and the injector never runs; the
            // caller gets whatever object DexBridge generates for the String descriptor.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf2/free/aan;->a(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        String result = ScriptHtmlInjector.injectScriptContentIntoHtml(service, scriptContent);
        // The stop call uses the same descriptor string as the start call. If the injector throws,
        // stopMeasure is not reached, because there is no finally block.
        instance.stopMeasure("Lcom/meldelix/wwf2/free/aan;->a(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
        return result;
    }
}
