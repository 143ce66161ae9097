/*
 * A React Native module whose preload method takes an array of image-source maps from JavaScript
 * and has Glide fetch each image ahead of display. The work moves to the current activity's UI
 * thread. There, each map becomes a FastImageSource and a RequestOptions through
 * FastImageRequestFactory, the source chooses the model Glide loads, and the resulting builder is
 * preloaded with those options. The bridge, Glide and factory calls inside the loop each go
 * through a stateless wrapper in the anonymous Runnable, keyed by an SDK identifier and a method
 * signature.
 */
package com.dylanvann.fastimage;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf2.free.FastImageRequestFactory;

/**
 * React Native module. Each library call goes through a wrapper method that logs the call, checks
 * whether the owning SDK is enabled, and times the call. When the SDK is disabled the wrapper
 * returns null, false, 0 or an object from DexBridge.generateEmptyObject instead.
 */
class FastImageViewModule extends ReactContextBaseJavaModule {

    /**
     * The bridge exposes this module to JavaScript under the name that getName returns.
     */
    private static final String REACT_CLASS = "FastImageView";

    FastImageViewModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void preload(final ReadableArray sources) {
        // With no activity attached the call returns at once: nothing is preloaded and no error
        // reaches JavaScript.
        final Activity activity = getCurrentActivity();
        if (activity == null) return;

        // When preload is called off the UI thread the loop is posted to run later, so the method
        // can return before any Glide request exists.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The size is read through its wrapper on every iteration; while the React Native
                // SDK reads as disabled it returns 0 and the loop stops, and with three maps
                // enabled it makes three preload calls.
                for (int i = 0; i < arraySize(sources); i++) {
                    final ReadableMap source = arrayGetMap(sources, i);
                    final FastImageSource imageSource = createSource(activity, source);
                    // The model is the raw source string for base64 sources, the Uri for
                    // resources, and the GlideUrl otherwise. The application context ties the
                    // request manager to the application rather than the activity. Arguments are
                    // evaluated left to right: glideWith runs, then the model checks, then load,
                    // then createOptions, then apply, then preload.
                    builderPreload(builderApply(managerLoad(glideWith(activity.getApplicationContext()), sourceIsBase64Resource(imageSource) ? sourceValue(imageSource) : sourceIsResource(imageSource) ? sourceUri(imageSource) : sourceGlideUrl(imageSource)), createOptions(activity, imageSource, source)));
                }
            }

            public GlideUrl sourceGlideUrl(FastImageSource fastImageSource){
                Logger.d("ReactNative|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageSource;->getGlideUrl()Lcom/bumptech/glide/load/model/GlideUrl;");
                // Keyed to the React Native SDK even though a GlideUrl is returned, because the
                // wrapped call is a FastImageSource getter.
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return null;
                // startMeasure takes the SDK key and the signature, stopMeasure takes only the
                // signature, and the two signature strings must match for the pair to close.
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/dylanvann/fastimage/FastImageSource;->getGlideUrl()Lcom/bumptech/glide/load/model/GlideUrl;");
                GlideUrl glideUrlResult = fastImageSource.getGlideUrl();
                StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageSource;->getGlideUrl()Lcom/bumptech/glide/load/model/GlideUrl;");
                return glideUrlResult;
            }

            public String sourceValue(FastImageSource fastImageSource){
                Logger.d("ReactNative|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageSource;->getSource()Ljava/lang/String;");
                // When disabled it returns the object that generateEmptyObject builds for String,
                // not null.
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/dylanvann/fastimage/FastImageSource;->getSource()Ljava/lang/String;");
                String sourceResult = fastImageSource.getSource();
                StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageSource;->getSource()Ljava/lang/String;");
                return sourceResult;
            }

