/* Stand-in for SafeDK's creative-info tracking (not served): lets the project's code run; records nothing and hands every stream and response back unchanged. */
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.VideoView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

public class CreativeInfoManager {

    public static FileOutputStream a(String sdkPackage, String path, FileOutputStream stream) {
        return stream;
    }

    public static void a(String sdkPackage, FileInputStream stream, String path) {
    }

    public static InputStream a(String sdkPackage, String url, InputStream stream, Map<String, List<String>> headers) {
        return stream;
    }

    public static OutputStream a(String sdkPackage, String url, OutputStream stream) {
        return stream;
    }

    public static void a(String sdkPackage, String url) {
    }

    public static void a(String baseUrl, String data, String webView, String sdkPackage) {
    }

    public static void a(String sdkPackage, MediaPlayer player) {
    }

    public static void a(String sdkPackage, VideoView view) {
    }

    public static void onResourceLoaded(String sdkPackage, WebView view, String url) {
    }

    public static WebResourceResponse onWebViewResponse(String sdkPackage, String url, WebResourceResponse response) {
        return response;
    }
}
