/*
 * Drives the captcha flow and turns each way it can end into a CaptchaResult for the listener.
 * DisplayCaptcha builds the dialog fragment on the UI thread and gives it a cancel listener, a
 * WebViewClient and a JavaScript bridge, then shows it. These inner classes share the controller's
 * listener and delegate. The page ends the flow by calling the bridge, which reports a token or a
 * coded failure and then dismisses the dialog. Load errors and user cancels report failures the
 * same way. The codes are -1 for exceptions and expired data, -2 for network errors and -3 for a
 * user cancel.
 */
package com.meldelix.authentication;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Build;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CaptchaViewController {

    private ICaptchaActivityDelegate mDelegate;
    private ICaptchaListener mListener;

    /**
     * Requests whose path ends in this suffix are answered locally and are never reported as
     * errors, so a missing site icon cannot fail the captcha.
     */
    private final String FavIconEnding = "/favicon.ico";

    public CaptchaViewController(ICaptchaActivityDelegate delegate, ICaptchaListener listener) {
        mDelegate = delegate;
        mListener = listener;
    }

    public void DisplayCaptcha(final String url) {
        // Fragment transactions and WebView work must happen on the UI thread, so show and dismiss
        // are both posted there, whichever thread the caller is on.
        mDelegate.getActivity().runOnUiThread(new Runnable() {
            public void run() {
            try {
                CaptchaDialogFragment captchaFragment = CaptchaDialogFragment.newInstance(url);

                captchaFragment.setCanceledListener(new CaptchaDialogCanceledListener());
                // show only queues a transaction, so handlers set before it are in place when the
                // fragment later creates its view.
                captchaFragment.setWebViewClient(new CaptchaWebViewClient());
                captchaFragment.setJavascriptHandler(new CaptchaJavascriptHandler());


                FragmentManager fragmentManager = mDelegate.getActivity().getFragmentManager();
                captchaFragment.show(fragmentManager, CaptchaDialogFragment.CAPTCHA_TAG);

            } catch (Exception e) {
                // On failure, any fragment already added is dismissed and the listener gets code
                // -1 with the exception message.
                DismissCaptchaDialogFragment();
                CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-1, "Exception in DisplayCaptcha: " + e.getMessage());
                mListener.onCaptchaFinished(result);
            }
            }
        });
    }

    /**
     * Finds the fragment by CAPTCHA_TAG in the current activity and does nothing if none is found.
     * Because the work is posted, it runs after the current UI-thread task.
     */
    private void DismissCaptchaDialogFragment() {
        mDelegate.getActivity().runOnUiThread(new Runnable() {
            public void run() {
            try {
                FragmentManager fragmentManager = mDelegate.getActivity().getFragmentManager();
                Fragment captchaFragment = fragmentManager.findFragmentByTag(CaptchaDialogFragment.CAPTCHA_TAG);
                if (captchaFragment != null) {
                    CaptchaDialogFragment frag = (CaptchaDialogFragment) captchaFragment;
                    frag.dismiss();
                }
            } catch (Exception e) {
                // A failure here is reported as its own -1 result, even if a result was already
                // sent for the event that triggered the dismiss.
                CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-1, "Exception in RemoveCaptchaView: " + e.getMessage());
                mListener.onCaptchaFinished(result);
            }
            }
        });
    }

    public interface ICaptchaListener {
        void onCaptchaFinished(CaptchaResult result);
    }

    /**
     * The activity is asked for on every use rather than stored, so show and dismiss act on
     * whatever activity the delegate returns at that time.
     */
    public interface ICaptchaActivityDelegate {
        Activity getActivity();
    }

    /**
     * Javascript hooks handler for the captcha html page
     */
    public class CaptchaJavascriptHandler {
        /**
         * Logging tag for javascript interface
         */
        private static final String TAG = "CaptchaJSHandler";

        /**
         * WebView calls bridge methods on a background thread, not the UI thread, which is why
         * dismissal goes through runOnUiThread.
         */
        @JavascriptInterface
        public void OnCaptchaTokenReceived(String token) {
            try {
                CaptchaResult result = CaptchaResult.CreateCompletedCaptchaResult(token);
                mListener.onCaptchaFinished(result);
            } catch (Exception e) {
                Log.e(TAG, "OnCaptchaTokenReceived Exception", e);
            } finally {
                // The finally block closes the dialog even when building or delivering the result
                // throws; such exceptions are only logged.
                DismissCaptchaDialogFragment();
            }
        }

        @JavascriptInterface
        public void OnCaptchaDataExpired() {
            try {
                // Uses -1 like the exception paths, so the listener can tell expired data apart
                // only by the error text.
                CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-1, "Captcha data expired.");
                mListener.onCaptchaFinished(result);
            } catch (Exception e) {
                Log.e(TAG, "OnCaptchaDataExpired Exception", e);
            } finally {
                DismissCaptchaDialogFragment();
            }
        }

        @JavascriptInterface
        public void OnCaptchaError() {
            try {
                // Same code and message as FinishWithNetworkError, so page-reported and
                // load-reported network failures look identical.
                CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-2, "Captcha encountered a network connectivity error.");
                mListener.onCaptchaFinished(result);
            } catch (Exception e) {
                Log.e(TAG, "OnCaptchaError Exception", e);
            } finally {
                DismissCaptchaDialogFragment();
            }
        }
        @JavascriptInterface
        public void OnCaptchaCancel() {
            try {
                // Same code and message as a dialog cancel, so the listener sees one kind of
                // cancel whichever way the user leaves.
                CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-3, "User canceled the Captcha");
                mListener.onCaptchaFinished(result);
            } catch (Exception e) {
                Log.e(TAG, "OnCaptchaCancel Exception", e);
            } finally {
                DismissCaptchaDialogFragment();
            }
        }
    }

    public class CaptchaDialogCanceledListener implements CaptchaDialogFragment.IDialogCanceledListener {
        public void dialogCanceled() {
            // Runs when the cancelable dialog is backed out of. It does not call
            // DismissCaptchaDialogFragment, since the dialog is already closing.
            CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-3, "User canceled the Captcha");
            mListener.onCaptchaFinished(result);
        }
    }

    public class CaptchaWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Any failing URL except the icon ends the flow with -2.
            if (!failingUrl.endsWith(FavIconEnding))
                FinishWithNetworkError();
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Main-frame errors are forwarded by super to the older overload, which reports them.
            if (request.isForMainFrame())
                return;
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                try {
                    String path = request.getUrl().getPath();
                    if (!path.endsWith(FavIconEnding))
                        FinishWithNetworkError();

                } catch (Exception e) {
                    e.printStackTrace();
                    // If the URL or its path cannot be read, the error is treated as a network
                    // failure rather than ignored.
                    FinishWithNetworkError();
                }
            } else {
                // Older than lollipop - we don't have that much info on errors, so assume
                // it is due to a network error
                FinishWithNetworkError();
            }
        }

        private void FinishWithNetworkError() {
            // The result is sent before dismissal is posted. Each failing resource calls this, so
            // one page load can produce several -2 results.
            CaptchaResult result = CaptchaResult.CreateFailedCaptchaResult(-2, "Captcha encountered a network connectivity error.");
            mListener.onCaptchaFinished(result);
            DismissCaptchaDialogFragment();
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            // An HTTP error status, such as 404 or 500, on any resource other than the icon ends
            // the flow with -2. Unlike onReceivedError, an exception here is only printed.
            super.onReceivedHttpError(view, request, errorResponse);

            try {
                String path = request.getUrl().getPath();
                if (!path.endsWith(FavIconEnding))
                    FinishWithNetworkError();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            try {
                // Answer /favicon.ico requests from the captcha webview with an empty response;
                // anything else is normal browser functionality.
                if (url.toLowerCase().contains(FavIconEnding))
                    return new WebResourceResponse("image/png", null, null);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Returning null lets the WebView load the request over the network as usual.
            return null;
        }

        @TargetApi(android.os.Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            try {
                // We should only be checking for the icon file request if it is not a request for
                // the main frame (we want to let normal navigation requests through).
                if (!request.isForMainFrame()) {
                    String path = request.getUrl().getPath();
                    if (path.endsWith(FavIconEnding))
                        return new WebResourceResponse("image/png", null, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }
    }
}