            public Uri sourceUri(FastImageSource fastImageSource){
                Logger.d("ReactNative|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageSource;->getUri()Landroid/net/Uri;");
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return (Uri) DexBridge.generateEmptyObject("Landroid/net/Uri;");
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/dylanvann/fastimage/FastImageSource;->getUri()Landroid/net/Uri;");
                Uri uriResult = fastImageSource.getUri();
                StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageSource;->getUri()Landroid/net/Uri;");
                return uriResult;
            }

            public boolean sourceIsBase64Resource(FastImageSource fastImageSource){
                Logger.d("ReactNative|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageSource;->isBase64Resource()Z");
                // When disabled both type checks return false, so the model falls through to
                // sourceGlideUrl, which checks the same key.
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return false;
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/dylanvann/fastimage/FastImageSource;->isBase64Resource()Z");
                boolean zResult = fastImageSource.isBase64Resource();
                StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageSource;->isBase64Resource()Z");
                return zResult;
            }

            public boolean sourceIsResource(FastImageSource fastImageSource){
                Logger.d("ReactNative|SafeDK: Call> Lcom/dylanvann/fastimage/FastImageSource;->isResource()Z");
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return false;
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/dylanvann/fastimage/FastImageSource;->isResource()Z");
                boolean zResult = fastImageSource.isResource();
                StartTimeStats.getInstance().stopMeasure("Lcom/dylanvann/fastimage/FastImageSource;->isResource()Z");
                return zResult;
            }

            public RequestManager glideWith(Context context){
                Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
                // When disabled it returns null, and managerLoad checks the same Glide key before
                // it dereferences the manager.
                if(!DexBridge.isSDKEnabled("com.bumptech.glide"))return null;
                StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
                RequestManager requestManagerResult = Glide.with(context);
                StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/Glide;->with(Landroid/content/Context;)Lcom/bumptech/glide/RequestManager;");
                return requestManagerResult;
            }

            public ReadableMap arrayGetMap(ReadableArray readableArray, int i){
                Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableArray;->getMap(I)Lcom/facebook/react/bridge/ReadableMap;");
                // A null map from this wrapper is passed unchecked into createSource.
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return null;
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/ReadableArray;->getMap(I)Lcom/facebook/react/bridge/ReadableMap;");
                ReadableMap readableMapResult = readableArray.getMap(i);
                StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/bridge/ReadableArray;->getMap(I)Lcom/facebook/react/bridge/ReadableMap;");
                return readableMapResult;
            }

            public int arraySize(ReadableArray readableArray){
                Logger.d("ReactNative|SafeDK: Call> Lcom/facebook/react/bridge/ReadableArray;->size()I");
                if(!DexBridge.isSDKEnabled("com.facebook.react"))return 0;
                StartTimeStats.getInstance().startMeasure("com.facebook.react", "Lcom/facebook/react/bridge/ReadableArray;->size()I");
                int iResult = readableArray.size();
                StartTimeStats.getInstance().stopMeasure("Lcom/facebook/react/bridge/ReadableArray;->size()I");
                return iResult;
            }

            public RequestBuilder builderApply(RequestBuilder requestBuilder, BaseRequestOptions baseRequestOptions){
                Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestBuilder;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/bumptech/glide/RequestBuilder;");
                if(!DexBridge.isSDKEnabled("com.bumptech.glide"))return (RequestBuilder) DexBridge.generateEmptyObject("Lcom/bumptech/glide/RequestBuilder;");
                StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestBuilder;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/bumptech/glide/RequestBuilder;");
                // apply returns a builder for chaining, and the loop passes that returned builder
                // on to preload.
                RequestBuilder requestBuilderResult = requestBuilder.apply(baseRequestOptions);
                StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestBuilder;->apply(Lcom/bumptech/glide/request/BaseRequestOptions;)Lcom/bumptech/glide/RequestBuilder;");
                return requestBuilderResult;
            }

