/*
 * Web client for the offerwall's main page. It keeps certain links inside the view, passes other
 * web links to the offerwall's openUrl and hands every other scheme to an external viewer, while
 * the offerwall's loading view is shown for each page load. When a page finishes, it notifies the
 * callback if a finish is pending and reports the load to ObroRioOfferwallView.onPageLoaded.
 */
package com.obrorio.android;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class ObroRioOfferwallView$2 extends WebViewClient
{
    final ObroRioOfferwallView offerwall;
    final Context context;

    ObroRioOfferwallView$2(ObroRioOfferwallView trialpayofferwallview, Context context1)
    {
        super();
        offerwall = trialpayofferwallview;
        context = context1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // This is checked before the http test, so a web link containing tp_base_page=1 loads in
        // this view rather than through openUrl.
        if(s.contains("tp_base_page=1"))
            webview.loadUrl(s);
        else
        if(s.startsWith("http"))
            offerwall.openUrl(context, s);
        else
        if(!s.startsWith("tpbow"))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try
            {
                context.startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
            }
        } else
        {
            // Links starting with tpbow have those five characters removed and the rest opened as
            // a URI; if no app can open it, the error is ignored and nothing happens.
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s.substring(5)));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try
            {
                context.startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
            }
        }
        // Returning true means the view never loads a URL by itself; every case is handled above.
        return true;
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        // The view is detached first because addView rejects a child that already has a parent.
        if(offerwall.loadingView.getParent() != null)
            ((ViewGroup)offerwall.loadingView.getParent()).removeView(offerwall.loadingView);
        offerwall.container.addView(offerwall.loadingView);
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
        offerwall.container.removeView(offerwall.loadingView);
        if(offerwall.finishPending && offerwall.callback != null)
            offerwall.callback.onFinished();
        ObroRioOfferwallView.onPageLoaded(offerwall);
        super.onPageFinished(webview, s);
    }
}
