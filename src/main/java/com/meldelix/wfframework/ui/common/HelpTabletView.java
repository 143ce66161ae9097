/*
 * Shows a tablet help overlay that wraps a GWFWebView together with a help image and an arrow. The
 * view serves as both the web view's page callbacks and its listener: URL requests go to the
 * HelpDelegate, while ready and page-loaded events go to the HelpEventListener. Setting a delegate
 * that has launch bounds queues a layout step that uses them. The owning fragment calls
 * isWebViewReady for back handling and resumeWebView on resume.
 */
package com.meldelix.wfframework.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelix.wfframework.LayoutIds;
import com.meldelix.wfframework.ViewAsset;
import com.meldelix.wfframework.ViewIds;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.wfframework.ui.general.GWFWebView;
import com.meldelix.wfframework.ui.general.WebPageCallbacks;
import com.meldelix.wfframework.ui.general.WebViewListener;

import java.util.Map;

public class HelpTabletView extends RelativeLayout implements WebPageCallbacks, WebViewListener {
    ImageView helpImage;
    ImageView arrowImage;
    HelpEventListener listener;
    
    /**
     * Found in initView in the inflated layout and never replaced, so resumeWebView relies on the
     * layout holding a web_view.
     */
    private GWFWebView webView;
    private HelpDelegate helpDelegate;
    
    public HelpTabletView(Context context) {
        super(context);
        
        this.initView();
    }
    
    public HelpTabletView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        this.initView();
    }
    
    public HelpTabletView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        
        this.initView();
    }
    
    private void initView() {
        LayoutInflater.from(getContext()).inflate(LayoutIds.help_tablet_view, this);
        
        this.webView = (GWFWebView)findViewById(ViewIds.web_view);
        this.webView.setWebViewListener(this);
        this.webView.setPageCallbacks(this);
        
        this.helpImage = (ImageView)findViewById(ViewIds.help_image);
        this.arrowImage = (ImageView)findViewById(ViewIds.help_arrow);
        
        // Taps on the overlay itself are handled by HelpTabletViewClickListener.
        this.setOnClickListener(new HelpTabletViewClickListener(this));
        
        AssetViewBinder.bind(getContext(),
                             this.helpImage,
                             ViewAsset.Help,
                             -1);
        AssetViewBinder.bind(getContext(),
                             this.arrowImage,
                             ViewAsset.HelpArrow,
                             -1);
        AssetViewBinder.bind(getContext(),
                             this.webView,
                             ViewAsset.HelpBackground,
                             -1);
    }

    /**
     * Reads the launch bounds at once, so the delegate must already hold them when it is set.
     * Posting defers the layout step to the view's message queue instead of running it inside this
     * call. A null delegate or null bounds skip the step.
     */
    public final void setHelpDelegate(HelpDelegate delegate) {
        this.helpDelegate = delegate;
        
        if (this.helpDelegate != null) {
            final int[] bounds = this.helpDelegate.getLaunchDimensions();
            if (bounds != null) {
                this.post(new HelpTabletViewLayoutRunnable(this, bounds));
            }
        }
    }
    
    public final void setEventListener(HelpEventListener listener) {
        this.listener = listener;
    }

    /**
     * Only forwards readiness; with no listener, the event is dropped.
     */
    @Override
    public final void onWebViewReady(GWFWebView webView) {
        if (listener != null) {
            listener.onHelpReady();
        }
    }

    /**
     * Returns null until a delegate is set.
     */
    @Override
    public final String getPageUrl() {
        String url = null;
        
        if (this.helpDelegate != null) {
            url = this.helpDelegate.getHelpUrl();
        }
        
        return url;
    }

    @Override
    public final Map<String, String> getHeaders() {
        if (this.helpDelegate != null) {
            HelpDelegate delegate = this.helpDelegate;
        }
        return null;
    }

    /**
     * False when the web view is missing or not yet ready.
     */
    public final boolean isWebViewReady() {
        return this.webView != null && this.webView.isReady();
    }

    public final void resumeWebView() {
        //Need to tell the web view to resume
        this.webView.resume();
    }
    
    /**
     * Forwarded so the listener can log load latency; dropped when there is no listener.
     */
    @Override
    public final void onPageLoaded(long messageSent) {
        if (this.listener != null) {
            this.listener.onPageLoaded(messageSent);
        }
    }
}