            public Target builderPreload(RequestBuilder requestBuilder){
                Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestBuilder;->preload()Lcom/bumptech/glide/request/target/Target;");
                if(!DexBridge.isSDKEnabled("com.bumptech.glide"))return null;
                StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestBuilder;->preload()Lcom/bumptech/glide/request/target/Target;");
                Target targetResult = requestBuilder.preload();
                StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestBuilder;->preload()Lcom/bumptech/glide/request/target/Target;");
                return targetResult;
            }

            public RequestBuilder managerLoad(RequestManager requestManager, Object obj){
                Logger.d("Glide|SafeDK: Call> Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
                if(!DexBridge.isSDKEnabled("com.bumptech.glide"))return (RequestBuilder) DexBridge.generateEmptyObject("Lcom/bumptech/glide/RequestBuilder;");
                StartTimeStats.getInstance().startMeasure("com.bumptech.glide", "Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
                // The manager's load yields a builder typed for Drawable, which is returned here
                // as a raw RequestBuilder.
                RequestBuilder<Drawable> requestBuilderResult = requestManager.load(obj);
                StartTimeStats.getInstance().stopMeasure("Lcom/bumptech/glide/RequestManager;->load(Ljava/lang/Object;)Lcom/bumptech/glide/RequestBuilder;");
                return requestBuilderResult;
            }

            public FastImageSource createSource(Context context, ReadableMap readableMap){
                Logger.d("Adjust|SafeDK: Call> Lcom/example/game/jx;->a(Landroid/content/Context;Lcom/facebook/react/bridge/ReadableMap;)Lcom/dylanvann/fastimage/FastImageSource;");
                // Checked against a different SDK key from the other wrappers; when disabled, the
                // placeholder source it returns still goes through the getter wrappers in the
                // loop.
                if(!DexBridge.isSDKEnabled("com.adjust"))return (FastImageSource) DexBridge.generateEmptyObject("Lcom/dylanvann/fastimage/FastImageSource;");
                StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/example/game/jx;->a(Landroid/content/Context;Lcom/facebook/react/bridge/ReadableMap;)Lcom/dylanvann/fastimage/FastImageSource;");
                FastImageSource fastImageSourceResult = FastImageRequestFactory.createSource(context, readableMap);
                StartTimeStats.getInstance().stopMeasure("Lcom/example/game/jx;->a(Landroid/content/Context;Lcom/facebook/react/bridge/ReadableMap;)Lcom/dylanvann/fastimage/FastImageSource;");
                return fastImageSourceResult;
            }

            public RequestOptions createOptions(Context context, FastImageSource fastImageSource, ReadableMap readableMap){
                Logger.d("Adjust|SafeDK: Call> Lcom/example/game/jx;->a(Landroid/content/Context;Lcom/dylanvann/fastimage/FastImageSource;Lcom/facebook/react/bridge/ReadableMap;)Lcom/bumptech/glide/request/RequestOptions;");
                if(!DexBridge.isSDKEnabled("com.adjust"))return (RequestOptions) DexBridge.generateEmptyObject("Lcom/bumptech/glide/request/RequestOptions;");
                StartTimeStats.getInstance().startMeasure("com.adjust", "Lcom/example/game/jx;->a(Landroid/content/Context;Lcom/dylanvann/fastimage/FastImageSource;Lcom/facebook/react/bridge/ReadableMap;)Lcom/bumptech/glide/request/RequestOptions;");
                // The options depend on both the built source and the original map, and because of
                // argument order they are built after the load call.
                RequestOptions requestOptionsResult = FastImageRequestFactory.createOptions(context, fastImageSource, readableMap);
                StartTimeStats.getInstance().stopMeasure("Lcom/example/game/jx;->a(Landroid/content/Context;Lcom/dylanvann/fastimage/FastImageSource;Lcom/facebook/react/bridge/ReadableMap;)Lcom/bumptech/glide/request/RequestOptions;");
                return requestOptionsResult;
            }
        });
    }

    @Override
    public String getName() {
        // The bridge calls this to register the module.
        return REACT_CLASS;
    }

}
