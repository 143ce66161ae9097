/*
 * Turns a WebViewNavigatorData into an Intent for Words2UXWebviewActivity. Each field that is
 * non-empty, non-null or true becomes an extra under a fixed string key, and the activity reads
 * those same keys back in newFragment. Nothing is started when activityRef.get() returns null.
 */
package com.meldelix.words2.webview.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldelix.words2.base.navigator.BaseNavigator;
import com.meldelix.words2.common.Words2UXBaseActivity;

import javax.inject.Inject;

public class WebViewNavigator extends BaseNavigator<WebViewNavigatorData> {
    @Inject
    public WebViewNavigator(Words2UXBaseActivity activity) {
        super(activity);
    }

    @Override
    public void execute(final WebViewNavigatorData data) {
        Activity context = activityRef.get();
        if (context != null) {
            Intent intent = new Intent(context, Words2UXWebviewActivity.class);
            // Together, SINGLE_TOP and CLEAR_TOP bring an existing webview activity in the task
            // forward and drop the activities above it, instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_NEW_TASK |
                            Intent.FLAG_ACTIVITY_CLEAR_TOP);
            Bundle b = new Bundle();
            // Null or empty strings are left out, so the activity's getStringExtra returns null
            // for them rather than an empty string.
            if (!TextUtils.isEmpty(data.url())) {
                b.putString("URL", data.url());
            }
            if (!TextUtils.isEmpty(data.title())) {
                b.putString("TITLE", data.title());
            }
            // A null color is omitted, so the activity falls back to its header_color_stock
            // default.
            if (data.navBarColor() != null) {
                b.putInt("NAV_BAR_COLOR", data.navBarColor());
            }
            if (!TextUtils.isEmpty(data.timeLeft())) {
                b.putString("TIME_LEFT", data.timeLeft());
            }
            if (!TextUtils.isEmpty(data.baseURL())) {
                b.putString("BASE_URL", data.baseURL());
            }
            if (!TextUtils.isEmpty(data.authToken())) {
                b.putString("AUTH_TOKEN", data.authToken());
            }

            // Flags are written only when true, because the activity reads a missing key as false.
            if (data.enableMediaAutoPlayback()) {
                b.putBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", data.enableMediaAutoPlayback());
            }

            if (data.hideHeader()) {
                b.putBoolean("HIDE_HEADER", true);
            }

            if (data.wordsLive()) {
                b.putBoolean("WORDS_LIVE", true);
            }

            intent.putExtras(b);
            context.startActivity(intent);
        }
    }
}
