/*
 * Gates each Branch ("io.branch") network call behind NetworkBridge.isNetworkEnabled and, when it
 * is allowed, performs the real URLConnection, HttpURLConnection or WebView call. Calls that can
 * block are timed from just before the call and reported with the connection URL through
 * NetworkBridge.monitorRequest. Streams go through CreativeInfoManager before they are returned,
 * so the caller gets that result rather than the raw stream. urlConnectionGetInputStream and
 * httpUrlConnectionDisconnect share NetworkBridge.b: the first stores an entry keyed by the
 * connection, and the second removes that entry and releases it before disconnecting.
 */
package com.safedk.android.internal.partials;

import android.webkit.WebView;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.internal.f;
import com.safedk.android.utils.Logger;
import com.safedk.android.utils.g;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public class BranchNetworkBridge {

    static public URLConnection urlOpenConnection(URL host) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlOpenConnection(Ljava/net/URL;)Ljava/net/URLConnection;");

        // When access is denied, the IOException reaches the caller as an ordinary connection
        // failure, and no connection object is created.
        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        return host.openConnection();
    }

    static public void urlConnectionConnect(URLConnection connection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionConnect(Ljava/net/URLConnection;)V");

        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        // startTime is taken before connect() so the monitored time covers the blocking connect.
        // If connect() throws, no request is reported.
        long startTime = System.currentTimeMillis();
        connection.connect();
        NetworkBridge.monitorRequest("io.branch", startTime, connection.getURL().toString());
    }

    static public InputStream urlConnectionGetInputStream(URLConnection connection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetInputStream(Ljava/net/URLConnection;)Ljava/io/InputStream;");

        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        String connectionURL = connection.getURL().toString();
        // The URL and headers are read before getInputStream(), and the header map is passed to
        // CreativeInfoManager along with the stream.
        Map<String, List<String>> headers = connection.getHeaderFields();
        InputStream inputStream = connection.getInputStream();
        InputStream is =  CreativeInfoManager.a("io.branch", connectionURL, inputStream, headers);
        // Reporting happens only after the stream is obtained, so an exception from
        // getInputStream() skips both the reporting and the tracking below.
        NetworkBridge.monitorRequest("io.branch", startTime, connectionURL);

        // Track the wrapped stream per connection so it can be released on disconnect
        if ((connection instanceof HttpURLConnection) && (is instanceof f)) {
            Logger.d("SafeDKNetwork", "following HttpURLConnection:" + connection + " and stream: " + is);
            f sis = (f) is;
            // The entry is keyed by the connection object, so httpUrlConnectionDisconnect must be
            // given this same instance to find and release it.
            NetworkBridge.b.put((HttpURLConnection) connection, sis);
            sis.a((HttpURLConnection) connection);
        }

        return is;
    }

    static public OutputStream urlConnectionGetOutputStream(URLConnection connection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->urlConnectionGetOutputStream(Ljava/net/URLConnection;)Ljava/io/OutputStream;");

        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        ((Boolean) g.a(connection, "connected")).booleanValue();
        OutputStream outputStream = connection.getOutputStream();
        String connectionURL = connection.getURL().toString();
        OutputStream os = CreativeInfoManager.a("io.branch", connectionURL, outputStream);
        NetworkBridge.monitorRequest("io.branch", startTime, connectionURL);
        return os;
    }

    static public int httpUrlConnectionGetResponseCode(HttpURLConnection connection) throws IOException {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionGetResponseCode(Ljava/net/HttpURLConnection;)I");

        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            throw new IOException("Network access denied.");
        }

        long startTime = System.currentTimeMillis();
        // The timing covers getResponseCode(), which may block while the request is sent and the
        // status line is read. The URL is read afterwards and is also passed to
        // CreativeInfoManager.
        int responseCode = connection.getResponseCode();

        String connectionURL = connection.getURL().toString();
        NetworkBridge.monitorRequest("io.branch", startTime, connectionURL);
        CreativeInfoManager.a("io.branch", connectionURL);
        return responseCode;
    }

    static public void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->httpUrlConnectionDisconnect(Ljava/net/HttpURLConnection;)V");

        // When access is denied, the method returns without disconnecting and leaves any tracked
        // entry in place.
        if (!NetworkBridge.isNetworkEnabled("io.branch")) {
            return;
        }

        // Any failure while removing or releasing the tracked stream is swallowed, so
        // connection.disconnect() below still runs.
        try {
            f sis = NetworkBridge.b.remove(connection);
            if (sis != null) {
                sis.a();
            }
        } catch (Throwable t) {
        }

        connection.disconnect();
    }

    static public void webviewLoadUrl(WebView webView, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadUrl(Landroid/webkit/WebView;Ljava/lang/String;)V");

        // When access is denied, the URL is neither logged nor loaded, and the call returns
        // silently.
        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            Logger.d("SafeDKNetwork", "webviewLoadUrl. url: " + url);
            NetworkBridge.logWebviewLoadURLRequest(webView, url);
            webView.loadUrl(url);
        }
    }

    static public void webviewLoadDataWithBaseURL(WebView webView, String baseUrl, String data,
                                                  String mimeType, String encoding, String historyUrl) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webviewLoadDataWithBaseURL(Landroid/webkit/WebView;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

        if (NetworkBridge.isNetworkEnabled("io.branch")) {
            // The content is handed to CreativeInfoManager, together with the WebView's
            // toString(), before it is loaded. Nothing happens when access is denied.
            CreativeInfoManager.a(baseUrl, data, webView.toString(), "io.branch");
            webView.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl);
        }
    }

    static public void webViewOnPageFinished(WebView webview, String url) {
        Logger.d("BranchNetwork|SafeDK: Partial-Network> Lcom/safedk/android/internal/partials/BranchNetworkBridge;->webViewOnPageFinished(Landroid/webkit/WebView;Ljava/lang/String;)V");
        // Unlike the load methods, this call is not gated, so page-finished events are logged even
        // when network access is denied.
        NetworkBridge.logWebviewPageFinished(webview, url, "io.branch");
    }

}
