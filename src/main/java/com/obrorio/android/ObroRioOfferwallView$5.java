/*
 * Web client for an offerwall web view that keeps every web link in place. Unlike the main page
 * client, all http links load inside the view, and page loads only show and hide the loading view
 * without notifying any callback. Other schemes open externally, with any leading tpbow prefix
 * removed first.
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

class ObroRioOfferwallView$5 extends WebViewClient
{
    final ObroRioOfferwallView offerwall;
    final Context context;

    ObroRioOfferwallView$5(ObroRioOfferwallView trialpayofferwallview, Context context1)
    {
        super();
        offerwall = trialpayofferwallview;
        context = context1;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // The startsWith test also matches https links.
        if(s.startsWith("http"))
            webview.loadUrl(s);
        else
        if(!s.startsWith("tpbow"))
        {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(s));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            try
            {
                // A missing handler is ignored, so an unsupported link does nothing.
                context.startActivity(intent);
            }
            catch(ActivityNotFoundException e)
            {
            }
        } else
        {
            Intent intent1 = new Intent("android.intent.action.VIEW", Uri.parse(s.substring(5)));
            intent1.addCategory(Intent.CATEGORY_BROWSABLE);
            try
            {
                context.startActivity(intent1);
            }
            catch(ActivityNotFoundException e)
            {
            }
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView webview, String s, Bitmap bitmap)
    {
        // The loading view may still be attached elsewhere, so it is removed from its current
        // parent before being added here.
        if(offerwall.loadingView.getParent() != null)
            ((ViewGroup)offerwall.loadingView.getParent()).removeView(offerwall.loadingView);
        offerwall.container.addView(offerwall.loadingView);
        super.onPageStarted(webview, s, bitmap);
    }

    @Override
    public void onPageFinished(WebView webview, String s)
    {
        offerwall.container.removeView(offerwall.loadingView);
        super.onPageFinished(webview, s);
    }
}
