/*
 * Shows a captcha page in a JavaScript-enabled WebView inside a cancelable, retained dialog. A
 * caller creates it with newInstance, which stores the URL in the arguments. The caller then
 * passes in the WebViewClient and the page-to-app bridge object through the setters before the
 * view is created, because onViewCreated installs whatever those fields hold at that moment. A
 * user cancel is passed on to the optional canceled listener. If the fragment is restored from
 * saved state without a bridge object, it removes itself.
 */
package com.meldelix.authentication;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelix.authentication.captchaviewcontroller.R;

/**
 * The suppression covers the setJavaScriptEnabled(true) call below, which the page needs in order
 * to call back through the bridge.
 */
@SuppressLint("SetJavaScriptEnabled")
public class CaptchaDialogFragment extends DialogFragment {

    /**
     * Javascript tag to get access to javascript bridge on captcha page
     */
    private static final String CAPTCHA_JAVASCRIPT_TAG = "Android";

    /**
     * Tag used to find the CaptchaDialogFragment if it is already in the FragmentManager
     */
    public final static String CAPTCHA_TAG = "com.meldelix.authentication.CaptchaDialogFragment";

    ///
    /// Fields
    ///

    private WebView mCaptchaWebView;
    private WebViewClient mWebViewClient;
    private Object mJavascriptHandler;
    private IDialogCanceledListener mCanceledListener;

    ///
    /// Public Methods
    ///

    public static CaptchaDialogFragment newInstance(String url) {
        CaptchaDialogFragment captchaFragment = new CaptchaDialogFragment();

        Bundle args = new Bundle();
        // The URL travels in the arguments bundle so that a recreated instance still has it;
        // onViewCreated reads it back.
        args.putString("url", url);
        captchaFragment.setArguments(args);

        return captchaFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_captcha, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        String url = getArguments().getString("url");

        mCaptchaWebView = view.findViewById(R.id.webview_captcha);

        // Setting this will reduce the amount of javascript magic that often needs to happen when the html page
        // doesn't make itself the correct size for the display.
        mCaptchaWebView.setInitialScale(1);

        // Tell the webview to size itself "as big as needed so that all the html is visible on one page"
        mCaptchaWebView.getSettings().setLoadWithOverviewMode(true);
        mCaptchaWebView.getSettings().setUseWideViewPort(true);

        mCaptchaWebView.getSettings().setJavaScriptEnabled(true);

        // Both fields are read here, so setWebViewClient and setJavascriptHandler must run before
        // the view is created to take effect.
        mCaptchaWebView.setWebViewClient(mWebViewClient);
        mCaptchaWebView.setWebChromeClient(new WebChromeClient());
        mCaptchaWebView.removeJavascriptInterface(CAPTCHA_JAVASCRIPT_TAG);
        mCaptchaWebView.addJavascriptInterface(mJavascriptHandler, CAPTCHA_JAVASCRIPT_TAG);
        mCaptchaWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mCaptchaWebView.setBackgroundColor(0xFFFFFFFF);


        mCaptchaWebView.loadUrl(url);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Retained instances keep their fields across a configuration change, so a null handler on
        // restore means the setters never ran on this instance. Such an instance removes itself
        // instead of showing a page that cannot report back.
        if (savedInstanceState != null) {
            if (mJavascriptHandler == null) {
                try {
                    FragmentManager fragmentManager = getActivity().getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(this).commit();
                } catch (Exception e) {
                    Log.e(CAPTCHA_TAG, "activity or fragment in bad state", e);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writing a value guarantees outState is not empty, which the restore check in
        // onActivityCreated relies on.
        outState.putString("ID", "state-1");
    }

    public void setCanceledListener(IDialogCanceledListener listener) {
        mCanceledListener = listener;
    }

    public void setWebViewClient(WebViewClient webViewClient) {
        mWebViewClient = webViewClient;
    }

    public void setJavascriptHandler(Object handler) {
        mJavascriptHandler = handler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Retaining the instance is what keeps the client, handler and listener fields alive when
        // the activity is recreated.
        setCancelable(true);
        setRetainInstance(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        Dialog dialog = getDialog();

        // Keep a retained dialog from being dismissed when its view is destroyed
        if ((dialog != null) && getRetainInstance()) {
            dialog.setDismissMessage(null);
            super.onDestroyView();
            // Returning here skips the WebView teardown below, so the page survives only while the
            // instance is retained and has a dialog.
            return;
        }

        if (mCaptchaWebView != null) {

            ViewGroup parent = (ViewGroup)mCaptchaWebView.getParent();

            if (parent != null) {
                // The WebView is detached first, then blanked, emptied and destroyed, and the
                // field is nulled so nothing touches the destroyed view.
                parent.removeView(mCaptchaWebView);
            }

            mCaptchaWebView.clearCache(false);
            mCaptchaWebView.loadUrl("about:blank");
            mCaptchaWebView.removeAllViews();
            mCaptchaWebView.destroy();
            mCaptchaWebView = null;
        }

        super.onDestroyView();
    }

    ///
    /// Overridden DialogFragment Methods
    ///

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        // With no listener set, a cancel closes the dialog but reports nothing.
        if (mCanceledListener != null) {
            mCanceledListener.dialogCanceled();
        }
    }

    ///
    /// Public Types
    ///

    public interface IDialogCanceledListener{
        void dialogCanceled();
    }
}
