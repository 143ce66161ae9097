/*
 * Image loader backed by Picasso. initialize builds an OkHttp client whose interceptor adds device
 * and login headers to HTTPS calls to one game host, then registers the resulting Picasso as the
 * singleton. Each load call funnels into startLoad, which wraps the listener in a
 * PicassoImageTarget and records it in pendingTargets so cancelDisplayTask can cancel it later.
 * initialize must run before any load or cancel call, since picasso is null until then.
 */
package com.meldelix.words2.utils.image.picasso;

import android.content.Context;

import com.squareup.wpicasso.OkHttp3Downloader;
import com.squareup.wpicasso.Picasso;
import com.squareup.wpicasso.RequestCreator;
import com.squareup.wpicasso.Target;
import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.utils.CurrentDevice;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.datamodel.User;
import com.meldelix.wfframework.exception.UserNotFoundException;
import com.meldelix.words2.utils.MemoryCache;
import com.meldelix.words2.utils.image.CustomImageProperties;
import com.meldelix.words2.utils.image.LimitedSizeAndAgeDiskCache;
import com.meldelix.words2.imageloader.W2ImageFailReason;
import com.meldelix.words2.imageloader.W2ImageLoadingListener;
import com.meldelix.words2.imageloader.W2ImageSize;
import com.meldelix.words2.utils.image.Words2ImageLoader;
import com.meldelix.wwf2.free.PicassoImageTarget;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PicassoImageLoader implements Words2ImageLoader {
    /**
     * Keyed by listener, so a second load with the same listener replaces the earlier entry, and
     * cancelDisplayTask then cancels only the latest target.
     */
    private Map<W2ImageLoadingListener, Target> pendingTargets = new java.util.HashMap<>();
    /**
     * URLs listed here are failed at once by startLoad without any network request.
     */
    private List<String> requestedUrls = new ArrayList<>();

    String userAgent;
    String deviceId;
    String deviceOs;
    String deviceModel;

    private Picasso picasso;

    /**
     * Both static accessors return the live collections, so changes made by a caller affect this
     * loader.
     */
    public static List<String> getRequestedUrls(PicassoImageLoader loader) {
        return loader.requestedUrls;
    }

    public static Map<W2ImageLoadingListener, Target> getPendingTargets(PicassoImageLoader loader) {
        return loader.pendingTargets;
    }

    @Override
    public void initialize(Context context, MemoryCache memoryCache, LimitedSizeAndAgeDiskCache diskCache) {
        this.deviceId = CurrentDevice.getDeviceIdCompat(context);
        this.userAgent = Toybox.getConfigManager().getSoftwareName() + WFApplication.getInstance().getAppSku().getAppSkuQualifierString() + "/" + Toybox.getConfigManager().getSoftwareCode();
        // Spaces become %20 in these header values, e.g. an OS string "Android 10" is sent as
        // "Android%2010".
        this.deviceOs = CurrentDevice.getOSVersion().replace(" ", "%20");
        this.deviceModel = CurrentDevice.getModel().replace(" ", "%20");

        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Response response;

                HttpUrl requestUrl = chain.request().url();
                if (!(requestUrl.isHttps() && "game-server.example".equalsIgnoreCase(requestUrl.host()))) {
                    response = chain.proceed(chain.request().newBuilder()
                            .addHeader("Cache-Control", "no-cache")
                            .build());
                } else {
                    Request.Builder requestBuilder = chain.request().newBuilder()
                            .addHeader("User-Agent", userAgent)
                            .addHeader("Device-OS", deviceOs)
                            .addHeader("Device-Id", deviceId)
                            .addHeader("Device-Model", deviceModel)
                            .addHeader("Device-Platform", "Android")
                            .addHeader("X-Product", userAgent)
                            .addHeader("Cache-Control", "no-cache");

                    // A missing user is turned into null so the request still goes out, just
                    // without Authorization, X-Access-Token or Cookie.
                    User currentUser;
                    try {
                        currentUser = WFApplication.getInstance().getUserCenter().getUser();
                    } catch (UserNotFoundException userNotFoundException) {
                        currentUser = null;
                    }

                    if (currentUser != null) {
                        String authKey = currentUser.getEncodedAuthentication();
                        if (authKey != null) {
                            requestBuilder.addHeader("Authorization", authKey);
                        }

                        // The Facebook token is sent only when it is non-null and the session is
                        // reported valid.
                        if (Toybox.getFacebookManager().getAccessToken() != null && Toybox.getFacebookManager().isSessionValid()) {
                            requestBuilder.addHeader("X-Access-Token", Toybox.getFacebookManager().getAccessToken());
                        }

                        if (currentUser.getGWFCookie() != null) {
                            requestBuilder.addHeader("Cookie", currentUser.getGWFCookie());
                        }
                    }

                    response = chain.proceed(requestBuilder.build());
                }

                // header() replaces any Cache-Control the server sent with no-cache on every
                // response, from either branch.
                return response.newBuilder().header("Cache-Control", "no-cache").build();
            }
        }).build();

        // Picasso downloads through the intercepting client, wraps the app's MemoryCache in
        // PicassoMemoryCache, uses the given disk cache and has logging turned off.
        picasso = new Picasso.Builder(context).downloader(new OkHttp3Downloader(client)).memoryCache(new PicassoMemoryCache(memoryCache)).diskCache(diskCache).loggingEnabled(false).build();
        Picasso.setSingletonInstance(picasso);
    }

    @Override
    public void cancelDisplayTask(W2ImageLoadingListener w2ImageLoadingListener) {
        Target target = this.pendingTargets.get(w2ImageLoadingListener);
        // Unknown listeners are ignored; a known one is cancelled in Picasso and removed from the
        // map.
        if (target != null) {
            this.picasso.cancelRequest(target);
            this.pendingTargets.remove(w2ImageLoadingListener);
        }
    }

    private void startLoad(String str, int width, int height, W2ImageLoadingListener w2ImageLoadingListener) {
        // A listed URL still gets onLoadingStarted followed by onLoadingFailed with reason UNKNOWN
        // and a null cause, so the listener sees the usual start-then-end sequence.
        if (this.requestedUrls.contains(str)) {
            w2ImageLoadingListener.onLoadingStarted(str, null);
            w2ImageLoadingListener.onLoadingFailed(str, null, new W2ImageFailReason(W2ImageFailReason.FailType.UNKNOWN, null));
            return;
        }

        PicassoImageTarget picassoImageTarget = new PicassoImageTarget(this, str, w2ImageLoadingListener);
        // The target is stored before the load begins, so cancelDisplayTask can reach it while the
        // request is in flight.
        this.pendingTargets.put(w2ImageLoadingListener, picassoImageTarget);

        // stableKey ties the cache entry to the URL string, and noPlaceholder means no placeholder
        // image is shown while loading.
        RequestCreator load = this.picasso.load(str).noPlaceholder().stableKey(str);
        // Both sides must be positive to resize; for example, 0x0 from the sizeless loadImage, or
        // 120x0, loads the image at full size.
        if (width > 0 && height > 0) {
            load.resize(width, height);
        }

        load.into(picassoImageTarget);
    }

    @Override
    public void loadImage(String url, W2ImageSize size, W2ImageLoadingListener listener) {
        startLoad(url, size.getWidth(), size.getHeight(), listener);
    }

    @Override
    public void loadImage(String url, W2ImageLoadingListener listener) {
        startLoad(url, 0, 0, listener);
    }

    @Override
    public void displayImage(String url, int i, CustomImageProperties customImageProperties, W2ImageLoadingListener listener) {
        // Fields a and b are passed as width and height, so the same resize rule applies to them;
        // the int argument is not read.
        startLoad(url, customImageProperties.a, customImageProperties.b, listener);
    }

}
