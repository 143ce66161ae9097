/*
 * Creates MoPub native ad renderers by class name through reflection, so no renderer class is
 * referenced directly. create goes through the single instance made during class initialization.
 * newRenderer pairs each supported renderer name with its view-binder type, then calls that
 * renderer's one-argument constructor.
 */
package com.meldelix.sdk.cna;

import com.mopub.nativeads.MoPubAdRenderer;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Constructor;

public class MoPubAdRendererFactory {
    public static final String FACEBOOK_AD_RENDERER = "com.mopub.nativeads.FacebookAdRenderer";
    public static final String GOOGLE_PLAY_SERVICES_AD_RENDERER = "com.mopub.nativeads.GooglePlayServicesAdRenderer";
    private static MoPubAdRendererFactory instance;

    // The instance is only created while SafeDK has the Adjust SDK enabled.
    static {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/sdk/cna/MoPubAdRendererFactory;-><clinit>()V");
        if (DexBridge.isSDKEnabled("com.adjust")) {
            StartTimeStats stats = StartTimeStats.getInstance();
            stats.startMeasure("com.adjust", "Lcom/meldelix/sdk/cna/MoPubAdRendererFactory;-><clinit>()V");
            initInstance();
            stats.stopMeasure("Lcom/meldelix/sdk/cna/MoPubAdRendererFactory;-><clinit>()V");
        }
    }

    static void initInstance() {
        instance = new MoPubAdRendererFactory();
    }

    /**
     * Throws whatever newRenderer throws, including ClassNotFoundException when the named renderer
     * or its binder is not on the class path.
     */
    public static MoPubAdRenderer create(String className) throws Exception {
        return instance.newRenderer(className);
    }

    private MoPubAdRenderer newRenderer(String className) throws Exception {
        Class<?> viewBinderClass;
        Class<?>[] paramTypes = new Class[1];
        // Only the two names held in the constants are accepted; any other name throws before a
        // class is loaded. Example: GOOGLE_PLAY_SERVICES_AD_RENDERER selects MediaViewBinder, so
        // the renderer is built through its constructor that takes a MediaViewBinder.
        if (FACEBOOK_AD_RENDERER.equals(className)) {
            viewBinderClass = Class.forName("com.mopub.nativeads.FacebookAdRenderer$FacebookViewBinder");
            paramTypes[0] = viewBinderClass;
        } else if (GOOGLE_PLAY_SERVICES_AD_RENDERER.equals(className)) {
            viewBinderClass = Class.forName("com.mopub.nativeads.MediaViewBinder");
            paramTypes[0] = viewBinderClass;
        } else {
            throw new RuntimeException("Unsupported MoPubAdRenderer class: " + className);
        }

        // asSubclass throws ClassCastException if the loaded class does not extend
        // MoPubAdRenderer.
        Class<? extends MoPubAdRenderer> rendererClass = Class.forName(className)
                .asSubclass(MoPubAdRenderer.class);
        Constructor<? extends MoPubAdRenderer> ctor = rendererClass.getConstructor(paramTypes);
        // The null is wrapped in an array so it is passed as the one binder argument. A bare null
        // would be read as no arguments, and the one-parameter constructor would reject the call.
        return ctor.newInstance(new Object[] {null});
    }
}
