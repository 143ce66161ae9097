/*
 * Forwards window-focus changes to WebView, but on one device model running one OS release it
 * catches and logs a NullPointerException from that call instead of letting it propagate.
 */
package com.facebook.android;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class FacebookWebView extends WebView {

	public FacebookWebView(Context context) {
		super(context);
	}

	public FacebookWebView(Context context, AttributeSet set) {
		super(context, set);
	}

	public FacebookWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		// Both checks are exact string matches, so any other model or release takes the plain call
		// below.
		if (Build.MODEL.equals("Droid")
				&& Build.VERSION.RELEASE.equals("2.2.2")) {
			try {
				super.onWindowFocusChanged(hasWindowFocus);
			} catch (NullPointerException e) {
				// Swallow the NullPointerException thrown on this device and release
				e.printStackTrace();
			}
		} else {
			super.onWindowFocusChanged(hasWindowFocus);
		}
	}
}
