/*
 * Shows a collapsible news or promotion panel: tapping a header bar slides a WebView down into
 * place, and tapping again slides it back up. The "zpromotions" feature flag picks the content
 * source. Without it, a URL page loads straight into the WebView and is also scanned on a
 * background thread for marker lines. With it, a promotion JSON is turned into a small HTML page
 * by buildHtml. The WebViewClient moves loadState through NotLoaded, Started and Loaded, and
 * toggleDropdown, showView and hideNews read it with the expanded, dismissed and showWhenLoaded
 * flags to decide whether to load first or animate at once. Background threads write loading,
 * newsId, trackId and the promotion fields, and post their view changes back to the view.
 */
package com.meldelix.wfframework.ui.news;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.sdk.promotions.PromotionRequestType;
import com.meldelix.sdk.promotions.PromotionsCallback;
import com.meldelix.sdk.promotions.PromotionsClient;
import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.app.AppInfo;
import com.meldelix.toybox.user.User;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.analytics.AnalyticsTracker;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class NewsView extends RelativeLayout
{
    private static final String TAG = NewsView.class.getName();
    /**
     * Highest news id already seen, kept in preferences under "LastNewsID"; -1 means it has not
     * yet been read from preferences in this instance.
     */
    int lastNewsId;
    /**
     * Id parsed from the news page's marker line; it stays -1 if the page has none, so with
     * nothing stored the page does not count as new (-1 > -1 is false).
     */
    int newsId;
    /**
     * Set by setUrl and used both for the WebView and for the separate background download in
     * loadNews.
     */
    String newsUrl;
    WebView webView;
    View headerView;
    protected TextView titleView;
    View bannerView;
    NewsViewListener listener;
    /**
     * Set by toggleDropdown when the panel is asked for before content has finished loading;
     * onPageFinished then opens it, and showView clears it.
     */
    boolean showWhenLoaded;
    /**
     * True from the moment showView starts opening the panel until hideNews runs; header taps and
     * link handling branch on it.
     */
    boolean expanded;
    /**
     * Set by onReceivedError and cleared by toggleDropdown; while true, a finished page is not
     * shown and loadState falls back to NotLoaded so the next open reloads.
     */
    boolean dismissed;
    /**
     * Only the first slide-in also hides the header before animating.
     */
    private boolean firstTime;
    /**
     * Written by the WebViewClient callbacks and by fetchPromo; toggleDropdown reads it to choose
     * between showing now, loading first, or waiting while Started.
     */
    NewsLoadState loadState;
    String trackId;
    /**
     * Keeps loadNews from starting another background fetch; set by the worker threads, cleared on
     * their failure paths and when a promotion response or error arrives.
     */
    boolean loading;
    String appPackage;
    /**
     * Promotion links: playUrl is opened when the promoted app can be launched, installUrl
     * otherwise; both come from the promotion response.
     */
    String playUrl;
    String installUrl;
    String targetGameId;
    String creative;
    String campaign;
    /**
     * Set when toggleDropdown loads newsUrl into the WebView and cleared in onPageFinished; while
     * set, further toggleDropdown calls do nothing.
     */
    boolean urlRequested;
    /**
     * One-shot listener that waits for the WebView's first layout so showView knows the height to
     * animate from.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    protected View.OnClickListener headerClickListener;
    private final WebViewClient webViewClient;
    
    /**
     * All three constructors set the same defaults and build the same three listeners; initViews
     * comes last because it installs webViewClient and headerClickListener, which would still be
     * null if it ran earlier.
     */
    public NewsView(final Context context) {
        super(context);
        this.lastNewsId = -1;
        this.newsId = -1;
        this.trackId = null;
        this.appPackage = null;
        this.loading = false;
        this.expanded = false;
        this.dismissed = false;
        this.showWhenLoaded = false;
        this.urlRequested = false;
        this.firstTime = true;
        this.loadState = NewsLoadState.NotLoaded;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removes itself before showing, so the slide-in starts once rather than on every
                // later layout pass.
                NewsView.this.webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                NewsView.this.showView(true);
            }
        };
        this.headerClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // A tap on a collapsed panel counts as a manual open, so toggleDropdown gets false
                // and the banner stays hidden; a tap on an open panel closes it.
                if (!NewsView.this.expanded) {
                    AnalyticsTracker.getInstance().trackEventWithSource("dropdown", "viewed", "manual");
                    NewsView.this.toggleDropdown(false);
                }
                else {
                    NewsView.this.hideNews();
                }
            }
        };
        this.webViewClient = new WebViewClient() {
            // Opens the panel if one was asked for during the load; after an error dismissed is
            // true, so showView(false) only resets the title and showWhenLoaded. The listener
            // learns whether the load was dismissed, and urlRequested is cleared so toggleDropdown
            // responds again.
            @Override
            public void onPageFinished(final WebView webView, final String s) {
                super.onPageFinished(webView, s);
                if (NewsView.this.showWhenLoaded) {
                    NewsView.this.showView(!NewsView.this.dismissed);
                }
                if (NewsView.this.listener != null) {
                    NewsView.this.listener.onNewsLoaded(NewsView.this.dismissed);
                }
                NewsView.this.loadState = (NewsView.this.dismissed ? NewsLoadState.NotLoaded : NewsLoadState.Loaded);
                NewsView.this.urlRequested = false;
            }
            
            // Marks the load dismissed before notifying so the listener sees true, then resets to
            // NotLoaded so the next open retries; showView(false) clears showWhenLoaded so a later
            // onPageFinished does not open the panel, and hideNews slides it away.
            @Override
            public void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
                super.onReceivedError(webView, n, s, s2);
                NewsView.this.dismissed = true;
                if (NewsView.this.listener != null) {
                    NewsView.this.listener.onNewsLoaded(NewsView.this.dismissed);
                }
                NewsView.this.loadState = NewsLoadState.NotLoaded;
                NewsView.this.showView(false);
                NewsView.this.hideNews();
            }
            
            // Started tells toggleDropdown a load is in flight, so an open request then only sets
            // showWhenLoaded and waits for onPageFinished.
            @Override
            public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (NewsView.this.listener != null) {
                    final NewsViewListener listener = NewsView.this.listener;
                }
                NewsView.this.loadState = NewsLoadState.Started;
            }
            
            // Returning true keeps the WebView from loading the URL itself. Links are redirected
            // only while the panel is expanded; the collapsed case goes straight to the last line.
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
                if (NewsView.this.expanded) {
                    // With promotions on, the clicked URL is ignored: the promotion's playUrl is
                    // opened when PromotionsClient.canLaunch accepts it, otherwise installUrl. The
                    // click is tracked either as an app launch or as an install click with the
                    // "newstab" source.
                    if (SessionManager.getFeatures().isEnabled("zpromotions")) {
                        final String launchUrl = NewsView.this.playUrl;
                        final boolean canLaunch = PromotionsClient.canLaunch(NewsView.this.getContext(), launchUrl);
                        String s2 = launchUrl;
                        if (!canLaunch) {
                            s2 = NewsView.this.installUrl;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setData(Uri.parse(s2));
                            TextFormatter.getInstance().startActivity(intent);
                            if (canLaunch) {
                                NewsView.this.trackPromoEvent(PromotionsClient.createTrackEvent(NewsView.this.getContext(), String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.trackId, "appLaunch", "clicked"));
                            }
                            else {
                                com.meldelix.sdk.installtracker.ShareConfig.getInstance(NewsView.this.getContext()).trackInstallClick(String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.targetGameId, NewsView.this.installUrl, "newstab", NewsView.this.creative, NewsView.this.campaign);
                            }
                            return true;
                        }
                        catch (Exception ex) {}
                    }
                    else {
                        // Without promotions, a page that declared both a non-blank package and a
                        // non-blank tracking class gets that app launched directly. If that
                        // throws, for instance because getLaunchIntentForPackage returned null for
                        // an app not installed, the store details page for the package opens
                        // instead. Both paths return false, so the WebView still loads the clicked
                        // URL as well.
                        if (NewsView.this.appPackage != null && NewsView.this.appPackage.trim().length() > 0 && NewsView.this.trackId != null && NewsView.this.trackId.trim().length() > 0) {
                            try {
                                final Intent launchIntentForPackage = NewsView.this.getContext().getPackageManager().getLaunchIntentForPackage(NewsView.this.appPackage);
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                TextFormatter.getInstance().startActivity(launchIntentForPackage);
                                AnalyticsTracker.getInstance().trackClick("news_dropdown", NewsView.this.trackId, "native_app_click", "succeed");
                                return false;
                            }
                            catch (Exception ex2) {
                                final Intent intent2 = new Intent("android.intent.action.VIEW");
                                intent2.setData(Uri.parse(String.format("http://market.android.com/details?id=%s", NewsView.this.appPackage)));
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                TextFormatter.getInstance().startActivity(intent2);
                                AnalyticsTracker.getInstance().trackClick("news_dropdown", NewsView.this.trackId, "app_store_click", "yes");
                                return false;
                            }
                        }
                        // Any other link goes to an external handler; if none exists the panel is
                        // closed, the listener receives the URL, and the final return decides.
                        try {
                            NewsView.this.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                            return true;
                        }
                        catch (ActivityNotFoundException ex3) {
                            NewsView.this.hideNews();
                            if (NewsView.this.listener != null) {
                                NewsView.this.listener.onUrlNotHandled(s);
                            }
                        }
                    }
                }
                // Reached when the panel is collapsed, when an external link had no handler, or
                // when a promotion launch threw and was swallowed. A collapsed panel whose load is
                // Started returns false, letting redirects of the initial load proceed in the
                // WebView; every other case returns true. For example, expanded and Started gives
                // true, and collapsed and Loaded gives true.
                return NewsView.this.loadState == NewsLoadState.Started ? NewsView.this.expanded : true;
            }
        };
        this.initViews(context);
    }
    
    /**
     * Same setup as the single-argument constructor, with layout attributes passed to the
     * superclass.
     */
    public NewsView(final Context context, final AttributeSet set) {
        super(context, set);
        this.lastNewsId = -1;
        this.newsId = -1;
        this.trackId = null;
        this.appPackage = null;
        this.loading = false;
        this.expanded = false;
        this.dismissed = false;
        this.showWhenLoaded = false;
        this.urlRequested = false;
        this.firstTime = true;
        this.loadState = NewsLoadState.NotLoaded;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                NewsView.this.webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                NewsView.this.showView(true);
            }
        };
        this.headerClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                if (!NewsView.this.expanded) {
                    AnalyticsTracker.getInstance().trackEventWithSource("dropdown", "viewed", "manual");
                    NewsView.this.toggleDropdown(false);
                }
                else {
                    NewsView.this.hideNews();
                }
            }
        };
        this.webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, final String s) {
                super.onPageFinished(webView, s);
                if (NewsView.this.showWhenLoaded) {
                    NewsView.this.showView(!NewsView.this.dismissed);
                }
                if (NewsView.this.listener != null) {
                    NewsView.this.listener.onNewsLoaded(NewsView.this.dismissed);
                }
                NewsView.this.loadState = (NewsView.this.dismissed ? NewsLoadState.NotLoaded : NewsLoadState.Loaded);
                NewsView.this.urlRequested = false;
            }
            
            @Override
            public void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
                super.onReceivedError(webView, n, s, s2);
                NewsView.this.dismissed = true;
                if (NewsView.this.listener != null) {
                    NewsView.this.listener.onNewsLoaded(NewsView.this.dismissed);
                }
                NewsView.this.loadState = NewsLoadState.NotLoaded;
                NewsView.this.showView(false);
                NewsView.this.hideNews();
            }
            
            @Override
            public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (NewsView.this.listener != null) {
                    final NewsViewListener listener = NewsView.this.listener;
                }
                NewsView.this.loadState = NewsLoadState.Started;
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
                if (NewsView.this.expanded) {
                    if (SessionManager.getFeatures().isEnabled("zpromotions")) {
                        final String launchUrl = NewsView.this.playUrl;
                        final boolean canLaunch = PromotionsClient.canLaunch(NewsView.this.getContext(), launchUrl);
                        String s2 = launchUrl;
                        if (!canLaunch) {
                            s2 = NewsView.this.installUrl;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setData(Uri.parse(s2));
                            TextFormatter.getInstance().startActivity(intent);
                            if (canLaunch) {
                                NewsView.this.trackPromoEvent(PromotionsClient.createTrackEvent(NewsView.this.getContext(), String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.trackId, "appLaunch", "clicked"));
                            }
                            else {
                                com.meldelix.sdk.installtracker.ShareConfig.getInstance(NewsView.this.getContext()).trackInstallClick(String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.targetGameId, NewsView.this.installUrl, "newstab", NewsView.this.creative, NewsView.this.campaign);
                            }
                            return true;
                        }
                        catch (Exception ex) {}
                    }
                    else {
                        if (NewsView.this.appPackage != null && NewsView.this.appPackage.trim().length() > 0 && NewsView.this.trackId != null && NewsView.this.trackId.trim().length() > 0) {
                            try {
                                final Intent launchIntentForPackage = NewsView.this.getContext().getPackageManager().getLaunchIntentForPackage(NewsView.this.appPackage);
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                TextFormatter.getInstance().startActivity(launchIntentForPackage);
                                AnalyticsTracker.getInstance().trackClick("news_dropdown", NewsView.this.trackId, "native_app_click", "succeed");
                                return false;
                            }
                            catch (Exception ex2) {
                                final Intent intent2 = new Intent("android.intent.action.VIEW");
                                intent2.setData(Uri.parse(String.format("http://market.android.com/details?id=%s", NewsView.this.appPackage)));
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                TextFormatter.getInstance().startActivity(intent2);
                                AnalyticsTracker.getInstance().trackClick("news_dropdown", NewsView.this.trackId, "app_store_click", "yes");
                                return false;
                            }
                        }
                        try {
                            NewsView.this.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                            return true;
                        }
                        catch (ActivityNotFoundException ex3) {
                            NewsView.this.hideNews();
                            if (NewsView.this.listener != null) {
                                NewsView.this.listener.onUrlNotHandled(s);
                            }
                        }
                    }
                }
                return NewsView.this.loadState == NewsLoadState.Started ? NewsView.this.expanded : true;
            }
        };
        this.initViews(context);
    }
    
    /**
     * Same setup again, also passing the default style attribute to the superclass.
     */
    public NewsView(final Context context, final AttributeSet set, final int n) {
        super(context, set, n);
        this.lastNewsId = -1;
        this.newsId = -1;
        this.trackId = null;
        this.appPackage = null;
        this.loading = false;
        this.expanded = false;
        this.dismissed = false;
        this.showWhenLoaded = false;
        this.urlRequested = false;
        this.firstTime = true;
        this.loadState = NewsLoadState.NotLoaded;
        this.layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                NewsView.this.webView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                NewsView.this.showView(true);
            }
        };
        this.headerClickListener = new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                if (!NewsView.this.expanded) {
                    AnalyticsTracker.getInstance().trackEventWithSource("dropdown", "viewed", "manual");
                    NewsView.this.toggleDropdown(false);
                }
                else {
                    NewsView.this.hideNews();
                }
            }
        };
        this.webViewClient = new WebViewClient() {
            @Override
            public void onPageFinished(final WebView webView, final String s) {
                super.onPageFinished(webView, s);
                if (NewsView.this.showWhenLoaded) {
                    NewsView.this.showView(!NewsView.this.dismissed);
                }
                if (NewsView.this.listener != null) {
                    NewsView.this.listener.onNewsLoaded(NewsView.this.dismissed);
                }
                NewsView.this.loadState = (NewsView.this.dismissed ? NewsLoadState.NotLoaded : NewsLoadState.Loaded);
                NewsView.this.urlRequested = false;
            }
            
            @Override
            public void onReceivedError(final WebView webView, final int n, final String s, final String s2) {
                super.onReceivedError(webView, n, s, s2);
                NewsView.this.dismissed = true;
                if (NewsView.this.listener != null) {
                    NewsView.this.listener.onNewsLoaded(NewsView.this.dismissed);
                }
                NewsView.this.loadState = NewsLoadState.NotLoaded;
                NewsView.this.showView(false);
                NewsView.this.hideNews();
            }
            
            @Override
            public void onPageStarted(final WebView webView, final String s, final Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
                if (NewsView.this.listener != null) {
                    final NewsViewListener listener = NewsView.this.listener;
                }
                NewsView.this.loadState = NewsLoadState.Started;
            }
            
            @Override
            public boolean shouldOverrideUrlLoading(final WebView webView, final String s) {
                if (NewsView.this.expanded) {
                    if (SessionManager.getFeatures().isEnabled("zpromotions")) {
                        final String launchUrl = NewsView.this.playUrl;
                        final boolean canLaunch = PromotionsClient.canLaunch(NewsView.this.getContext(), launchUrl);
                        String s2 = launchUrl;
                        if (!canLaunch) {
                            s2 = NewsView.this.installUrl;
                        }
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setData(Uri.parse(s2));
                            TextFormatter.getInstance().startActivity(intent);
                            if (canLaunch) {
                                NewsView.this.trackPromoEvent(PromotionsClient.createTrackEvent(NewsView.this.getContext(), String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.trackId, "appLaunch", "clicked"));
                            }
                            else {
                                com.meldelix.sdk.installtracker.ShareConfig.getInstance(NewsView.this.getContext()).trackInstallClick(String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.targetGameId, NewsView.this.installUrl, "newstab", NewsView.this.creative, NewsView.this.campaign);
                            }
                            return true;
                        }
                        catch (Exception ex) {}
                    }
                    else {
                        if (NewsView.this.appPackage != null && NewsView.this.appPackage.trim().length() > 0 && NewsView.this.trackId != null && NewsView.this.trackId.trim().length() > 0) {
                            try {
                                final Intent launchIntentForPackage = NewsView.this.getContext().getPackageManager().getLaunchIntentForPackage(NewsView.this.appPackage);
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                launchIntentForPackage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                TextFormatter.getInstance().startActivity(launchIntentForPackage);
                                AnalyticsTracker.getInstance().trackClick("news_dropdown", NewsView.this.trackId, "native_app_click", "succeed");
                                return false;
                            }
                            catch (Exception ex2) {
                                final Intent intent2 = new Intent("android.intent.action.VIEW");
                                intent2.setData(Uri.parse(String.format("http://market.android.com/details?id=%s", NewsView.this.appPackage)));
                                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent2.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                TextFormatter.getInstance().startActivity(intent2);
                                AnalyticsTracker.getInstance().trackClick("news_dropdown", NewsView.this.trackId, "app_store_click", "yes");
                                return false;
                            }
                        }
                        try {
                            NewsView.this.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
                            return true;
                        }
                        catch (ActivityNotFoundException ex3) {
                            NewsView.this.hideNews();
                            if (NewsView.this.listener != null) {
                                NewsView.this.listener.onUrlNotHandled(s);
                            }
                        }
                    }
                }
                return NewsView.this.loadState == NewsLoadState.Started ? NewsView.this.expanded : true;
            }
        };
        this.initViews(context);
    }
    
    /**
     * Inflates the layout into this view and caches its parts, so it must run after the listeners
     * exist. The black WebView background matches the black body that buildHtml produces. The
     * banner starts hidden until toggleDropdown or fetchPromo shows it.
     */
    private void initViews(final Context context) {
        ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(LayoutIds.newsView, this);
        (this.webView = (WebView)this.findViewById(ViewIds.newsWebView)).setBackgroundColor(Color.BLACK);
        this.webView.setWebViewClient(this.webViewClient);
        this.headerView = this.findViewById(ViewIds.newsHeader);
        this.headerView.setOnClickListener(this.headerClickListener);
        this.titleView = (TextView)this.findViewById(ViewIds.newsTitle);
        this.bannerView = this.findViewById(ViewIds.newsBanner);
        this.bannerView.setVisibility(View.GONE);
    }
    
    /**
     * Starts a background refresh unless one is already marked as running. With promotions on it
     * delegates to fetchPromo. Otherwise it needs newsUrl from setUrl and downloads that page
     * itself to read marker lines, separately from what the WebView shows. A successful scan
     * leaves loading true, so later calls return without doing anything.
     */
    public final void loadNews() {
        if (!this.loading) {
            if (SessionManager.getFeatures().isEnabled("zpromotions")) {
                this.fetchPromo();
            }
            else if (this.newsUrl != null) {
                new Thread() {
                    @Override
                    public final void run() {
                        boolean autoShow = false;
                        NewsView.this.loading = true;
                        Thread.currentThread().setName("UpdateNewsTabAsyncTask");
                        final DefaultHttpClient defaultHttpClient = new DefaultHttpClient();
                        // 30-second connect timeout and 8 KB socket buffer.
                        HttpConnectionParams.setConnectionTimeout(defaultHttpClient.getParams(), 30000);
                        HttpConnectionParams.setSocketBufferSize(defaultHttpClient.getParams(), 8192);
                        final HttpGet httpGet = new HttpGet(NewsView.this.newsUrl);
                        BufferedReader bufferedReader = null;
                        try {
                            HttpResponse execute;
                            try {
                                // If the retry below also runs out of memory, the outer handler
                                // only clears loading, and the id check after the try still runs
                                // with the previous newsId.
                                execute = defaultHttpClient.execute(httpGet);
                            }
                            catch (OutOfMemoryError outOfMemoryError) {
                                // free memory and retry once
                                SessionManager.getSession().freeMemory();
                                execute = defaultHttpClient.execute(httpGet);
                            }
                            bufferedReader = new BufferedReader(new InputStreamReader(execute.getEntity().getContent(), "UTF-8"));
                            String line;
                            // n counts id and auto-show markers; reading stops once two have been
                            // counted, so tracking-class and package lines after that point are
                            // never seen.
                            int n = 0;
                            // the page carries its news id, auto-show flag, tracking class and promoted package as markers
                            while ((line = bufferedReader.readLine()) != null) {
                                if (line.contains("NewsView_NewsID")) {
                                    // The id sits between the first '=' and the first ';': for
                                    // "NewsView_NewsID = 42;" the substring is " 42", trimmed to
                                    // 42. A non-numeric value throws NumberFormatException, which
                                    // ends the scan.
                                    final int index = line.indexOf('=') + 1;
                                    final int index2 = line.indexOf(';');
                                    // A missing '=' makes index 0 (-1 + 1), which this check
                                    // rejects.
                                    if (index > 0 && index2 > 0) {
                                        NewsView.this.newsId = Integer.parseInt(line.substring(index, index2).trim());
                                        if (++n == 2) {
                                            break;
                                        }
                                    }
                                }
                                else if (line.contains("NewsView_ShouldAutoShow")) {
                                    ++n;
                                    // Auto-show turns on whenever the marker line contains "yes"
                                    // anywhere.
                                    autoShow = line.contains("yes");
                                    if (n == 2) {
                                        break;
                                    }
                                }
                                else if (line.contains("NewsView_ZTrackClass")) {
                                    // The value is the text between the first two single quotes,
                                    // e.g. "NewsView_ZTrackClass = 'promo1';" yields "promo1"; a
                                    // line without a closing quote is skipped.
                                    final int n2 = line.indexOf('\'') + 1;
                                    final int index3 = line.indexOf('\'', n2);
                                    if (n2 > 0 && index3 > 0) {
                                        NewsView.this.trackId = line.substring(n2, index3).trim();
                                    }
                                }
                                else if (line.contains("NewsView_XPromoPackage")) {
                                    // Same quoted-value rule as the tracking class; the package is
                                    // later used to launch the app or open its store page.
                                    final int n3 = line.indexOf('\'') + 1;
                                    final int index4 = line.indexOf('\'', n3);
                                    if (n3 > 0 && index4 > 0) {
                                        NewsView.this.appPackage = line.substring(n3, index4).trim();
                                    }
                                }
                            }
                        }
                        catch (IOException ex) {
                            // Failures clear loading so loadNews can run again, but the id
                            // comparison below still runs with whatever newsId was already set.
                            NewsView.this.loading = false;
                        }
                        catch (NumberFormatException ex) {
                            NewsView.this.loading = false;
                        }
                        catch (OutOfMemoryError ex) {
                            NewsView.this.loading = false;
                        }
                        finally {
                            if (bufferedReader != null) {
                                try {
                                    bufferedReader.close();
                                }
                                catch (IOException ex3) {}
                            }
                        }
                        // Preferences are read only on the first comparison in this instance;
                        // after that the in-memory lastNewsId is used.
                        if (NewsView.this.lastNewsId == -1) {
                            NewsView.this.lastNewsId = TextFormatter.getInstance().getPreferences().getInt("LastNewsID", -1);
                        }
                        // Only a strictly newer id is saved and can auto-open: stored 41 and
                        // parsed 42 saves 42, and a later scan that parses 42 again does nothing.
                        if (NewsView.this.newsId > NewsView.this.lastNewsId) {
                            NewsView.this.lastNewsId = NewsView.this.newsId;
                            TextFormatter.getInstance().getPreferences().putInt("LastNewsID", NewsView.this.newsId);
                            if (autoShow) {
                                AnalyticsTracker.getInstance().trackEventWithSource("dropdown", "viewed", "automatic");
                                // toggleDropdown touches views, so it is posted from the worker
                                // thread; true marks an automatic open, which shows the banner.
                                NewsView.this.post(new Runnable() {
                                    @Override
                                    public final void run() {
                                        NewsView.this.toggleDropdown(true);
                                    }
                                });
                            }
                        }
                    }
                }.start();
            }
        }
    }
    
    /**
     * Slides the whole view up by the WebView's height plus one pixel over 500 ms, holding the end
     * position. Only when the animation ends are the WebView and header hidden and the animation
     * dropped so layout recomputes. The title, listener call and expanded flag change immediately,
     * so a header tap during the slide already counts as opening.
     */
    public final void hideNews() {
        final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, 0.0f, (float)(-(this.webView.getHeight() + 1)));
        animation.setAnimationListener(new Animation.AnimationListener() {
            public final void onAnimationEnd(final Animation animation) {
                NewsView.this.webView.setVisibility(View.GONE);
                NewsView.this.headerView.setVisibility(View.GONE);
                NewsView.this.clearAnimation();
                NewsView.this.requestLayout();
            }
            
            public final void onAnimationRepeat(final Animation animation) {
            }
            
            public final void onAnimationStart(final Animation animation) {
            }
        });
        animation.setFillEnabled(true);
        animation.setFillAfter(true);
        animation.setDuration(500L);
        this.startAnimation(animation);
        this.titleView.setText(StringIds.newsTitleClosed);
        if (this.listener != null) {
            this.listener.onNewsClosed();
        }
        this.expanded = false;
    }
    
    /**
     * With true, marks the panel expanded and slides it down from above over 500 ms; with false it
     * only resets the title colour and showWhenLoaded, which is how onPageFinished and
     * onReceivedError cancel a pending open.
     */
    private void showView(final boolean b) {
        this.setTitleColor(Color.BLACK);
        this.showWhenLoaded = false;
        if (b) {
            this.expanded = true;
            // A height of 0 means no layout has happened yet, so there is no distance to slide;
            // INVISIBLE views still take part in layout, letting layoutListener call back here
            // once the height is known.
            if (this.webView.getHeight() == 0) {
                // wait for the first layout pass to know the height to slide in from
                this.webView.getViewTreeObserver().addOnGlobalLayoutListener(this.layoutListener);
                this.webView.setVisibility(View.INVISIBLE);
                this.headerView.setVisibility(View.INVISIBLE);
            }
            else {
                // The WebView, and the header on the first run, are hidden here and made visible
                // again from a post queued when the animation starts.
                this.webView.setVisibility(View.GONE);
                if (this.firstTime) {
                    this.firstTime = false;
                    this.headerView.setVisibility(View.GONE);
                }
                // Starts one WebView height above the final place and ends at 0; a 300 px WebView
                // starts at -300.
                final TranslateAnimation animation = new TranslateAnimation(0.0f, 0.0f, (float)(-this.webView.getHeight()), 0.0f);
                animation.setAnimationListener(new Animation.AnimationListener() {
                    public final void onAnimationEnd(final Animation animation) {
                    }
                    
                    public final void onAnimationRepeat(final Animation animation) {
                    }
                    
                    public final void onAnimationStart(final Animation animation) {
                        NewsView.this.webView.post(new Runnable() {
                            @Override
                            public final void run() {
                                NewsView.this.webView.setVisibility(View.VISIBLE);
                                NewsView.this.headerView.setVisibility(View.VISIBLE);
                            }
                        });
                    }
                });
                animation.setFillEnabled(true);
                animation.setFillBefore(false);
                animation.setDuration(500L);
                this.startAnimation(animation);
                this.titleView.setText(StringIds.newsTitleOpen);
            }
        }
    }
    
    private void setTitleColor(final int color) {
        this.titleView.setTextColor(color);
    }
    
    /**
     * Stores the URL for loadNews and toggleDropdown and loads the WebView only when a network
     * connection exists; otherwise loadState stays NotLoaded until toggleDropdown loads it.
     */
    public final void setUrl(final String newsUrl) {
        this.newsUrl = newsUrl;
        if (NetworkUtils.isConnected(this.getContext())) {
            this.webView.loadUrl(this.newsUrl);
        }
    }
    
    public final void setListener(final NewsViewListener listener) {
        this.listener = listener;
    }
    
    /**
     * Requests a news-tab promotion on a new thread. The integer passed to PromotionsClient is 1
     * with a signed-in user and 24 without, the same pair trackPromoEvent uses. The callback fills
     * the promotion fields, builds the page, posts it to the WebView and uses stored counts to
     * decide on auto-opening and the banner.
     */
    final void fetchPromo() {
        new Thread() {
            @Override
            public final void run() {
                NewsView.this.loading = true;
                final User user = SessionManager.getSession().getCurrentUser();
                int n = 24;
                String userId = null;
                if (user != null) {
                    userId = String.valueOf(user.getUserId());
                    n = 1;
                }
                final PromotionsClient promotionsClient = new PromotionsClient(NewsView.this.getContext(), PromotionRequestType.getNewsTab, userId, n, AppInfo.getInstance().getGameId());
                final PromotionsCallback callback = new PromotionsCallback() {
                    @Override
                    public final void onPromotionReceived(final JSONObject jsonObject) {
                        // Tracked before parsing, so "delivered" carries the trackId left by the
                        // previous response or news page, not this one.
                        NewsView.this.trackPromoEvent(PromotionsClient.createTrackEvent(NewsView.this.getContext(), String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.trackId, null, "delivered"));
                        String programId = null;
                        String autoRoll = null;
                        String linkUrl = null;
                        String imageUrl = null;
                        int autoRollCount;
                        try {
                            // Optional fields fall back through optString, but install_url and
                            // play_url use getString. A response missing either throws, leaving
                            // autoRollCount 0 and the later fields unset, while values read
                            // earlier are kept for the page.
                            final JSONObject data = jsonObject.getJSONObject("data");
                            linkUrl = data.optString("install_url");
                            imageUrl = data.optJSONObject("asset") != null ? data.optJSONObject("asset").optString("value") : "";
                            autoRoll = jsonObject.getJSONObject("data").optString("auto_roll");
                            final String autoRollCountText = jsonObject.getJSONObject("data").optString("auto_roll_count");
                            programId = jsonObject.getJSONObject("data").optString("program_id");
                            NewsView.this.installUrl = data.getString("install_url");
                            NewsView.this.playUrl = data.getString("play_url");
                            NewsView.this.targetGameId = jsonObject.getJSONObject("data").optString("target_game_id");
                            NewsView.this.trackId = jsonObject.getJSONObject("data").optString("track_id");
                            NewsView.this.creative = jsonObject.getJSONObject("data").optString("creative");
                            NewsView.this.campaign = jsonObject.getJSONObject("data").optString("campaign");
                            autoRollCount = 0;
                            try {
                                // An empty or non-numeric auto_roll_count counts as 0, which turns
                                // off both auto-open and the banner.
                                autoRollCount = Integer.parseInt(autoRollCountText);
                            }
                            catch (NumberFormatException ex) {}
                        }
                        catch (JSONException ex2) {
                            autoRollCount = 0;
                        }
                        // Null parts become empty strings so buildHtml always gets non-null input;
                        // the image links to the install URL.
                        final String html = NewsView.buildHtml(imageUrl != null ? imageUrl : "", linkUrl != null ? linkUrl : "");
                        NewsView.this.post(new Runnable() {
                            @Override
                            public final void run() {
                                // loadState is set to Started right after the load call, so
                                // toggleDropdown waits for onPageFinished instead of fetching
                                // again.
                                NewsView.this.webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
                                NewsView.this.loadState = NewsLoadState.Started;
                            }
                        });
                        // Per-program counter under "PromoProgramIdAutoRollCount_" plus the
                        // program id. With auto_roll "1", auto_roll_count 3 and stored 1, the
                        // panel auto-opens, the banner shows and 2 is stored. Once stored reaches
                        // 3, neither happens. With auto_roll other than "1", only the banner shows
                        // while the count allows.
                        final int rolledCount = TextFormatter.getInstance().getPreferences().getInt("PromoProgramIdAutoRollCount_" + programId, 0);
                        final boolean autoRollNow = "1".equals(autoRoll) && autoRollCount > rolledCount;
                        final boolean showBanner = autoRollCount > rolledCount;
                        NewsView.this.loading = false;
                        // autoRollNow implies showBanner, so the counter rises once for every
                        // delivery that shows the banner.
                        if (autoRollNow || showBanner) {
                            TextFormatter.getInstance().getPreferences().putInt("PromoProgramIdAutoRollCount_" + programId, rolledCount + 1);
                        }
                        if (autoRollNow) {
                            NewsView.this.trackPromoEvent(PromotionsClient.createTrackEvent(NewsView.this.getContext(), String.valueOf(AppInfo.getInstance().getGameId()), NewsView.this.trackId, null, "autorolled"));
                            // Posted before the banner update, so the banner visibility
                            // toggleDropdown sets is then overwritten by showBanner, which is true
                            // in this case.
                            NewsView.this.post(new Runnable() {
                                @Override
                                public final void run() {
                                    NewsView.this.toggleDropdown(true);
                                }
                            });
                        }
                        if (NewsView.this.bannerView != null) {
                            NewsView.this.post(new Runnable() {
                                @Override
                                public final void run() {
                                    NewsView.this.bannerView.setVisibility(showBanner ? View.VISIBLE : View.GONE);
                                }
                            });
                        }
                    }
                    
                    @Override
                    public final void onError(final int code, final String message) {
                        NewsView.this.loading = false;
                    }
                };
                try {
                    promotionsClient.request(callback);
                }
                catch (OutOfMemoryError outOfMemoryError) {
                    // free memory and retry once
                    SessionManager.getSession().freeMemory();
                    // If the retry also runs out of memory, loading is cleared and nothing is
                    // shown.
                    try {
                        promotionsClient.request(callback);
                    }
                    catch (OutOfMemoryError outOfMemoryError2) {
                        NewsView.this.loading = false;
                    }
                }
            }
        }.start();
    }
    
    /**
     * Fills a fixed HTML template: the image-source placeholder gets s and the whole href
     * placeholder gets s2, both HTML-escaped, so "a?x=1&y=2" becomes "a?x=1&amp;y=2". The page has
     * a black body and a centred 320-pixel-wide image link, and it cancels touch-move events.
     */
    public static String buildHtml(final String s, final String s2) {
        return "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\" \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n<html xmlns=\"http://www.w3.org/1999/xhtml\"><head><META HTTP-EQUIV=\"PRAGMA\" CONTENT=\"NO-CACHE\"><title>hwf news</title> <meta name=\"viewport\" content=\"width=device-width;\"> <!-- link rel=\"stylesheet\" href=\"style.css\" type=\"text/css\" /--> <script> document.ontouchmove = function(event) { event.preventDefault(); } </script> <script type=\"text/javascript\" charset=\"utf-8\"></script> <style type=\"text/css\"> body { background-color: #000000; font-family: \"Arial Rounded MT Bold\";font-size:11px;margin:0;text-align: center;} .jsclass body .randomcontent { /*Do NOT remove! CSS to hide random contents in JS enabled browsers*/ display: none; }#avatars { width:320px; margin:0px auto; text-align:center;}#avatars a {/*border:1px solid red; */ display:inline-block;} </style></head><body><div id=\"avatars\" align=\"center\"> <a href=\"{{lrdurl}}#{{targetGameID}}\"> <img name=\"avatar\" src=\"{{badurl}}\" width=\"320\"/></a></div></body></html>".replace("{{badurl}}", TextUtils.htmlEncode(s)).replace("{{lrdurl}}#{{targetGameID}}", TextUtils.htmlEncode(s2));
    }
    
    /**
     * Opens the panel unless a news URL load started here is still pending. b is true for
     * automatic opens and false for header taps; it sets banner visibility and the "open" or
     * "close" label sent to promotion tracking. Loaded content is shown now, NotLoaded starts a
     * fetch or page load that onPageFinished shows through showWhenLoaded, and Started only waits.
     */
    private void toggleDropdown(final boolean b) {
        if (!this.urlRequested) {
            AnalyticsTracker.getInstance().trackEvent("dropdown", "viewed");
            this.setTitleColor(Color.WHITE);
            // Clearing dismissed stops an earlier error from keeping onPageFinished from opening
            // the panel.
            this.showWhenLoaded = true;
            this.dismissed = false;
            if (b) {
                this.bannerView.setVisibility(View.VISIBLE);
            }
            else {
                this.bannerView.setVisibility(View.GONE);
            }
            if (SessionManager.getFeatures().isEnabled("zpromotions")) {
                this.trackPromoEvent(PromotionsClient.createTrackEvent(this.getContext(), String.valueOf(AppInfo.getInstance().getGameId()), this.trackId, b ? "open" : "close", "clicked"));
            }
            if (this.loadState == NewsLoadState.Loaded) {
                this.showView(true);
            }
            else if (this.loadState == NewsLoadState.NotLoaded) {
                if (SessionManager.getFeatures().isEnabled("zpromotions")) {
                    this.fetchPromo();
                }
                else {
                    this.urlRequested = true;
                    this.webView.loadUrl(this.newsUrl);
                }
            }
            // onNewsOpened fires on every accepted call, even while content is still loading.
            if (this.listener != null) {
                this.listener.onNewsOpened();
            }
        }
    }
    
    /**
     * Sends a tracking event with the same user-dependent parameters as fetchPromo: the user id
     * and 1 when a user exists, null and 24 otherwise.
     */
    private void trackPromoEvent(final JSONObject jsonObject) {
        final User user = SessionManager.getSession().getCurrentUser();
        String userId = null;
        int n = 24;
        if (user != null) {
            userId = String.valueOf(user.getUserId());
            n = 1;
        }
        PromotionsClient.sendTrackEvent(this.getContext(), jsonObject, AppInfo.getInstance().getGameId(), n, userId);
    }
}
